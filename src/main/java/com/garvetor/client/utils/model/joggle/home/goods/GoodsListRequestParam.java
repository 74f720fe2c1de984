/*
 * Holds the filters for a goods list request as five optional text fields. Any field left unset
 * stays null, and nothing here checks the values or how they combine.
 */
package com.garvetor.client.utils.model.joggle.home.goods;

import java.io.Serializable;

/** 商品列表请求参数 */
public class GoodsListRequestParam implements Serializable {

    /** 分类标识 */
    private String categoryId;
    /** 排序方式 */
    private String sortType;
    /** 菜单标识 */
    private String menuId;
    /** 是否热卖 */
    private String ishot;
    /** 搜索词 */
    private String name;

    /**
     * Null when no category filter is set; the class doesn't require any filter at all.
     */
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    /**
     * Text rather than a boolean, so whatever flag value the request expects must be set exactly.
     */
    public String getIshot() {
        return ishot;
    }

    public void setIshot(String ishot) {
        this.ishot = ishot;
    }

    /**
     * Free search text passed as given, with no trimming or length check.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
