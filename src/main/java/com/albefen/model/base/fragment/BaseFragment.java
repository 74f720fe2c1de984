/*
 * Fragment template that inflates getContentViewLayout without attaching it, then calls
 * initViewsAndEvents and optionally registers with EventBus once the view exists. Each fragment
 * owns an HttpTool that is created in onCreate and cleared in onDestroyView. The loading and toast
 * helpers cast the host activity to BaseActivity, so any other host activity throws
 * ClassCastException.
 */
package com.albefen.model.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.utils.http.HttpTool;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment {

    protected HttpTool httpTool;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tool outlives view recreation. clear only discards pending answers, so requests
        // posted after the view is rebuilt still deliver.
        httpTool = HttpTool.newInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentViewLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndEvents();
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        // Raises the tool's generation, so callbacks for requests sent before this point never run
        // against the destroyed view.
        httpTool.clear();
        super.onDestroyView();
    }

    protected abstract int getContentViewLayout();

    protected abstract void initViewsAndEvents();

    /**
     * 是否注册 EventBus
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void go(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    protected void go(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    public void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    public void showToast(String message) {
        ((BaseActivity) getActivity()).showToast(message);
    }
}
