/*
 * One coupon the caller holds. It carries both the coupon's id and mycouponId, the identifier of
 * the held copy, along with face value and threshold as long fen, descriptive strings, and two
 * text status codes, isuse and isdate.
 */
package com.garvetor.client.utils.model.joggle.user.coupon;

import java.io.Serializable;

/** 我的优惠券 */
public class MyCouponListResponseParam implements Serializable {

    /**
     * id and mycouponId are different values, so code acting on this held copy must pick the one
     * its request expects.
     */
    private String id;
    /** 我的优惠券标识 */
    private String mycouponId;
    /** 面额(分) */
    private long money;
    /** 满额(分) */
    private long fullmoney;
    private String titile;
    private String type;
    private String areaname;
    private String startdate;
    private String enddate;
    private String isuse;
    private String isdate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMycouponId() {
        return mycouponId;
    }

    public void setMycouponId(String mycouponId) {
        this.mycouponId = mycouponId;
    }

    /**
     * The face value is in fen: money 500 with fullmoney 3000 reads as 5.00 yuan off once the
     * spend reaches 30.00 yuan.
     */
    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    /**
     * Stored as a long fen amount, unlike the yuan double showFullmoney in GetCouponResponseParam.
     */
    public long getFullmoney() {
        return fullmoney;
    }

    public void setFullmoney(long fullmoney) {
        this.fullmoney = fullmoney;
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

    /**
     * Dates are unparsed text.
     */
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

    /**
     * isuse and isdate are text codes with no values defined here; compare them with equals, and
     * treat null as unknown.
     */
    public String getIsuse() {
        return isuse;
    }

    public void setIsuse(String isuse) {
        this.isuse = isuse;
    }

    public String getIsdate() {
        return isdate;
    }

    public void setIsdate(String isdate) {
        this.isdate = isdate;
    }
}
