/*
 * Describes one home-page goods group: an identifier, an image and a list of nested GoodsListBean
 * items. A caller reads the group through getGoodsList and then reads each item's fields through
 * the nested bean's getters. Neither class checks its values, so a group the response sent without
 * items leaves goodsList null instead of empty.
 */
package com.garvetor.client.utils.model.joggle.home.classification;

import java.io.Serializable;
import java.util.List;

/** 首页商品分组 */
public class HomeGoodsResponseParam implements Serializable {

    /**
     * Holds the nested item type declared below; its elements must implement Serializable so the
     * whole group can be serialized.
     */
    private List<GoodsListBean> goodsList;
    private String imgurl;
    /** 分组标识 */
    private String recordId;

    /**
     * Returns the stored list itself, so a caller's additions or removals change this object too.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /** 分组内的商品 */
    public static class GoodsListBean implements Serializable {

        private String goodsid;
        private String imgurl;
        private String name;
        /** 售价(分) */
        private long salePrice;
        /** 原价(分) */
        private long price;
        private String mainUnit;

        /**
         * Item identifier kept as text; nothing ties it to the outer group's recordId.
         */
        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The getter is named getSalePrice here but getSaleprice in the goods detail and goods
         * list beans, so any mapping keyed on property names must match each spelling.
         */
        public long getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(long salePrice) {
            this.salePrice = salePrice;
        }

        /**
         * Both prices are whole-number longs that default to 0; nothing here keeps the sale price
         * at or below the original price.
         */
        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public String getMainUnit() {
            return mainUnit;
        }

        public void setMainUnit(String mainUnit) {
            this.mainUnit = mainUnit;
        }
    }
}
