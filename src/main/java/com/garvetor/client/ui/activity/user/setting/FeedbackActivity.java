/*
 * Sends the text typed by the user to the feedback endpoint when the save view is tapped.
 * onViewClicked reads the input, stops with a prompt if it is empty, and otherwise posts it and
 * waits for the callback. On success the screen shows a confirmation and closes; on error it shows
 * the server's message and stays open with the text kept.
 */
package com.garvetor.client.ui.activity.user.setting;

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
import com.garvetor.client.utils.model.joggle.user.setting.FeedbackRequestObject;
import com.garvetor.client.utils.model.joggle.user.setting.FeedbackRequestParam;

public class FeedbackActivity extends BaseActivity {


    @Bind(R.id.et_content)
    EditText etContent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    /**
     * Nothing to prepare here; the only input is read when save is tapped.
     */
    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        String content = StringUtils.getEditString(etContent);

        // Empty input only shows a prompt and sends no request.
        if (StringUtils.isEmpty(content)) {
            showToast("请输入您的宝贵意见～");
        } else {
            // Both callbacks hide this indicator, so it cannot stay on screen after a reply or an
            // error.
            showLoading();
            FeedbackRequestParam param = new FeedbackRequestParam();
            param.setProblem(content);

            FeedbackRequestObject requestObject = new FeedbackRequestObject();
            requestObject.setParam(param);
           httpTool.post(requestObject, "https://203.0.113.10/app_interface/api/feedback/saveInfo", new HttpTool.HttpCallBack<BaseResponseObject>() {
                @Override
                public void onSuccess(BaseResponseObject object) {
                    hideLoading();
                    showToast("已提交");
                    // The screen closes only after a successful reply; on error the typed text
                    // stays so the user can send it again.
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
}
