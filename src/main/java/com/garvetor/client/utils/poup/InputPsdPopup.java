/*
 * Popup that takes a six-character wallet password. Every edit is checked, and once the text
 * reaches exactly six characters it is handed to the registered InputClick, the popup closes and
 * the field is cleared. Tapping the forget link opens the wallet password settings screen instead.
 * The constructor looks up both views right after super, so it depends on the content view built
 * from onCreateContentView.
 */
package com.garvetor.client.utils.poup;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetor.client.R;
import com.garvetor.client.ui.activity.user.setting.WalletSafeActivity;

import razerdp.basepopup.BasePopupWindow;

public class InputPsdPopup extends BasePopupWindow implements TextWatcher, View.OnClickListener {
    private EditText mEtPsd;
    private TextView mTvForget;
    private Context mContext;
    /**
     * Optional; when null, a finished entry still dismisses and clears without reporting anything.
     */
    private InputClick mInputClick;

    public InputPsdPopup(Context context) {
        super(context);
        this.mContext = context;

        mTvForget = (TextView) findViewById(R.id.tv_forget);
        mEtPsd = (EditText) findViewById(R.id.et_psd);

        mTvForget.setOnClickListener(this);
        mEtPsd.addTextChangedListener(this);
    }

    public void setInputClick(InputClick inputClick) {
        mInputClick = inputClick;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_input_psd);
    }

    /**
     * Only tv_forget registers this listener, so every click here comes from the forget link.
     */
    @Override
    public void onClick(View v) {
        // 跳转钱包安全密码设置
        Intent forgetIntent = new Intent(mContext, WalletSafeActivity.class);
        mContext.startActivity(forgetIntent);
    }


    // 输入密码监听
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String editpsd = s.toString();
        // Matches exactly six characters: five does nothing, and longer text would not match
        // either.
        if (editpsd.length() == 6) {
            // 输入已经完成，回调并关闭
            if (mInputClick != null) {
                mInputClick.inputPsd(editpsd);
            }
            this.dismiss();
            // Clearing re-enters afterTextChanged with empty text, which fails the length check,
            // so the callback fires once per entry.
            mEtPsd.setText("");
        }
    }

    public interface InputClick {
        void inputPsd(String psd);
    }
}
