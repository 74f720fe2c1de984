/*
 * Loads images into ImageViews with Glide, always starting from the object returned by
 * BaseApplication.getInst() rather than from the view's screen. Three groups of overloads share
 * one pattern: build RequestOptions with a placeholder and error drawable, pick a model (a URL
 * string or a drawable resource id), then load. showImg puts the result in the view unchanged,
 * circleImg clips it to a circle, and concerImg rounds its corners with a radius of 15. Circle and
 * corner shapes are drawn either inside a BitmapImageViewTarget on a decoded Bitmap or by a
 * GlideRoundTransform step in the request.
 */
package com.albefen.model.utils.image;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.albefen.model.R;
import com.albefen.model.base.BaseApplication;
import com.albefen.model.view.image.GlideRoundTransform;

public class GlideUtils {
    /**
     * defaultIcon does three jobs here: placeholder while loading, error image on failure, and the
     * image itself when url is empty.
     */
    public static void showImg(ImageView imageView, int defaultIcon, String url) {

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(defaultIcon)
                .error(defaultIcon);

        // TextUtils.isEmpty is true for both null and "", so either value takes the resource
        // branch instead of requesting a URL.
        if (TextUtils.isEmpty(url))
            // 如果为空加载默认图片
            Glide.with(BaseApplication.getInst())
                    .load(defaultIcon)
                    .apply(options)
                    .into(imageView);
        else
            Glide.with(BaseApplication.getInst())
                    .load(url)
                    .apply(options)
                    .into(imageView);
    }

    /**
     * Without centerCrop the view's own scaleType decides the fit, and url goes to Glide
     * unchecked, so a bad or empty URL ends on the icon_default error image.
     */
    public static void showImg(ImageView imageView, String url) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default);

        Glide.with(BaseApplication.getInst())
                .load(url)
                .apply(options)
                .into(imageView);

    }

    /**
     * Here defaultIcon is the image loaded, not a fallback; icon_default only fills the
     * placeholder and error slots.
     */
    public static void showImg(ImageView imageView, int defaultIcon) {

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default);

        Glide.with(BaseApplication.getInst())
                .load(defaultIcon)
                .apply(options)
                .into(imageView);
    }

    //圆形
    public static void circleImg(ImageView imageView, int defaultIcon, String url) {

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(defaultIcon)
                .error(defaultIcon);

        // asBitmap is required so setResource below receives a Bitmap that
        // RoundedBitmapDrawableFactory can wrap.
        Glide.with(BaseApplication.getInst())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new BitmapImageViewTarget(imageView) {
                    // Overriding setResource replaces the target's usual step of setting the
                    // bitmap as is, so only the wrapped, shaped drawable reaches the view.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(BaseApplication.getInst().getResources(), resource);
                        // setCircular makes the corner radius half the bitmap's smaller side, so a
                        // 200x100 bitmap gets radius 50 and a square one becomes a full circle.
                        circularBitmapDrawable.setCircular(true);
                        if (imageView!=null)
                            imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Same circular path as the overload above, but the placeholder and error image are fixed to
     * icon_default.
     */
    public static void circleImg(ImageView imageView, String url) {

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default);

        Glide.with(BaseApplication.getInst())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(BaseApplication.getInst().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        if (imageView!=null)
                            imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });

    }

    /**
     * Loads a resource id rather than a URL, yet still decodes it to a Bitmap so it can be clipped
     * to a circle.
     */
    public static void circleImg(ImageView imageView, int defaultIcon) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default);

        Glide.with(BaseApplication.getInst())
                .asBitmap()
                .load(defaultIcon)
                .apply(options)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(BaseApplication.getInst().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        if (imageView!=null)
                            imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });

    }

    //圆角
    public static void concerImg(ImageView imageView, int defaultIcon, String url) {
        // No centerCrop here, so the corners are rounded on the decoded bitmap as delivered,
        // before the view scales it.
        RequestOptions options = new RequestOptions()
                .placeholder(defaultIcon)
                .error(defaultIcon);

        Glide.with(BaseApplication.getInst())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The 15 passed to setCornerRadius below is in pixels of the drawable, so
                        // it looks smaller on a large bitmap shown in a small view.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(BaseApplication.getInst().getResources(), resource);
                        //设置圆角弧度
                        circularBitmapDrawable.setCornerRadius(15);
                        if (imageView!=null)
                            imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    public static void concerImg(ImageView imageView, int defaultIcon) {

        // Rounding is done by GlideRoundTransform(15) inside the request instead of in a custom
        // target, so the plain into(imageView) call is enough.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default)
                .transform(new GlideRoundTransform(15));

        // An id of 0 or below is not used as a resource; for example, defaultIcon = 0 loads
        // icon_default instead.
        if (defaultIcon <= 0)
            Glide.with(BaseApplication.getInst())
                    .load(R.drawable.icon_default)
                    .apply(options)
                    .into(imageView);
        else
            Glide.with(BaseApplication.getInst())
                    .load(defaultIcon)
                    .apply(options)
                    .into(imageView);
    }

    /**
     * url is not checked for emptiness, so a null or blank URL shows the rounded icon_default
     * error image.
     */
    public static void concerImg(ImageView imageView, String url) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default)
                .transform(new GlideRoundTransform(15));

        Glide.with(BaseApplication.getInst())
                .load(url)
                .apply(options)
                .into(imageView);
    }

}
