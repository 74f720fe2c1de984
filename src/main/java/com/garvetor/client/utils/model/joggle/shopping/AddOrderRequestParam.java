/*
 * Carries the fields for placing an order as one Serializable bean: an address and coupon
 * reference, several monetary amounts, a list of goods strings, free text, and timing and delivery
 * choices. Every field is set through its own setter, in any order, and nothing is computed or
 * validated here.
 */
package com.garvetor.client.utils.model.joggle.shopping;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：添加订单请求参数
 */
public class AddOrderRequestParam implements Serializable {
    private String addrId;
    private String couponId;
    /**
     * Amount fields are double primitives, so an unset one reads as 0.0 rather than null; the
     * class does not relate money to the fees or discounts, leaving any total to the caller.
     */
    private double couponMoney;
    private double manjianMoney;
    private double integral;
    /**
     * Kept as a String, not a boolean, so its allowed values are not fixed by this class.
     */
    private String isJiaji;
    private double jiajiFee;
    private double money;
    private double kdFee;
    /**
     * The setter keeps the caller's list itself, so later changes to that list show up here.
     */
    private List<String> goodsList;
    private String info;
    /**
     * Both time fields are plain Strings with no format check.
     */
    private String wishSendTime;
    private String takestarttime;
    /**
     * Null until set, like every other reference field.
     */
    private String sendType;

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public double getManjianMoney() {
        return manjianMoney;
    }

    public void setManjianMoney(double manjianMoney) {
        this.manjianMoney = manjianMoney;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public String getIsJiaji() {
        return isJiaji;
    }

    public void setIsJiaji(String isJiaji) {
        this.isJiaji = isJiaji;
    }

    public double getJiajiFee() {
        return jiajiFee;
    }

    public void setJiajiFee(double jiajiFee) {
        this.jiajiFee = jiajiFee;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getKdFee() {
        return kdFee;
    }

    public void setKdFee(double kdFee) {
        this.kdFee = kdFee;
    }

    public List<String> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<String> goodsList) {
        this.goodsList = goodsList;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getWishSendTime() {
        return wishSendTime;
    }

    public void setWishSendTime(String wishSendTime) {
        this.wishSendTime = wishSendTime;
    }

    public String getTakestarttime() {
        return takestarttime;
    }

    public void setTakestarttime(String takestarttime) {
        this.takestarttime = takestarttime;
    }
}
