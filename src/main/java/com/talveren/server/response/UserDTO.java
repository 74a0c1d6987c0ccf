/*
 * Holds the contact section of a merchant profile: an audit status with its label and rejection
 * reason, the login name, nickname, contact person and phone, a department code, mobile and email.
 * The class has getters only.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 商家档案的联系人部分（xUtils 表 userdto）。审核状态：0 驳回，1 审核中，2 通过。
 */
@Table(name = "userdto")
public class UserDTO {
    /**
     * An int status whose text form sits in userAuditStatusLabel; note that the label field name
     * differs from this field's name.
     */
    private int auditStatus;
    private String userAuditStatusLabel;
    /** 驳回原因 */
    private String auditRemark;
    /**
     * Login name, display nickname and contact person are three separate values and can all
     * differ.
     */
    private String uname;
    private String nickname;
    private String linkMan;
    private String linkPhoneNum;
    /** 部门代码 */
    private String department;
    private String umobile;
    private String userEmail;

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getUserAuditStatusLabel() {
        return userAuditStatusLabel;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getUname() {
        return uname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkPhoneNum() {
        return linkPhoneNum;
    }

    public String getDepartment() {
        return department;
    }

    public String getUmobile() {
        return umobile;
    }

    public String getUserEmail() {
        return userEmail;
    }
}
