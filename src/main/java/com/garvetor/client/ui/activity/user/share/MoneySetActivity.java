/*
 * Shows the member's bank-card record and opens an editor for one of its fields. getMessage loads
 * the record when the screen starts and fills the three text views. It also keeps the values and
 * the record id for handing on. Tapping a row opens MoneyUserSetActivity with an index for that
 * field, the current value and the record id. When that editor saves, it posts UserInfoEvent(104),
 * and refreshMessage reloads the record here.
 */
package com.garvetor.client.ui.activity.user.share;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.utils.http.HttpTool;
import com.garvetor.client.R;
import com.garvetor.client.utils.model.UserInfoEvent;
import com.garvetor.client.utils.model.joggle.user.share.MemberRecResponseObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoneySetActivity extends BaseActivity {

    @Bind(R.id.tv_bank_number)
    TextView tvBankNumber;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * Copies of the last loaded record values. They stay null until getMessage succeeds.
     */
    private String bankNumber,bankAddress,userName,recordId;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(UserInfoEvent event) {
        // Only type 104, the code MoneyUserSetActivity posts after a save, triggers a reload;
        // other types are ignored.
        if(event.getType() == 104) {
            getMessage();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_money_set;
    }

    @Override
    protected void initViewsAndEvents() {
        getMessage();
    }

    /**
     * 请求银行卡信息
     */
    private void getMessage() {
        showLoading();
        httpTool.post(new BaseRequestObject(), "https://203.0.113.10/app_interface/api/memberRec/detail", new HttpTool.HttpCallBack<MemberRecResponseObject>() {
            @Override
            public void onSuccess(MemberRecResponseObject response) {
                hideLoading();
                // Each value is kept in a field and also shown, so a later row tap can pass the
                // current text to the editor.
                bankNumber = response.getData().getBankno();
                tvBankNumber.setText(bankNumber);
                bankAddress = response.getData().getBankname();
                tvBankName.setText(bankAddress);
                userName = response.getData().getBankusername();
                tvUserName.setText(userName);
                recordId = response.getData().getId();
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_bank_number, R.id.layout_bank_name, R.id.layout_user_name})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_bank_number:
                // forWhere 0, 1 and 2 select card number, bank name and holder name;
                // MoneyUserSetActivity uses the same mapping.
                bundle.putInt("forWhere", 0);
                bundle.putString("string",bankNumber);
                break;
            case R.id.layout_bank_name:
                bundle.putInt("forWhere", 1);
                bundle.putString("string",bankAddress);
                break;
            case R.id.layout_user_name:
                bundle.putInt("forWhere", 2);
                bundle.putString("string",userName);
                break;
        }
        // recordId is added for every row so the editor can name the record to update.
        bundle.putString("recordId",recordId);
        go(MoneyUserSetActivity.class,bundle);
    }
}
