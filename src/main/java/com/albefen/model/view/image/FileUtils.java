/*
 * Returns a cache directory for temporary files. It prefers the external cache and falls back to
 * the internal one.
 */
package com.albefen.model.view.image;

import android.content.Context;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 临时文件目录（应用外部缓存目录，不可用时用内部缓存目录），不存在时创建
     */
    public static File getTempDir(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable, and that null
        // triggers the fallback.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
