/*
 * Group-buy summary for one product: image, name and unit, the group price beside the
 * single-purchase price, the leader, a deadline, the required member count and a join flag. Both
 * prices are cents in long, so a price of 990 against a salePrice of 1290 saves 3.00 per unit.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import java.io.Serializable;

/** 拼团信息 */
public class PTRecordResponse implements Serializable {

    /** 拼团标识 */
    private String id;
    private String imgurl;
    private String name;
    /** 拼团价(分) */
    private long price;
    /** 单买价(分) */
    private long salePrice;
    private String mainUnit;
    /** 团长标识 */
    private String leaderid;
    /** 截止时间 */
    private String validTime;
    /** 成团人数 */
    private int endnum;
    /** 大于0表示可参团 */
    private int isCantuan;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(long salePrice) {
        this.salePrice = salePrice;
    }

    public String getMainUnit() {
        return mainUnit;
    }

    public void setMainUnit(String mainUnit) {
        this.mainUnit = mainUnit;
    }

    public String getLeaderid() {
        return leaderid;
    }

    public void setLeaderid(String leaderid) {
        this.leaderid = leaderid;
    }

    /**
     * The deadline stays a string; nothing here parses it or compares it with the current time.
     */
    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    /**
     * Only a target count; joined members are not counted in this class.
     */
    public int getEndnum() {
        return endnum;
    }

    public void setEndnum(int endnum) {
        this.endnum = endnum;
    }

    /**
     * An int rather than a boolean: any value above 0 allows joining, so 0 and negative values
     * both mean the group cannot be joined.
     */
    public int getIsCantuan() {
        return isCantuan;
    }

    public void setIsCantuan(int isCantuan) {
        this.isCantuan = isCantuan;
    }
}
