/*
 * Promoter account returned to the client: an id, card number, bank name, holder name and two
 * amounts in cents. totalmoney is the earnings so far and money the part that can be withdrawn;
 * nothing here enforces money not exceeding totalmoney. For example, a totalmoney of 50000 with a
 * money of 12000 means 500.00 earned and 120.00 withdrawable.
 */
package com.garvetor.client.utils.model.joggle.user.share;

import java.io.Serializable;

/** 推广员账户 */
public class MemberRecResponseParam implements Serializable {

    private String id;
    /** 银行卡号 */
    private String bankno;
    /** 开户行 */
    private String bankname;
    /** 持卡人 */
    private String bankusername;
    /** 累计收益(分) */
    private long totalmoney;
    /** 可提现(分) */
    private long money;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankno() {
        return bankno;
    }

    public void setBankno(String bankno) {
        this.bankno = bankno;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankusername() {
        return bankusername;
    }

    public void setBankusername(String bankusername) {
        this.bankusername = bankusername;
    }

    public long getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(long totalmoney) {
        this.totalmoney = totalmoney;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }
}
