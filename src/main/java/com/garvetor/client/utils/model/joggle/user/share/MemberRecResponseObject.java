/*
 * Response wrapper for member recommendation results; the payload sits in data beside the
 * inherited base response fields.
 */
package com.garvetor.client.utils.model.joggle.user.share;

import com.albefen.model.joggle.base.BaseResponseObject;

/**
 * 会员推荐返回对象
 */
public class MemberRecResponseObject extends BaseResponseObject {


    private MemberRecResponseParam data;


    public MemberRecResponseParam getData() {
        return data;
    }

    public void setData(MemberRecResponseParam data) {
        this.data = data;
    }

}
