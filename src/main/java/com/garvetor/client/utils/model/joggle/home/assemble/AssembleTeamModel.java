/*
 * Describes one open group that others may join as a serializable bean with plain accessors and no
 * logic. The joined count, target count and joinable flag are ints that default to 0. The deadline
 * stays as unparsed text.
 */
package com.garvetor.client.utils.model.joggle.home.assemble;

import java.io.Serializable;

/** 正在拼团的订单 */
public class AssembleTeamModel implements Serializable {

    /**
     * Group identifier kept as text; nothing here checks that it is present.
     */
    private String id;
    /** 团长头像 */
    private String image;
    /** 团长昵称 */
    private String username;
    /** 已参团人数 */
    private int num;
    /** 成团人数 */
    private int endnum;
    /** 截止时间 */
    private String validTime;
    /** 大于0表示可参团 */
    private int isCantuan;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
     * num and endnum are stored separately and never compared, so a joined count above the target
     * is not rejected here.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getEndnum() {
        return endnum;
    }

    public void setEndnum(int endnum) {
        this.endnum = endnum;
    }

    /**
     * Deadline kept as raw text; ordering or expiry checks need parsing elsewhere.
     */
    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    /**
     * An int rather than a boolean, so any value is accepted; following the field comment, 0 (also
     * the value when unset) reads as not joinable and 2 reads as joinable.
     */
    public int getIsCantuan() {
        return isCantuan;
    }

    public void setIsCantuan(int isCantuan) {
        this.isCantuan = isCantuan;
    }
}
