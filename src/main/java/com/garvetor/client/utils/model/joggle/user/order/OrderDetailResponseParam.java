/*
 * Full detail of one order: id, integer type and status codes, and text sub-statuses for rider,
 * review, refund and team. It also holds the item list, money amounts, timing and payment strings,
 * contact and address data, the rider object, team and pickup references. Its nested
 * OrdersDetailListBean adds nothing to OrderListResponseParam.OrdersDetailListBean, so item fields
 * change there. Amounts are all noted in fen but mix long and double, and the class computes
 * nothing from them.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import java.io.Serializable;
import java.util.List;

/** 订单详情 */
public class OrderDetailResponseParam implements Serializable {

    private String id;
    /** 订单类型 */
    private int type;
    /** 订单状态 */
    private int status;
    /** 0自提 */
    private String sendtype;
    /**
     * The sub-statuses are strings while type and status are ints, so they compare as text codes
     * such as "1", not the number 1.
     */
    private String riderStatus;
    private String riderCommentStatus;
    private String orderBackStatus;
    private String teamStatus;
    /**
     * The item list has no initial value, so it is null when absent.
     */
    private List<OrdersDetailListBean> ordersDetailList;
    /** 实付(分) */
    private long money;
    /** 商品总价(分) */
    private double totalPrice;
    /** 满减(分) */
    private double manjian;
    /** 优惠券(分) */
    private long couponprice;
    /** 抵扣积分 */
    private int integral;
    /** 加急费(分) */
    private double jiajifee;
    /** 运费(分) */
    private long kdfee;
    private String ordertime;
    private String info;
    private String paytype;
    private String payorderid;
    private String paydate;
    private String takestarttime;
    private String username;
    private String phone;
    private String wareHouseAddr;
    private String wishsendtime;
    private String linkphone;
    private String addr;
    /**
     * The rider object is null when the response has none.
     */
    private RidersDO ridersDO;
    private String teamorderid;
    /**
     * qrcode and pickcode are stored as received; nothing here generates or checks them.
     */
    private String qrcode;
    private String pickcode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * type and status are primitive ints, so a missing value reads 0, which cannot be told from a
     * real code 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Text code where "0" marks self-pickup per the field note; compare it as a string.
     */
    public String getSendtype() {
        return sendtype;
    }

    public void setSendtype(String sendtype) {
        this.sendtype = sendtype;
    }

    public String getRiderStatus() {
        return riderStatus;
    }

    public void setRiderStatus(String riderStatus) {
        this.riderStatus = riderStatus;
    }

    public String getRiderCommentStatus() {
        return riderCommentStatus;
    }

    public void setRiderCommentStatus(String riderCommentStatus) {
        this.riderCommentStatus = riderCommentStatus;
    }

    public String getOrderBackStatus() {
        return orderBackStatus;
    }

    public void setOrderBackStatus(String orderBackStatus) {
        this.orderBackStatus = orderBackStatus;
    }

    public String getTeamStatus() {
        return teamStatus;
    }

    public void setTeamStatus(String teamStatus) {
        this.teamStatus = teamStatus;
    }

    public List<OrdersDetailListBean> getOrdersDetailList() {
        return ordersDetailList;
    }

    public void setOrdersDetailList(List<OrdersDetailListBean> ordersDetailList) {
        this.ordersDetailList = ordersDetailList;
    }

    /**
     * The paid amount is a long in fen, so 5000 reads as 50.00 yuan; it is stored as sent, not
     * summed from the other amounts.
     */
    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    /**
     * A double despite the fen note, so 5000.0 means 50.00 yuan; convert it to long before
     * combining it with money or couponprice.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * manjian and jiajifee are doubles in fen like totalPrice, while couponprice and kdfee are
     * longs.
     */
    public double getManjian() {
        return manjian;
    }

    public void setManjian(double manjian) {
        this.manjian = manjian;
    }

    public long getCouponprice() {
        return couponprice;
    }

    public void setCouponprice(long couponprice) {
        this.couponprice = couponprice;
    }

    /**
     * Points used are a count rather than money, so this value is not in fen.
     */
    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public double getJiajifee() {
        return jiajifee;
    }

    public void setJiajifee(double jiajifee) {
        this.jiajifee = jiajifee;
    }

    public long getKdfee() {
        return kdfee;
    }

    public void setKdfee(long kdfee) {
        this.kdfee = kdfee;
    }

    /**
     * Order, payment, pickup-start and wished delivery times are all unparsed strings.
     */
    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPayorderid() {
        return payorderid;
    }

    public void setPayorderid(String payorderid) {
        this.payorderid = payorderid;
    }

    public String getPaydate() {
        return paydate;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    public String getTakestarttime() {
        return takestarttime;
    }

    public void setTakestarttime(String takestarttime) {
        this.takestarttime = takestarttime;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWareHouseAddr() {
        return wareHouseAddr;
    }

    public void setWareHouseAddr(String wareHouseAddr) {
        this.wareHouseAddr = wareHouseAddr;
    }

    public String getWishsendtime() {
        return wishsendtime;
    }

    public void setWishsendtime(String wishsendtime) {
        this.wishsendtime = wishsendtime;
    }

    public String getLinkphone() {
        return linkphone;
    }

    public void setLinkphone(String linkphone) {
        this.linkphone = linkphone;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public RidersDO getRidersDO() {
        return ridersDO;
    }

    public void setRidersDO(RidersDO ridersDO) {
        this.ridersDO = ridersDO;
    }

    public String getTeamorderid() {
        return teamorderid;
    }

    public void setTeamorderid(String teamorderid) {
        this.teamorderid = teamorderid;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getPickcode() {
        return pickcode;
    }

    public void setPickcode(String pickcode) {
        this.pickcode = pickcode;
    }

    /** 订单商品，与订单列表的商品相同 */
    public static class OrdersDetailListBean extends OrderListResponseParam.OrdersDetailListBean {
    }
}
