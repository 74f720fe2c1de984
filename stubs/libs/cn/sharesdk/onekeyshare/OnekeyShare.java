// 替身：代替 ShareSDK 的一键分享 cn.sharesdk.onekeyshare.OnekeyShare；只记下内容，show 什么也不显示、什么也不分享。
package cn.sharesdk.onekeyshare;

import android.content.Context;

/**
 * 一键分享
 */
public class OnekeyShare {

    /**
     * These are only recorded here, and show ignores them; the real ShareSDK show opens a share
     * menu.
     */
    private boolean ssoDisabled;
    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String url;
    private String site;
    private String siteUrl;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /**
     * 没有分享服务：不显示，不分享
     */
    public void show(Context context) {
    }
}
