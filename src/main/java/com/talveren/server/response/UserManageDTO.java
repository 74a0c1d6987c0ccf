/*
 * Holds the company management section of a merchant profile. Unlike the int status of the other
 * sections, its status is text, so checks compare strings such as "2".
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 商家档案的公司经营部分（xUtils 表 usermanagedto）。状态是文本："0" 驳回，"1" 待审核，"2" 通过。
 */
@Table(name = "usermanagedto")
public class UserManageDTO {
    /**
     * Compare with "2".equals(...) and not with ==, since two equal strings can be different
     * objects; this also copes with a null status.
     */
    private String userManageStatus;
    private String auditRemark;
    /** 公司类型代码 */
    private String dealerType;
    private String homePage;
    /**
     * Numbers stored as text here and in webOperaPeo; they must be parsed before use in
     * arithmetic.
     */
    private String saleNum;
    /** "0" 表示没有电商经验 */
    private String isHaveEbusiness;
    /** 网店运营人数 */
    private String webOperaPeo;
    private String erpType;

    public String getUserManageStatus() {
        return userManageStatus;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getDealerType() {
        return dealerType;
    }

    public String getHomePage() {
        return homePage;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getIsHaveEbusiness() {
        return isHaveEbusiness;
    }

    public String getWebOperaPeo() {
        return webOperaPeo;
    }

    public String getErpType() {
        return erpType;
    }
}
