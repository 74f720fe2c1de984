/*
 * Contract for screens to show a toast, a loading state, an empty state or an error state, each
 * with a message.
 */
package com.albefen.model.view;

/**
 * 页面提示接口
 */
public interface IBaseView {

    void showToast(String message);

    void showLoading(String message);

    void showEmpty(String message);

    void showError(String message);
}
