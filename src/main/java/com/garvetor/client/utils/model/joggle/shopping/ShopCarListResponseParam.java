/*
 * One cart line as the server returns it, mixing a yuan display price, integer counts and three
 * text flags where "1" marks the set state per their notes. Flags have no default, so a flag
 * missing from the response stays null.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import java.io.Serializable;

/** 购物车商品 */
public class ShopCarListResponseParam implements Serializable {

    /**
     * Cart record identifier, a separate field from goodsid, which names the product itself.
     */
    private String id;
    private String goodsid;
    private String imgurl;
    private String name;
    /** 显示价格(元) */
    private double showPrice;
    private String mainUnit;
    /**
     * Quantity and stock are independent primitive ints that default to 0, and nothing here keeps
     * num within stock.
     */
    private int num;
    private int stock;
    /** 1已失效 */
    private String isFailure;
    /** 1已选中 */
    private String isselected;
    /** 1新人商品 */
    private String isnew;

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
     * A double in yuan, unlike the long fen prices in CollectListResponseParam, so 12.5 here is
     * the same amount as 1250 there.
     */
    public double getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(double showPrice) {
        this.showPrice = showPrice;
    }

    public String getMainUnit() {
        return mainUnit;
    }

    public void setMainUnit(String mainUnit) {
        this.mainUnit = mainUnit;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * Compare flags with equals("1"); a null flag never equals it.
     */
    public String getIsFailure() {
        return isFailure;
    }

    public void setIsFailure(String isFailure) {
        this.isFailure = isFailure;
    }

    public String getIsselected() {
        return isselected;
    }

    public void setIsselected(String isselected) {
        this.isselected = isselected;
    }

    public String getIsnew() {
        return isnew;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }
}
