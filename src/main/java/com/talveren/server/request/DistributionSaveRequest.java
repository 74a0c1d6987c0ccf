/*
 * Holds a distribution save request: start and end time strings, a remark and the list of
 * DistributionItemInitDTO items.
 */
package com.talveren.server.request;

import com.talveren.server.response.DistributionItemInitDTO;

import java.util.List;

public class DistributionSaveRequest {

	private String startTimeStr;
	private String remark;
	/**
	 * Stored by reference as passed, never copied, and null until set when the no-argument
	 * constructor is used.
	 */
	private List<DistributionItemInitDTO> itemIdList;
	private String endTimeStr;
	public void setStartTimeStr(String startTimeStr) {
		this.startTimeStr = startTimeStr;
	}
	public String getStartTimeStr() {
		return startTimeStr;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRemark() {
		return remark;
	}
	public void setItemIdList(List<DistributionItemInitDTO> itemIdList) {
		this.itemIdList = itemIdList;
	}
	public List<DistributionItemInitDTO> getItemIdList() {
		return itemIdList;
	}
	public void setEndTimeStr(String endTimeStr) {
		this.endTimeStr = endTimeStr;
	}
	public String getEndTimeStr() {
		return endTimeStr;
	}

	/**
	 * Parameters come end time first and start time last, the reverse of the field order; since
	 * both are Strings, swapping them compiles and stores the times the other way round.
	 */
	public DistributionSaveRequest(String endTimeStr, List<DistributionItemInitDTO> itemIdList,
			String remark, String startTimeStr) {
		this.startTimeStr = startTimeStr;
		this.remark = remark;
		this.itemIdList = itemIdList;
		this.endTimeStr = endTimeStr;
	}

	public DistributionSaveRequest() {
		super();
	}
	
}
