/*
 * Flat serializable holder for one post entry in a list response, with string fields for times,
 * codes and contact details and two int counts. Every field is set and read through its own setter
 * and getter with no checks or conversion. Times and codes stay as plain strings, so any parsing
 * or formatting happens elsewhere.
 */
package com.garvetor.client.utils.model.joggle.user.article;

import java.io.Serializable;

/**
 * 贴子
 * 
 */
@SuppressWarnings("serial")
public class ArticleListResponseParam implements Serializable {

	/**
	 * 贴子id
	 */
	private String id;
	/**
	 * 拼团开始时间
	 */
	private String takestarttime;
	/**
	 * 取货时间
	 */
	private String ordertime;
	/**
	 * 取货码
	 */
	private String pickcode;
	/**
	 * 二维码
	 */
	private String qrcode;
	/**
	 * 已参团人数
	 */
	private int yctNum;
	/**
	 * 总人数
	 */
	private int endNum;
	/**
	 * 团主的名字
	 */
	private String username;
	/**
	 * 团主电话
	 */
	private String phone;
	/**
	 * 取货地址
	 */
	private String wareHouseAddr;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returned exactly as stored, with no parsing, so the format is whatever the setter received.
	 */
	public String getTakestarttime() {
		return takestarttime;
	}

	public void setTakestarttime(String takestarttime) {
		this.takestarttime = takestarttime;
	}

	/**
	 * Also a raw string with no check that it comes after takestarttime.
	 */
	public String getOrdertime() {
		return ordertime;
	}

	public void setOrdertime(String ordertime) {
		this.ordertime = ordertime;
	}

	public String getPickcode() {
		return pickcode;
	}

	public void setPickcode(String pickcode) {
		this.pickcode = pickcode;
	}

	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	/**
	 * A primitive int, so it reads 0 rather than null when never set.
	 */
	public int getYctNum() {
		return yctNum;
	}

	public void setYctNum(int yctNum) {
		this.yctNum = yctNum;
	}

	/**
	 * Defaults to 0 when unset, and nothing here ties it to yctNum, so any pair of values can be
	 * stored.
	 */
	public int getEndNum() {
		return endNum;
	}

	public void setEndNum(int endNum) {
		this.endNum = endNum;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getWareHouseAddr() {
		return wareHouseAddr;
	}

	/**
	 * Stores the address text as given; null and empty strings are both accepted.
	 */
	public void setWareHouseAddr(String wareHouseAddr) {
		this.wareHouseAddr = wareHouseAddr;
	}

}
