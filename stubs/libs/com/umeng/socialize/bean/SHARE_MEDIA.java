// 替身：代替友盟社会化 SDK（com.umeng.socialize）的平台枚举，类名按调用方写法 c.d；自写。
package com.umeng.socialize.c;

/**
 * 第三方平台
 */
public enum d {
    WEIXIN
}
