/*
 * Holds the business licence section of a merchant profile: an audit status with label and
 * rejection reason, company and legal person data, the licence number, term and dates, two address
 * code lists with their detail text, contacts, a financing flag and three picture paths. The class
 * has getters only, so a filled object is read but never changed through it.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 商家档案的营业执照部分（xUtils 表 userbusinessdto）。审核状态：0 驳回，1 审核中，2 通过。
 */
@Table(name = "userbusinessdto")
public class UserBusinessDTO {
    /**
     * An int code, checked against 0, 1 and 2; businessStatusLabel carries the text to show for
     * it.
     */
    private int businessStatus;
    private String businessStatusLabel;
    /** 驳回原因 */
    private String auditRemark;
    private String companyName;
    /**
     * Kept as text, so any arithmetic must parse it first, and a parse fails on an empty or
     * non-numeric value.
     */
    private String registeredCapital;
    /** 法人姓名 */
    private String artificialPersonName;
    /** 法人身份证号 */
    private String idCardNum;
    /** 营业执照号 */
    private String businessLicenceId;
    /** 营业期限，null 表示长期 */
    private String businessLicenceIndate;
    private String businessScope;
    /** 执照所在地，省市区代码以逗号连接 */
    private String businessLicenceAddress;
    /**
     * Street-level detail that goes with the code list in businessLicenceAddress.
     */
    private String businessLicencAddressDetail;
    /** 成立日期 */
    private String businessLicenceDate;
    private String companyPhone;
    /**
     * Contact person of this section, held apart from linkMan in UserDTO; the two may differ.
     */
    private String linkman;
    private String linkmanPhone;
    /** 公司所在地，省市区代码以逗号连接 */
    private String companyAddress;
    /** 公司详细地址 */
    private String companyDeclinedAddress;
    /** "1" 表示已融资 */
    private String isFinancing;
    /** 图片相对路径，下同 */
    private String businessLicencePicSrc;
    /**
     * Front and back ID pictures of the legal person, stored like businessLicencePicSrc as
     * relative paths.
     */
    private String artificialPersonPicSrc;
    private String artificialPersonPicBackSrc;

    public int getBusinessStatus() {
        return businessStatus;
    }

    public String getBusinessStatusLabel() {
        return businessStatusLabel;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public String getArtificialPersonName() {
        return artificialPersonName;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getBusinessLicenceId() {
        return businessLicenceId;
    }

    /**
     * Callers must test for null before formatting this value, because null stands for a licence
     * with no end date.
     */
    public String getBusinessLicenceIndate() {
        return businessLicenceIndate;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    /**
     * Splitting on commas yields the province, city and district codes in that order; for example,
     * a string with two commas gives three codes.
     */
    public String getBusinessLicenceAddress() {
        return businessLicenceAddress;
    }

    public String getBusinessLicencAddressDetail() {
        return businessLicencAddressDetail;
    }

    public String getBusinessLicenceDate() {
        return businessLicenceDate;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyDeclinedAddress() {
        return companyDeclinedAddress;
    }

    /**
     * Returns text, so a check must compare with the string "1"; a null value is not equal to it.
     */
    public String getIsFinancing() {
        return isFinancing;
    }

    /**
     * A relative path; a full address needs a prefix such as UserInfoResponse.ftpserverdir.
     */
    public String getBusinessLicencePicSrc() {
        return businessLicencePicSrc;
    }

    public String getArtificialPersonPicSrc() {
        return artificialPersonPicSrc;
    }

    public String getArtificialPersonPicBackSrc() {
        return artificialPersonPicBackSrc;
    }
}
