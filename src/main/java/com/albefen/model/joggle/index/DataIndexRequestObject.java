/*
 * Request body for a dictionary query. When HttpTool.buildBody serializes it, Gson writes the
 * DataIndexRequestParam under the JSON key "param".
 */
package com.albefen.model.joggle.index;

import com.albefen.model.joggle.base.BaseRequestObject;

/** 字典查询请求对象 */
public class DataIndexRequestObject extends BaseRequestObject {

    private DataIndexRequestParam param;

    public DataIndexRequestParam getParam() {
        return param;
    }

    public void setParam(DataIndexRequestParam param) {
        this.param = param;
    }
}
