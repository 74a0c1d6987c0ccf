/*
 * Holds the bank account section of a merchant profile: an audit status with its text label and
 * the reviewer's remark, the account holder, number and bank, the branch codes and the permit
 * picture. The class has getters only, so nothing in it changes a field once it is filled.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 商家档案的银行账户部分（xUtils 表 useraccountdto）。
 */
@Table(name = "useraccountdto")
public class UserAccountDTO {
    /**
     * Numeric audit status; bankAccountStatusLabel, stored beside it, is the text form of the same
     * status.
     */
    private int bankAccountStatus;
    private String bankAccountStatusLabel;
    /**
     * Each profile section keeps its own auditRemark, so this remark covers only the bank account
     * part.
     */
    private String auditRemark;
    private String bankAccountName;
    private String bankAccount;
    private String bankName;
    /** 联行号 */
    private String bankBranchJointLine;
    /** 开户行所在地，省市区代码以逗号连接 */
    private String bankBranchIsLocated;
    /** 开户许可证 */
    private String bankAccountPermitsPicSrc;

    public int getBankAccountStatus() {
        return bankAccountStatus;
    }

    public String getBankAccountStatusLabel() {
        return bankAccountStatusLabel;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankBranchJointLine() {
        return bankBranchJointLine;
    }

    public String getBankBranchIsLocated() {
        return bankBranchIsLocated;
    }

    public String getBankAccountPermitsPicSrc() {
        return bankAccountPermitsPicSrc;
    }
}
