/*
 * One balance or points movement, with its description, time, direction code, amount changed as
 * text and resulting balance as a double.
 */
package com.garvetor.client.utils.model.joggle.user.money;

import java.io.Serializable;

/** 资金/积分记录 */
public class MoenyListResponseParam implements Serializable {

    private String info;
    /**
     * The time is unparsed text.
     */
    private String createdate;
    /** 0支出 */
    private String type;
    /** 变动数 */
    private String num;
    /** 变动后余额 */
    private double balance;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    /**
     * The direction is a text code, where "0" marks an outflow per its note.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The change amount is a string while balance is a double, so arithmetic needs parsing first.
     * For an outflow ("0"), a num of 20 with a balance of 80 means the balance was 100 before the
     * change.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
