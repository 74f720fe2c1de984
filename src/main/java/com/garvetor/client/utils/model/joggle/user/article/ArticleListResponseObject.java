/*
 * Response wrapper that adds a list of ArticleListResponseParam entries to BaseResponseObject, set
 * with setData and read back with getData.
 */
package com.garvetor.client.utils.model.joggle.user.article;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/**
 * 贴子
 * 
 */
@SuppressWarnings("serial")
public class ArticleListResponseObject extends BaseResponseObject {

	/**
	 * 贴子列表
	 */
	private List<ArticleListResponseParam> data;

	public List<ArticleListResponseParam> getData() {
		return data;
	}

	/**
	 * Stores the given list reference itself, not a copy, so the caller and this object share one
	 * list; null is accepted.
	 */
	public void setData(List<ArticleListResponseParam> data) {
		this.data = data;
	}

}
