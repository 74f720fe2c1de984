/*
 * Refund detail for one order: status, review and creation times, the refunded items, amount,
 * reason, explanation, images and order id. Each refunded item is an OrdersDetailDOSBean, a static
 * nested bean holding image, name, fen price, unit and quantity.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import java.io.Serializable;
import java.util.List;

/** 退款详情 */
public class EditOrderResponseParam implements Serializable {

    /**
     * The refund status is a text code.
     */
    private String status;
    /** 审核时间 */
    private String checkdate;
    /**
     * Creation and review times are unparsed strings.
     */
    private String createdate;
    /**
     * The item list has no initial value, so it is null when absent; check for null before
     * iterating.
     */
    private List<OrdersDetailDOSBean> ordersDetailDOS;
    /** 退款金额(分) */
    private double money;
    /**
     * backinfo and info match the same-named fields sent in EditOrderRequestParam.
     */
    private String backinfo;
    private String info;
    /**
     * Images arrive as a list of strings, unlike the single imgs string sent in
     * EditOrderRequestParam.
     */
    private List<String> imgList;
    private String orderid;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCheckdate() {
        return checkdate;
    }

    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public List<OrdersDetailDOSBean> getOrdersDetailDOS() {
        return ordersDetailDOS;
    }

    public void setOrdersDetailDOS(List<OrdersDetailDOSBean> ordersDetailDOS) {
        this.ordersDetailDOS = ordersDetailDOS;
    }

    /**
     * The amount is a double although its note says fen, so 1250.0 means 12.50 yuan; the request
     * side sends the amount as a Long.
     */
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getBackinfo() {
        return backinfo;
    }

    public void setBackinfo(String backinfo) {
        this.backinfo = backinfo;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /** 退款商品 */
    public static class OrdersDetailDOSBean implements Serializable {

        /**
         * The class is static nested, so Gson and Java serialization can build it without an outer
         * EditOrderResponseParam instance.
         */
        private String imgurl;
        private String name;
        /** 价格(分) */
        private long price;
        private String mainUnit;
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

        /**
         * The price is in fen as a long, so 350 reads as 3.50 yuan; it is stored apart from num
         * and not multiplied here.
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
         * The quantity is a primitive int, so it reads 0 when absent.
         */
        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
