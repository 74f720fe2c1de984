/*
 * Request wrapper for changing a member's upstream referrer; the change is carried in one param
 * object.
 */
package com.garvetor.client.utils.model.joggle.user.share;

import com.albefen.model.joggle.base.BaseRequestObject;

/**
 * 修改会员上级推荐人请求对象
 */
public class UpdateMemberRecRequestObject extends BaseRequestObject {


    private UpdateMemberRecRequestParam param;

    public UpdateMemberRecRequestParam getParam() {
        return param;
    }

    public void setParam(UpdateMemberRecRequestParam param) {
        this.param = param;
    }

}
