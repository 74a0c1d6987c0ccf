/*
 * Describes the dispatch work for one order item, as nested inside LogisticsTrajectoryDTO. It
 * holds business and parent business order ids, the servicewd name and number, a status, an update
 * time, and the assigned worker's name, number and mobile. Every field is a plain value with a
 * setter and getter and no checks.
 */
package com.talveren.server.response;

public class OrderDispatchWorkDTO {
	private String bizorderid;
	/**
	 * The only numeric field; it starts at 0 when unset, while every other field here is a String
	 * that starts as null.
	 */
	private int id;
	// 订单id
	private String orderItemId;
	private String parentbizorderid;
	private String servicewdname;
	private String servicewdno;
	/**
	 * Held as a String, unlike the int status of LogisticsTrajectoryDTO, so the two cannot be
	 * compared directly.
	 */
	private String status;
	/**
	 * Stored as text with no parsing, so ordering by it is textual.
	 */
	private String updatetime;
	/**
	 * workermobile, workername and workerno together identify the assigned worker and are set
	 * independently.
	 */
	private String workermobile;
	private String workername;
	private String workerno;

	public void setBizorderid(String bizorderid) {
		this.bizorderid = bizorderid;
	}

	public String getBizorderid() {
		return this.bizorderid;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return this.id;
	}

	public void setOrderItemId(String orderItemId) {
		this.orderItemId = orderItemId;
	}

	public String getOrderItemId() {
		return this.orderItemId;
	}

	public void setParentbizorderid(String parentbizorderid) {
		this.parentbizorderid = parentbizorderid;
	}

	public String getParentbizorderid() {
		return this.parentbizorderid;
	}

	public void setServicewdname(String servicewdname) {
		this.servicewdname = servicewdname;
	}

	public String getServicewdname() {
		return this.servicewdname;
	}

	public void setServicewdno(String servicewdno) {
		this.servicewdno = servicewdno;
	}

	public String getServicewdno() {
		return this.servicewdno;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return this.status;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public String getUpdatetime() {
		return this.updatetime;
	}

	public void setWorkermobile(String workermobile) {
		this.workermobile = workermobile;
	}

	public String getWorkermobile() {
		return this.workermobile;
	}

	public void setWorkername(String workername) {
		this.workername = workername;
	}

	public String getWorkername() {
		return this.workername;
	}

	public void setWorkerno(String workerno) {
		this.workerno = workerno;
	}

	public String getWorkerno() {
		return this.workerno;
	}

}
