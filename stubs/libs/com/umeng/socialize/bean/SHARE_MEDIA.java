// 替身：代替友盟社会化 SDK（com.umeng.socialize）的平台枚举；自写。
package com.umeng.socialize.bean;

/**
 * 第三方平台
 */
public enum SHARE_MEDIA {
    WEIXIN
}
