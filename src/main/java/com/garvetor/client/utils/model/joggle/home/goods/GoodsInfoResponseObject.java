/*
 * Extends BaseResponseObject with two independent payloads, a single GoodsInfoResponseParam and a
 * list of FileUrl entries; each is null until its own setter runs.
 */
package com.garvetor.client.utils.model.joggle.home.goods;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/**
 * 功能：商品详情返回对象
 */
public class GoodsInfoResponseObject extends BaseResponseObject {
    private GoodsInfoResponseParam data;
    /**
     * Kept apart from data, so callers must check it for null separately.
     */
    private List<FileUrl> fileList;

    public GoodsInfoResponseParam getData() {
        return data;
    }

    public void setData(GoodsInfoResponseParam data) {
        this.data = data;
    }

    public List<FileUrl> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileUrl> fileList) {
        this.fileList = fileList;
    }
}
