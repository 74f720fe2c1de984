/*
 * Request body for changing a promoter's payout details: the record id to update plus a new card
 * number, bank and holder name. The names differ from MemberRecResponseParam's (bankNo and
 * bankUsername against bankno and bankusername, and bankAddr has no same-named field there), so
 * values cannot be copied across by name.
 */
package com.garvetor.client.utils.model.joggle.user.share;

import java.io.Serializable;

/** 修改收款信息请求参数 */
public class UpdateMemberRecRequestParam implements Serializable {

    private String recordId;
    private String bankNo;
    private String bankAddr;
    private String bankUsername;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankAddr() {
        return bankAddr;
    }

    public void setBankAddr(String bankAddr) {
        this.bankAddr = bankAddr;
    }

    public String getBankUsername() {
        return bankUsername;
    }

    public void setBankUsername(String bankUsername) {
        this.bankUsername = bankUsername;
    }
}
