/*
 * Lets the user edit their nickname. The input is prefilled from the cached user. A confirm click
 * validates the text, posts an update request, and on success broadcasts a refresh event and
 * closes the screen. A server error only shows the returned message and keeps the screen open.
 */
package com.garvetor.client.ui.activity.user.info;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.utils.model.UserInfoEvent;
import com.garvetor.client.utils.model.joggle.user.info.UpdateUserRequestObject;
import com.garvetor.client.utils.model.joggle.user.info.UpdateUserRequestParam;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称
 */
public class UpdateNickNameActivity extends BaseActivity{

    @Bind(R.id.new_nick)
    EditText newNick;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_nick_name;
    }

    @Override
    protected void initViewsAndEvents() {
        // Prefills with the name held by MyApplication, so the field starts at the current value.
        newNick.setText(MyApplication.getUser().getUsername());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the Bind-annotated fields and wires the confirm click; newNick stays null until
        // this call runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.sure_change)
    public void onViewClicked() {
        String nick = StringUtils.getEditString(newNick);

        // Empty text stops here with a prompt, and no request is sent.
        if(StringUtils.isEmpty(nick)) {
            showToast("请输入昵称");
            return;
        }

        showLoading();

        UpdateUserRequestParam param = new UpdateUserRequestParam();
        // Only the username is set on this param, so the update carries just the new nickname.
        param.setUsername(nick);
        
        UpdateUserRequestObject object = new UpdateUserRequestObject();
        object.setParam(param);

        httpTool.post(object, "https://203.0.113.10/app_interface/api/user/updateUser", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();
                showToast("修改成功");
                // UserInfoActivity reloads the profile on an event of type 102, which brings its
                // displayed nickname up to date before this screen closes.
                EventBus.getDefault().post(new UserInfoEvent(102));
                finish();
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                showToast(msg);
            }
        });
    }
}
