// Stand-in for the PictureSelector library (com.luck.picture.lib.config.PictureConfig),
// written from this app's callers.
package com.luck.picture.lib.config;

/**
 * 选图配置常量
 */
public final class PictureConfig {
    /** 选图结果的请求码 */
    public static final int CHOOSE_REQUEST = 188;
    /** 单选 */
    public static final int SINGLE = 1;
    /** 多选 */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
