/*
 * Pairs a module type with a String of resource ids; its only constructor takes both values, so it
 * cannot be built with no arguments.
 */
package com.talveren.server.request;

public class EmployeeDetailRequest {

	private Integer moduleType;
	private String resourceIds;

	public EmployeeDetailRequest(Integer moduleType, String resourceIds) {
		super();
		this.moduleType = moduleType;
		this.resourceIds = resourceIds;
	}

	public Integer getModuleType() {
		return moduleType;
	}

	public void setModuleType(Integer moduleType) {
		this.moduleType = moduleType;
	}

	public String getResourceIds() {
		return resourceIds;
	}

	public void setResourceIds(String resourceIds) {
		this.resourceIds = resourceIds;
	}

}
