/*
 * Wires ReceivablesInfoActivity's three text inputs and its upload button to the layout for
 * ButterKnife. bind looks up each view by id in the source and stores it on the target, and unbind
 * clears those fields again.
 */
package com.garvetor.client.ui.activity.user.share;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class ReceivablesInfoActivity$$ViewBinder<T extends com.garvetor.client.ui.activity.user.share.ReceivablesInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    
        // findRequiredView fails with the quoted field description when the id is absent, so the
        // layout must contain all three inputs.
        target.etBankNumber = finder.castView(finder.<android.widget.EditText>findRequiredView(source,R.id.et_bank_number, "field 'etBankNumber'"),R.id.et_bank_number,"field 'etBankNumber'");
        
        target.etBankName = finder.castView(finder.<android.widget.EditText>findRequiredView(source,R.id.et_bank_name, "field 'etBankName'"),R.id.et_bank_name,"field 'etBankName'");
        
        target.etUserName = finder.castView(finder.<android.widget.EditText>findRequiredView(source,R.id.et_user_name, "field 'etUserName'"),R.id.et_user_name,"field 'etUserName'");
        View view;
        // The debounced listener forwards taps to the no-argument onViewClicked. unbind only nulls
        // the fields and leaves this listener attached.
        view = finder.<View>findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override public void unbind(T target) {
        target.etBankNumber = null;
        target.etBankName = null;
        target.etUserName = null;
    }
}
