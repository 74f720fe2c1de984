/*
 * Edits one field of the member's bank-card record, chosen by forWhere: 0 for card number, 1 for
 * bank name, any other value for holder name. getBundleExtras reads the index, the current value
 * and the record id passed by MoneySetActivity. initViewsAndEvents uses them to set the title and
 * pre-fill the input. On confirm, an empty input gives a toast for that field. Otherwise only that
 * field and the record id are posted. After a successful save, UserInfoEvent(104) tells
 * MoneySetActivity to reload before this screen closes.
 */
package com.garvetor.client.ui.activity.user.share;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.view.ClearEditText;
import com.garvetor.client.R;
import com.garvetor.client.utils.model.UserInfoEvent;
import com.garvetor.client.utils.model.joggle.user.share.UpdateMemberRecRequestObject;
import com.garvetor.client.utils.model.joggle.user.share.UpdateMemberRecRequestParam;

import org.greenrobot.eventbus.EventBus;

public class MoneyUserSetActivity extends BaseActivity {

    @Bind(R.id.clear_edit)
    ClearEditText clearEdit;
    /**
     * Which field is being edited. The key names read below must match the ones MoneySetActivity
     * writes.
     */
    private int forWhere;
    private String currentValue,recordId;
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        forWhere = extras.getInt("forWhere");
        currentValue = extras.getString("string");
        recordId = extras.getString("recordId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_money_user_set;
    }

    @Override
    protected void initViewsAndEvents() {
        // Any index other than 0 or 1 falls through to the holder-name title, matching the default
        // branches in onViewClicked.
        if (forWhere == 0) {
            titleTvMessage.setText("银行卡卡号修改");
        } else if (forWhere == 1) {
            titleTvMessage.setText("银行卡开户行修改");
        } else {
            titleTvMessage.setText("持卡人真实姓名修改");
        }
        clearEdit.setText(currentValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        String nowUserSet = StringUtils.getEditString(clearEdit);
        if (StringUtils.isEmpty(nowUserSet)) {
            switch (forWhere) {
                case 0:
                    showToast("请输入银行卡卡号");
                    break;
                case 1:
                    showToast("请输入银行卡开户行");
                    break;
                default:
                    showToast("请输入持卡人真实姓名");
                    break;
            }
        } else {
            showLoading();
            UpdateMemberRecRequestParam param = new UpdateMemberRecRequestParam();
            param.setRecordId(recordId);
            // Only the selected field is set on the request; the other two stay unset, and
            // recordId names the record.
            switch (forWhere) {
                case 0:
                    param.setBankNo(nowUserSet);
                    break;
                case 1:
                    param.setBankAddr(nowUserSet);
                    break;
                default:
                    param.setBankUsername(nowUserSet);
                    break;
            }
            UpdateMemberRecRequestObject object = new UpdateMemberRecRequestObject();
            object.setParam(param);
            httpTool.post(object, "https://203.0.113.10/app_interface/api/memberRec/update", new HttpTool.HttpCallBack<BaseResponseObject>() {
                @Override
                public void onSuccess(BaseResponseObject response) {
                    hideLoading();
                    showToast("已保存");
                    // Posted before finish so MoneySetActivity, still in the back stack, reloads
                    // the record with the saved value.
                    EventBus.getDefault().post(new UserInfoEvent(104));
                    finish();
                }

                @Override
                public void onError(String msg, String errorCode) {
                    hideLoading();
                    showToast(msg);
                }
            });
        }
    }
}
