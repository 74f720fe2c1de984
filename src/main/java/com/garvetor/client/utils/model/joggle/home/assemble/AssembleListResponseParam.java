/*
 * Describes one entry in a group-buy listing as a serializable bean with setters and getters only.
 * Its numbers are primitives, so an omitted count or price reads as 0, and its text fields read as
 * null until set. The end time stays as raw text, and the class never parses or compares it.
 */
package com.garvetor.client.utils.model.joggle.home.assemble;

import java.io.Serializable;

/** 拼团商品 */
public class AssembleListResponseParam implements Serializable {

    /** 拼团商品标识 */
    private String recordId;
    /**
     * Image address kept as plain text; nothing here checks its form.
     */
    private String imgurl;
    private String name;
    private String mainUnit;
    /** 成团人数 */
    private int num;
    /** 正在拼团人数 */
    private int offeredNum;
    /** 拼团价(分) */
    private long price;
    /** 单买价(分) */
    private long salePrice;
    /** 结束时间 */
    private String endtime;

    /**
     * This value identifies the entry for later lookups; the detail request in the same package
     * carries a field of the same name, but nothing in this class links them.
     */
    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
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

    public String getMainUnit() {
        return mainUnit;
    }

    public void setMainUnit(String mainUnit) {
        this.mainUnit = mainUnit;
    }

    /**
     * num and offeredNum are independent ints; nothing here keeps offeredNum at or below num, so,
     * for example, 5 offered against a size of 3 is stored as given.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getOfferedNum() {
        return offeredNum;
    }

    public void setOfferedNum(int offeredNum) {
        this.offeredNum = offeredNum;
    }

    /**
     * Both prices are whole-number longs; with a group price of 990 and a single-buy price of
     * 1290, the difference of 300 has to be worked out by the caller.
     */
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

    /**
     * Returns the text as received; comparing two end times needs parsing by the caller first.
     */
    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
