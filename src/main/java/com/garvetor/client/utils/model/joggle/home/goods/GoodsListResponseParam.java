/*
 * Describes one goods item in a list as a serializable bean with plain accessors. Stock and view
 * count are ints and both prices are longs, so an omitted number reads as 0. The activity value is
 * text, so any check on it needs equals and a null guard.
 */
package com.garvetor.client.utils.model.joggle.home.goods;

import java.io.Serializable;

/** 商品 */
public class GoodsListResponseParam implements Serializable {

    /**
     * Identifier kept as text; nothing here checks that it is present.
     */
    private String id;
    private String imgurl;
    private String name;
    /** 库存 */
    private int stock;
    /** 浏览量 */
    private int showLookNum;
    /** 售价(分) */
    private long saleprice;
    /** 原价(分) */
    private long price;
    private String mainUnit;
    /** 是否活动商品 */
    private String activity;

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

    /**
     * Any int is accepted, so a zero or negative stock is stored as given.
     */
    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getShowLookNum() {
        return showLookNum;
    }

    public void setShowLookNum(int showLookNum) {
        this.showLookNum = showLookNum;
    }

    /**
     * Spelled getSaleprice, matching the detail bean but not the home goods bean's getSalePrice.
     */
    public long getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(long saleprice) {
        this.saleprice = saleprice;
    }

    /**
     * A whole-number long, so an original price of 2000 beside a sale price of 1500 leaves the 500
     * difference to the caller.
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

    /**
     * Text rather than a boolean; test it with equals and allow for null.
     */
    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }
}
