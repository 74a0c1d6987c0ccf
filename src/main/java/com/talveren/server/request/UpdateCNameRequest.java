/*
 * A mutable request holder for renaming an item: its id, its parent column id and its new name.
 * All three fields are nullable and are filled either by the three-argument constructor or by the
 * setters.
 */
package com.talveren.server.request;

public class UpdateCNameRequest {

	/**
	 * 更改的名字id
	 */
	private Integer id;
	
	/**
	 * 父栏目ID
	 */
	private Integer parentCid;
	
	/**
	 * 名称
	 */
	private String cname;
	
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getId() {
		return id;
	}
	public void setParentCid(Integer parentCid) {
		this.parentCid = parentCid;
	}
	public Integer getParentCid() {
		return parentCid;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public String getCname() {
		return cname;
	}
	public UpdateCNameRequest(Integer id, Integer parentCid, String cname) {
		super();
		this.id = id;
		this.parentCid = parentCid;
		this.cname = cname;
	}
	/**
	 * Leaves id, parentCid and cname null, so each must be set through its setter before the
	 * request is read.
	 */
	public UpdateCNameRequest() {
		super();
	}
	
}
