/*
 * Filled field by field through setters and never read back here, it names one clerk by userId,
 * username and nickname, together with the permission module and the chosen permission ids.
 */
package com.talveren.server.request;

/**
 * 保存店员权限（authority/updateEmploy）。
 */
public class EmploySaveRequest {
    /** 选中的权限 id，以逗号结尾拼接，例如 "3,7," */
    private String checkbox;
    private Integer moduleType;
    private Integer userId;
    private String username;
    private String nickname;

    public void setCheckbox(String checkbox) {
        this.checkbox = checkbox;
    }

    public void setModuleType(Integer moduleType) {
        this.moduleType = moduleType;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
