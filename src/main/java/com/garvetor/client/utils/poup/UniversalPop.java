/*
 * Reusable two-button confirm dialog. Callers fill in the title and content and may set a label
 * and a handler for each button. Each button runs its handler if one is set, then dismisses the
 * popup. An empty or null label falls back to the default cancel or confirm text. The setters use
 * views found in the constructor, so they work on any constructed instance.
 */
package com.garvetor.client.utils.poup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garvetor.client.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 通用取消确认提示框弹窗
 */
public class UniversalPop extends BasePopupWindow {
    // 标题，内容，取消按钮，确认按钮
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCancel;
    private TextView mTvSubmit;

    /**
     * Both handlers may stay null; a click then only dismisses the popup.
     */
    private OnCancelClick mOnCancelClick;
    private OnSubmitClick mOnSubmitClick;

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    /**
     * A null or empty name shows the default 取消 label; passing a null handler replaces any earlier
     * one.
     */
    public void setCancelClick(String cancelName, OnCancelClick onCancelClick) {
        mTvCancel.setText(TextUtils.isEmpty(cancelName) ? "取消" : cancelName);
        mOnCancelClick = onCancelClick;
    }

    /**
     * Same fallback rule as the cancel button, with 确认 as the default label.
     */
    public void setSubmitClick(String submitName, OnSubmitClick onSubmitClick) {
        mTvSubmit.setText(TextUtils.isEmpty(submitName) ? "确认" : submitName);
        mOnSubmitClick = onSubmitClick;
    }

    public UniversalPop(Context context) {
        super(context);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        // The cancel button is the view with id tv_wait_get in this layout.
        mTvCancel = (TextView) findViewById(R.id.tv_wait_get);
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelClick != null) {
                    mOnCancelClick.CancelClick();
                }
                // Runs after the handler, whether or not one was set, so the popup always closes
                // on a click.
                UniversalPop.this.dismiss();
            }
        });

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSubmitClick != null) {
                    mOnSubmitClick.SubmitClick();
                }
                UniversalPop.this.dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_universal);
    }


    public interface OnCancelClick {
        void CancelClick();
    }

    public interface OnSubmitClick {
        void SubmitClick();
    }
}
