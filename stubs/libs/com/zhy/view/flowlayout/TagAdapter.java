// Stand-in for the hongyang FlowLayout library's tag adapter (com.zhy.view.flowlayout.TagAdapter);
// written from this app's callers.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * 标签流式布局的适配器
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        this.mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** 数据变了，重建标签 */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }

    void setLayout(TagFlowLayout layout) {
        this.mLayout = layout;
    }

    /** 第 position 个标签的视图 */
    public abstract View getView(FlowLayout parent, int position, T t);
}
