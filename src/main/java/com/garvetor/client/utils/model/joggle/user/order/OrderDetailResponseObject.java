/*
 * Response wrapper that holds two independent parts of an order detail: the order itself in data
 * and a list of OrdersDealinfo entries for its track. Each part is set separately, so a response
 * can carry one without the other.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import com.albefen.model.joggle.base.BaseResponseObject;

import java.util.List;

/**
 * 订单详情
 * 
 */
@SuppressWarnings("serial")
public class OrderDetailResponseObject extends BaseResponseObject {

	/**
	 * 订单信息
	 */
	private OrderDetailResponseParam data;
	/**
	 * 订单轨迹
	 */
	private List<OrdersDealinfo> ordersDealinfoList;

	public OrderDetailResponseParam getData() {
		return data;
	}

	/**
	 * Sets only the order part and leaves ordersDealinfoList as it was.
	 */
	public void setData(OrderDetailResponseParam data) {
		this.data = data;
	}

	public List<OrdersDealinfo> getOrdersDealinfoList() {
		return ordersDealinfoList;
	}

	/**
	 * Keeps the caller's list reference without copying; null is accepted and is distinct from an
	 * empty list.
	 */
	public void setOrdersDealinfoList(List<OrdersDealinfo> ordersDealinfoList) {
		this.ordersDealinfoList = ordersDealinfoList;
	}

}
