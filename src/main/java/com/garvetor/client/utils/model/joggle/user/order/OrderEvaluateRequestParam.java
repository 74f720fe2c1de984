/*
 * Serializable holder for one order review: free text, the order id and two int scores. Each field
 * is set and read through its own setter and getter with no validation.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import java.io.Serializable;

/**
 * 订单评价
 * 
 */
@SuppressWarnings("serial")
public class OrderEvaluateRequestParam implements Serializable {

	/**
	 * 内容
	 */
	private String content;
	/**
	 * 订单id
	 */
	private String ordersid;
	/**
	 * 配送
	 */
	private int sendscore;
	/**
	 * 商品
	 */
	private int serverscore;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getOrdersid() {
		return ordersid;
	}

	public void setOrdersid(String ordersid) {
		this.ordersid = ordersid;
	}

	/**
	 * A primitive int, so it reads 0 when never set; the setter puts no range on the score.
	 */
	public int getSendscore() {
		return sendscore;
	}

	public void setSendscore(int sendscore) {
		this.sendscore = sendscore;
	}

	/**
	 * Also defaults to 0 and takes any int, including negatives.
	 */
	public int getServerscore() {
		return serverscore;
	}

	public void setServerscore(int serverscore) {
		this.serverscore = serverscore;
	}

}
