/*
 * Collects a bank card number, bank name and account holder name for a record whose id arrives in
 * the launch extras, and posts them to the member record update endpoint. getBundleExtras reads
 * the record id, onCreate binds the inputs, and onViewClicked validates and submits. On success it
 * opens ShareActivity and closes itself.
 */
package com.garvetor.client.ui.activity.user.share;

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
import com.garvetor.client.utils.model.joggle.user.share.UpdateMemberRecRequestObject;
import com.garvetor.client.utils.model.joggle.user.share.UpdateMemberRecRequestParam;

public class ReceivablesInfoActivity extends BaseActivity {

    @Bind(R.id.et_bank_number)
    EditText etBankNumber;
    @Bind(R.id.et_bank_name)
    EditText etBankName;
    @Bind(R.id.et_user_name)
    EditText etUserName;

    private String recordId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // getString yields null when the key is absent, and that value goes unchanged into the
        // request parameter.
        recordId = extras.getString("recordId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_receivables_info;
    }

    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_upload)
    public void onViewClicked() {
        final String bankNumber = StringUtils.getEditString(etBankNumber);
        final String bankName = StringUtils.getEditString(etBankName);
        final String userName = StringUtils.getEditString(etUserName);

        // The checks run in field order and stop at the first empty value, so each tap shows at
        // most one prompt. For example, with the card number filled but the bank name empty, only
        // the bank name prompt appears.
        if (StringUtils.isEmpty(bankNumber)) {
            showToast("请输入卡号");
        } else if (StringUtils.isEmpty(bankName)) {
            showToast("请输入开户行");
        } else if (StringUtils.isEmpty(userName)) {
            showToast("请输入真实姓名");
        } else {
            // Both callbacks hide the loading indicator, so every completed request clears it.
            showLoading();
            UpdateMemberRecRequestParam param = new UpdateMemberRecRequestParam();
            param.setRecordId(recordId);
            param.setBankNo(bankNumber);
            param.setBankAddr(bankName);
            param.setBankUsername(userName);

            UpdateMemberRecRequestObject requestObject = new UpdateMemberRecRequestObject();
            requestObject.setParam(param);
            httpTool.post(requestObject, "https://203.0.113.10/app_interface/api/memberRec/update", new HttpTool.HttpCallBack<BaseResponseObject>() {
                @Override
                public void onSuccess(BaseResponseObject response) {
                    hideLoading();
                    showToast("已保存");
                    // After a successful save the user is sent to ShareActivity and this screen
                    // finishes, so going back does not return to the filled form.
                    go(ShareActivity.class);
                    finish();
                }

                @Override
                public void onError(String msg, String code) {
                    hideLoading();
                    // On error the server message is shown and the inputs keep their typed values
                    // for another try.
                    showToast(msg);
                }
            });
        }
    }
}
