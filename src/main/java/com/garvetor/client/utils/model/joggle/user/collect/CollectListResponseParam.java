/*
 * One favourited product, with its image, name and view count and two prices held as long fen
 * amounts. Display needs a division by 100, so a salePrice of 1999 shows as 19.99 yuan.
 */
package com.garvetor.client.utils.model.joggle.user.collect;

import java.io.Serializable;

/** 收藏的商品 */
public class CollectListResponseParam implements Serializable {

    /** 商品标识 */
    private String objectid;
    private String companyid;
    private String imgurl;
    private String name;
    /**
     * The view count is a primitive int, so it reads 0 when absent.
     */
    private int showLookNum;
    /** 售价(分) */
    private long salePrice;
    /** 原价(分) */
    private long price;
    private String mainUnit;

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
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

    public int getShowLookNum() {
        return showLookNum;
    }

    public void setShowLookNum(int showLookNum) {
        this.showLookNum = showLookNum;
    }

    /**
     * The markdown in fen is price minus salePrice: 2500 − 1999 = 501, or 5.01 yuan.
     */
    public long getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(long salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Fen as a long, unlike the yuan double showPrice in ShopCarListResponseParam.
     */
    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getMainUnit() {
        return mainUnit;
    }

    public void setMainUnit(String mainUnit) {
        this.mainUnit = mainUnit;
    }
}
