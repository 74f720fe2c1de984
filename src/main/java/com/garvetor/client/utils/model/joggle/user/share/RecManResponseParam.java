/*
 * One invited user in the invitation list, with username, phone and join date, all strings. The
 * date is not parsed here, so sorting or formatting it depends on the exact string received.
 */
package com.garvetor.client.utils.model.joggle.user.share;

import java.io.Serializable;

/** 受邀用户 */
public class RecManResponseParam implements Serializable {

    private String username;
    private String phone;
    private String createdate;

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

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }
}
