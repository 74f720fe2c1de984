// Stand-in for the PictureSelector library (com.luck.picture.lib.config.PictureMimeType),
// written from this app's callers.
package com.luck.picture.lib.config;

/**
 * 选择的媒体类型
 */
public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }
}
