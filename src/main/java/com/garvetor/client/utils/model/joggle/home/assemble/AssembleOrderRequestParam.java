/*
 * Serializable set of fields for an assemble order: amount, team order id, team goods id, address
 * id and type, all kept as strings with plain getters and setters.
 */
package com.garvetor.client.utils.model.joggle.home.assemble;

import java.io.Serializable;

public class AssembleOrderRequestParam implements Serializable{

	/**
	 * The amount is a String, so any number parsing or formatting happens outside this class.
	 */
	private String money;		//	支付金额

	private String teamOrderid;//	正在拼团的订单标识

	private String teamGoodsid;	//	拼团所属商品标识

	private String addrid;		//	地址标识

	private String type;	//	拼团类型

	public String getAddrid() {
		return addrid;
	}

	public void setAddrid(String addrid) {
		this.addrid = addrid;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getTeamOrderid() {
		return teamOrderid;
	}

	public void setTeamOrderid(String teamOrderid) {
		this.teamOrderid = teamOrderid;
	}

	public String getTeamGoodsid() {
		return teamGoodsid;
	}

	public void setTeamGoodsid(String teamGoodsid) {
		this.teamGoodsid = teamGoodsid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
