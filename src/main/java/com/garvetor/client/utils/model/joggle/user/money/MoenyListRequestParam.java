/*
 * Request for balance, points or commission records, chosen by objtype as "0", "1" or "2" per its
 * note. queryType and type are further text filters whose codes the class does not fix.
 */
package com.garvetor.client.utils.model.joggle.user.money;

import java.io.Serializable;

/** 资金/积分记录请求参数 */
public class MoenyListRequestParam implements Serializable {

    /** 0余额 1积分 2佣金 */
    private String objtype;
    private String queryType;
    private String type;

    public String getObjtype() {
        return objtype;
    }

    public void setObjtype(String objtype) {
        this.objtype = objtype;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
