/*
 * Carries the values for reordering one notice: the record id, the platform id, a sort number and
 * the sort number to be applied. Fields are Integer, so each is null when left out.
 */
package com.talveren.server.response;

public class NoticeSortRequest {
	private Integer id;// id
	private Integer modifyNum;// 要修改的sortNum值

	private Integer platformId;// 平台ID

	private Integer sortNum;// sortnum值

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getModifyNum() {
		return modifyNum;
	}

	public void setModifyNum(Integer modifyNum) {
		this.modifyNum = modifyNum;
	}

	public Integer getPlatformId() {
		return platformId;
	}

	public void setPlatformId(Integer platformId) {
		this.platformId = platformId;
	}

	public Integer getSortNum() {
		return sortNum;
	}

	public void setSortNum(Integer sortNum) {
		this.sortNum = sortNum;
	}

}
