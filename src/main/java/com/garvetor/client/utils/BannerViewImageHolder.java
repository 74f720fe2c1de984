/*
 * Page holder for the banner carousel. createView builds one center-cropped ImageView, and
 * UpdateUI loads the page's image string into it through GlideUtils and then posts a HomeEvent on
 * the default EventBus.
 */
package com.garvetor.client.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.utils.image.GlideUtils;
import com.bigkoo.convenientbanner.holder.Holder;

import org.greenrobot.eventbus.EventBus;

/**
 * 轮播图图片页
 */
public class BannerViewImageHolder implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Uses the view stored by createView, so createView must have run first on this holder.
        GlideUtils.showImg(imageView, data);
        // 通知页面刷新轮播页码（订阅者读取轮播图当前页）
        EventBus.getDefault().post(new HomeEvent(100001));
    }
}
