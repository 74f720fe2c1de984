/*
 * Holds one local file to upload; OSSUploadFile takes its name for the suffix and streams its
 * bytes.
 */
package com.albefen.model.utils.oss;

import java.io.File;

/**
 * 待上传文件
 */
public class OSSFileBean {

    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
