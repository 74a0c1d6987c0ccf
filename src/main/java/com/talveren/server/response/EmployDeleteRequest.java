/*
 * Two values set once in the constructor; with no accessors, only serialization reads them.
 */
package com.talveren.server.response;

/**
 * 删除店员（authority/deleteEmploy）：权限模块类型和店员用户 id。
 */
public class EmployDeleteRequest {
    private Integer moduleType;
    private String userId;

    public EmployDeleteRequest(Integer moduleType, String userId) {
        this.moduleType = moduleType;
        this.userId = userId;
    }
}
