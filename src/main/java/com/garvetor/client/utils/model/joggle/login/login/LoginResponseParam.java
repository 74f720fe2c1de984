/*
 * Holds the logged-in user's profile and account counters as a serializable bean with setters and
 * getters only. Identity and profile text fields are null until set. The balance is a whole-number
 * long, and every counter is an int, so any value the response omits reads as 0 and can't be told
 * apart from a true zero. Nothing here recalculates or cross-checks the counters, and the
 * recommender flag is text, so it needs equals and a null check. The same bean serves both login
 * and user-info responses through its wrapper.
 */
package com.garvetor.client.utils.model.joggle.login.login;

import java.io.Serializable;

/** 登录用户信息 */
public class LoginResponseParam implements Serializable {

    /** 用户标识 */
    private String memberId;
    /**
     * Phone number kept as raw text with no format check.
     */
    private String phone;
    /** 头像 */
    private String image;
    /** 昵称 */
    private String username;
    /** 是否推广员 */
    private String isrec;
    /** 余额(分) */
    private long balance;
    /** 支付密码 */
    private String paypass;
    /** 积分 */
    private int integral;
    /** 已邀请人数 */
    private int recNum;
    /** 优惠券数量 */
    private int couponNum;
    /** 待付款 */
    private int dfkNum;
    /** 待取货 */
    private int dqhNum;
    /** 配送中 */
    private int pszNum;
    /** 已送达 */
    private int ysdNum;
    /** 购物车数量 */
    private int shopcartNum;
    /** 未读系统消息数 */
    private int noticeSysNum;
    /** 未读订单消息数 */
    private int noticeOrderNum;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Text rather than a boolean, so compare it with equals and allow for null.
     */
    public String getIsrec() {
        return isrec;
    }

    public void setIsrec(String isrec) {
        this.isrec = isrec;
    }

    /**
     * A whole-number long; under the field comment's unit, 12345 would display as 123.45 once
     * divided by 100.
     */
    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    /**
     * Kept as text exactly as received; nothing here transforms it.
     */
    public String getPaypass() {
        return paypass;
    }

    public void setPaypass(String paypass) {
        this.paypass = paypass;
    }

    /**
     * Defaults to 0 when unset, so a zero can't show whether the response sent the value.
     */
    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getRecNum() {
        return recNum;
    }

    public void setRecNum(int recNum) {
        this.recNum = recNum;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    /**
     * The four order-state counters are independent ints; nothing sums them or checks them against
     * each other.
     */
    public int getDfkNum() {
        return dfkNum;
    }

    public void setDfkNum(int dfkNum) {
        this.dfkNum = dfkNum;
    }

    public int getDqhNum() {
        return dqhNum;
    }

    public void setDqhNum(int dqhNum) {
        this.dqhNum = dqhNum;
    }

    public int getPszNum() {
        return pszNum;
    }

    public void setPszNum(int pszNum) {
        this.pszNum = pszNum;
    }

    public int getYsdNum() {
        return ysdNum;
    }

    public void setYsdNum(int ysdNum) {
        this.ysdNum = ysdNum;
    }

    /**
     * Stored as received; nothing here recounts it when the cart changes.
     */
    public int getShopcartNum() {
        return shopcartNum;
    }

    public void setShopcartNum(int shopcartNum) {
        this.shopcartNum = shopcartNum;
    }

    /**
     * Both unread counters default to 0, so a badge shows nothing when the response omits them.
     */
    public int getNoticeSysNum() {
        return noticeSysNum;
    }

    public void setNoticeSysNum(int noticeSysNum) {
        this.noticeSysNum = noticeSysNum;
    }

    public int getNoticeOrderNum() {
        return noticeOrderNum;
    }

    public void setNoticeOrderNum(int noticeOrderNum) {
        this.noticeOrderNum = noticeOrderNum;
    }
}
