/*
 * One order as the order list returns it, holding order fields, a nested list of purchased items
 * and the rider for delivery. The status-like fields come in two types: status is an int, while
 * riderStatus, riderCommentStatus, orderBackStatus and teamStatus are strings, so each must be
 * compared in its own type. Amounts here and in the items are whole cents in long, so a money of
 * 1250 is 12.50. The item class is static, so an item holds no reference to its order.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import java.io.Serializable;
import java.util.List;

/** 订单 */
public class OrderListResponseParam implements Serializable {

    private String id;
    /**
     * type is an int while sendtype is a string; they are separate fields and neither is derived
     * from the other.
     */
    private int type;
    private String sendtype;
    private int status;
    private String riderStatus;
    private String riderCommentStatus;
    private String orderBackStatus;
    private String teamStatus;
    /**
     * Null until set; the setter keeps the list as given, not a copy, so the caller and this
     * object share it.
     */
    private List<OrdersDetailListBean> ordersDetailList;
    /** 实付(分) */
    private long money;
    /**
     * Dates such as createdate and wishsendtime are kept as the strings received and are never
     * parsed here.
     */
    private String createdate;
    /**
     * Null until set, so check it before reading the rider's fields.
     */
    private RidersDO ridersDO;
    private String wishsendtime;
    private String teamorderid;
    private String qrcode;
    private String pickcode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSendtype() {
        return sendtype;
    }

    public void setSendtype(String sendtype) {
        this.sendtype = sendtype;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public RidersDO getRidersDO() {
        return ridersDO;
    }

    public void setRidersDO(RidersDO ridersDO) {
        this.ridersDO = ridersDO;
    }

    public String getWishsendtime() {
        return wishsendtime;
    }

    public void setWishsendtime(String wishsendtime) {
        this.wishsendtime = wishsendtime;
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

    /** 订单商品 */
    public static class OrdersDetailListBean implements Serializable {

        /**
         * One purchased item with image, name, unit and quantity, and price beside oldPrice, both
         * in cents; 890 against 1200 shows 3.10 off per unit.
         */
        private String imgurl;
        private String name;
        /** 价格(分) */
        private long price;
        /** 原价(分) */
        private long oldPrice;
        private String mainUnit;
        /**
         * Quantity as an int; no line total is computed here, though a price of 890 with num 3
         * would total 2670 cents.
         */
        private int num;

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

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public long getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(long oldPrice) {
            this.oldPrice = oldPrice;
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
    }
}
