/*
 * Describes one goods item in full as a serializable bean with only setters and getters. Prices
 * are whole-number longs and counts are ints, so any number the response omits reads as 0. Yes/no
 * style values such as islimit, activity and isShoucang are kept as text rather than booleans, so
 * they must be compared with equals and may be null. Nothing here checks one field against
 * another, for example limitnum against stock.
 */
package com.garvetor.client.utils.model.joggle.home.goods;

import java.io.Serializable;

/** 商品详情 */
public class GoodsInfoResponseParam implements Serializable {

    private String id;
    private String name;
    /** 售价(分) */
    private long saleprice;
    /** 原价(分) */
    private long price;
    private String mainUnit;
    /** 是否限购 */
    private String islimit;
    /** 限购数量 */
    private int limitnum;
    /** 浏览量 */
    private int showLookNum;
    /** 是否活动商品 */
    private String activity;
    /** 可得积分 */
    private int integral;
    /** 商品详情(HTML) */
    private String content;
    /** 是否已收藏 */
    private String isShoucang;
    /** 库存 */
    private int stock;
    /** 新人商品标识 */
    private String goodsNewinid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Spelled getSaleprice here but getSalePrice in the home goods bean, so property-name mappings
     * must follow each class's own spelling.
     */
    public long getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(long saleprice) {
        this.saleprice = saleprice;
    }

    /**
     * A whole-number long; with a sale price of 1500 and an original price of 2000, a saving of
     * 500 must be computed by the caller.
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
     * Text, not a boolean, so a test against a flag value needs equals and must allow for null.
     */
    public String getIslimit() {
        return islimit;
    }

    public void setIslimit(String islimit) {
        this.islimit = islimit;
    }

    /**
     * Defaults to 0 when unset, which is indistinguishable here from a real limit of zero; read it
     * together with islimit.
     */
    public int getLimitnum() {
        return limitnum;
    }

    public void setLimitnum(int limitnum) {
        this.limitnum = limitnum;
    }

    public int getShowLookNum() {
        return showLookNum;
    }

    public void setShowLookNum(int showLookNum) {
        this.showLookNum = showLookNum;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Text rather than a boolean, so a collect state check needs equals and has to handle null.
     */
    public String getIsShoucang() {
        return isShoucang;
    }

    public void setIsShoucang(String isShoucang) {
        this.isShoucang = isShoucang;
    }

    /**
     * An int that can be any value, including 0 or negative; nothing here blocks an order when
     * stock runs out.
     */
    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * Null unless the item has this identifier, so callers should check for null before using it.
     */
    public String getGoodsNewinid() {
        return goodsNewinid;
    }

    public void setGoodsNewinid(String goodsNewinid) {
        this.goodsNewinid = goodsNewinid;
    }
}
