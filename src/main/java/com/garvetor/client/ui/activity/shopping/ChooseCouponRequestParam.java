/*
 * Serializable holder for coupon-query inputs: two flags and two prices, each kept as a string and
 * passed through its getter and setter unchanged.
 */
package com.garvetor.client.ui.activity.shopping;

import java.io.Serializable;

public class ChooseCouponRequestParam implements Serializable{

    /**
     * Every value is a string, so callers must format flags and amounts before setting them;
     * fields that are never set stay null.
     */
    private String isnew;
    private String isnormal;
    private String newPrice;
    private String price;

    public String getIsnew() {
        return isnew;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public String getIsnormal() {
        return isnormal;
    }

    public void setIsnormal(String isnormal) {
        this.isnormal = isnormal;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
