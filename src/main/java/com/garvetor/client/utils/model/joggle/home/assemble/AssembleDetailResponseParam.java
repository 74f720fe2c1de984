/*
 * Holds the detail of one group-buy item as a flat serializable bean that is filled through
 * setters and read back through getters, with no logic or checks of its own. Prices are longs and
 * the group size is an int, so a numeric field the response leaves out reads as 0. A missing text
 * field reads as null. The class never relates the two prices or the group size to each other.
 */
package com.garvetor.client.utils.model.joggle.home.assemble;

import java.io.Serializable;

/** 拼团商品详情 */
public class AssembleDetailResponseParam implements Serializable {

    /**
     * Kept apart from goodsid and never tied to it here, so a follow-up request must choose
     * whichever of the two identifiers it expects.
     */
    private String id;
    /** 商品标识 */
    private String goodsid;
    private String name;
    /** 成团人数 */
    private int num;
    /** 拼团价(分) */
    private long price;
    /** 单买价(分) */
    private long salePrice;
    /** 单位 */
    private String mainUnit;
    /** 商品详情(HTML) */
    private String goodsInfo;
    private String imgurl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Defaults to 0 when unset, so a zero here can't tell an empty group size from one the
     * response never sent.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * A whole-number long, so no fractional part survives; under the field comment's unit, 1990
     * would display as 19.90 once divided by 100.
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

    public String getMainUnit() {
        return mainUnit;
    }

    public void setMainUnit(String mainUnit) {
        this.mainUnit = mainUnit;
    }

    /**
     * Returns the markup text untouched; nothing here escapes or trims it before it reaches a
     * renderer.
     */
    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
