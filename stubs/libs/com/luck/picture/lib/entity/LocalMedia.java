// Stand-in for the PictureSelector library (com.luck.picture.lib.entity.LocalMedia),
// written from this app's callers.
package com.luck.picture.lib.entity;

/**
 * 选中的一个本地媒体文件
 */
public class LocalMedia {
    private String path;
    private String compressPath;
    private boolean compressed;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** 本地文件路径 */
    public String getPath() {
        return path;
    }

    /** 压缩后的路径，未压缩时为 null */
    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
