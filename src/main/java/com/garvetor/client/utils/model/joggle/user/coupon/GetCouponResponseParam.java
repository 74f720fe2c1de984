/*
 * One claimable coupon, with yuan amounts as doubles, title, type and area strings, validity dates
 * as text and three integer counts. The class only stores the counts and derives nothing from
 * them, such as the number left or whether the caller may claim again.
 */
package com.garvetor.client.utils.model.joggle.user.coupon;

import java.io.Serializable;

/** 可领优惠券 */
public class GetCouponResponseParam implements Serializable {

    private String id;
    /** 面额(元) */
    private double showMoney;
    /** 满额(元) */
    private double showFullmoney;
    private String titile;
    private String type;
    private String areaname;
    /**
     * The validity bounds are unparsed strings, so checking whether a coupon is current needs both
     * parsed first.
     */
    private String startdate;
    private String enddate;
    /** 发放总数 */
    private int num;
    /** 已领总数 */
    private int allDrawNum;
    /** 本人已领数 */
    private int drawNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Yuan as a double, while MyCouponListResponseParam holds the same kind of amount as long fen,
     * so 5.0 here matches 500 there.
     */
    public double getShowMoney() {
        return showMoney;
    }

    public void setShowMoney(double showMoney) {
        this.showMoney = showMoney;
    }

    /**
     * The threshold is also in yuan, so a coupon with showMoney 5.0 and showFullmoney 30.0 reads
     * as 5 yuan off a spend of 30 yuan.
     */
    public double getShowFullmoney() {
        return showFullmoney;
    }

    public void setShowFullmoney(double showFullmoney) {
        this.showFullmoney = showFullmoney;
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * The number still unclaimed overall works out as num minus allDrawNum; for example, 100 − 37
     * = 63.
     */
    public int getAllDrawNum() {
        return allDrawNum;
    }

    public void setAllDrawNum(int allDrawNum) {
        this.allDrawNum = allDrawNum;
    }

    /**
     * Counts only the caller's own claims, separate from the overall allDrawNum.
     */
    public int getDrawNum() {
        return drawNum;
    }

    public void setDrawNum(int drawNum) {
        this.drawNum = drawNum;
    }
}
