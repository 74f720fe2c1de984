/*
 * Result of one upload: the full address the file was PUT to, as built by OSSUploadFile; it has no
 * setter.
 */
package com.albefen.model.utils.oss;

/**
 * 上传结果，filePath 为文件的访问地址
 */
public class OSSFileResultBean {

    private String filePath;

    public OSSFileResultBean(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
