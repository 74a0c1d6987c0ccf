/*
 * Holds the organization code section of a merchant profile: an int audit status with its text
 * label and remark, the code, its validity period and one picture path.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 商家档案的组织机构代码部分（xUtils 表 userorganizationdto）。
 */
@Table(name = "userorganizationdto")
public class UserOrganizationDTO {
    private int organizationStatus;
    private String organizationStatusLabel;
    private String auditRemark;
    private String organizationId;
    /** 有效期 */
    private String userfulTime;
    /**
     * A relative path; a full address needs a prefix such as UserInfoResponse.ftpserverdir.
     */
    private String organizationPicSrc;

    public int getOrganizationStatus() {
        return organizationStatus;
    }

    public String getOrganizationStatusLabel() {
        return organizationStatusLabel;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getUserfulTime() {
        return userfulTime;
    }

    public String getOrganizationPicSrc() {
        return organizationPicSrc;
    }
}
