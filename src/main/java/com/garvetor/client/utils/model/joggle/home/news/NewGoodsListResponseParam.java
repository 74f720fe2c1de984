/*
 * Describes one new-user goods entry as a serializable bean that carries two identifiers, id and
 * goodsid, which nothing here links. Stock is kept in goodsStock, not stock as in the other goods
 * beans, so mappings by property name must match that spelling. Numbers default to 0 and text
 * fields to null.
 */
package com.garvetor.client.utils.model.joggle.home.news;

import java.io.Serializable;

/** 新人专享商品 */
public class NewGoodsListResponseParam implements Serializable {

    /** 新人商品标识 */
    private String id;
    /** 商品标识 */
    private String goodsid;
    private String imgurl;
    private String name;
    /** 库存 */
    private int goodsStock;
    /** 售价(分) */
    private long saleprice;
    /** 原价(分) */
    private long price;
    private String mainUnit;
    /** 是否限购 */
    private String islimit;

    /**
     * The entry's own identifier is kept separate from the goods identifier below, so a request
     * must pick the one it expects.
     */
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
     * Named goodsStock, unlike stock in the other goods beans, and any int is stored as given.
     */
    public int getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(int goodsStock) {
        this.goodsStock = goodsStock;
    }

    /**
     * A whole-number long; a sale price of 100 against an original price of 2990 leaves the 2890
     * difference to the caller.
     */
    public long getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(long saleprice) {
        this.saleprice = saleprice;
    }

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
     * Text rather than a boolean, so check it with equals and a null guard.
     */
    public String getIslimit() {
        return islimit;
    }

    public void setIslimit(String islimit) {
        this.islimit = islimit;
    }
}
