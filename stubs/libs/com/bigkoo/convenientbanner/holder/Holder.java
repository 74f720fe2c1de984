// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner.holder.Holder),
// written from this app's callers.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播图单页的视图持有者
 */
public interface Holder<T> {
    /** 创建本页视图 */
    View createView(Context context);

    /** 把第 position 条数据显示到本页 */
    void UpdateUI(Context context, int position, T data);
}
