/*
 * Holds the tax section of a merchant profile: an int audit status with its text label and remark,
 * the taxpayer number, type and rate, and two certificate picture paths.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 商家档案的纳税部分（xUtils 表 usertaxdto）。
 */
@Table(name = "usertaxdto")
public class UserTaxDTO {
    private int taxStatus;
    private String taxStatusLabel;
    private String auditRemark;
    /** 纳税人识别号 */
    private String taxManId;
    /**
     * A text code; like taxpayerCode, it is a string and not a number.
     */
    private String taxpayerType;
    /** 税率 */
    private String taxpayerCode;
    /** 纳税人资格证 */
    private String taxpayerCertificatePicSrc;
    /** 税务登记证 */
    private String taxRegistrationCertificatePicSrc;

    public int getTaxStatus() {
        return taxStatus;
    }

    public String getTaxStatusLabel() {
        return taxStatusLabel;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getTaxManId() {
        return taxManId;
    }

    public String getTaxpayerType() {
        return taxpayerType;
    }

    public String getTaxpayerCode() {
        return taxpayerCode;
    }

    /**
     * Both certificate getters return relative paths that need a prefix such as
     * UserInfoResponse.ftpserverdir.
     */
    public String getTaxpayerCertificatePicSrc() {
        return taxpayerCertificatePicSrc;
    }

    public String getTaxRegistrationCertificatePicSrc() {
        return taxRegistrationCertificatePicSrc;
    }
}
