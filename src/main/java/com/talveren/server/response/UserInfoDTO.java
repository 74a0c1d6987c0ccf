/*
 * Gathers a merchant profile under one user id, with one nested object for each section. Each
 * section carries its own audit status and remark, so one part can be approved while another is
 * rejected. xUtils keeps the row keyed by userId.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 商家档案：按部分分组的用户资料（xUtils 表 userinfodto，以 userId 为键）。
 */
@Table(name = "userinfodto")
public class UserInfoDTO {
    /**
     * With NoAutoIncrement the key is the server's user id rather than one the database makes up,
     * so the same user always maps to the same key.
     */
    @Id(column = "userId")
    @NoAutoIncrement
    private int userId;
    /** 档案扩展 id，保存各部分时原样带回 */
    private int extendId;
    /** 联系人信息 */
    private UserDTO userDTO;
    /** 营业执照信息 */
    private UserBusinessDTO userBusinessDTO;
    /** 组织机构代码信息 */
    private UserOrganizationDTO userOrganizationDTO;
    /** 纳税信息 */
    private UserTaxDTO userTaxDTO;
    /** 银行账户信息 */
    private UserAccountDTO userAccountDTO;
    /** 公司经营信息 */
    private UserManageDTO userManageDTO;

    public int getUserId() {
        return userId;
    }

    /**
     * Per its field note, callers pass this value back unchanged when they save any section.
     */
    public int getExtendId() {
        return extendId;
    }

    /**
     * Each section getter returns null until that section has been filled.
     */
    public UserDTO getUserDTO() {
        return userDTO;
    }

    public UserBusinessDTO getUserBusinessDTO() {
        return userBusinessDTO;
    }

    public UserOrganizationDTO getUserOrganizationDTO() {
        return userOrganizationDTO;
    }

    public UserTaxDTO getUserTaxDTO() {
        return userTaxDTO;
    }

    public UserAccountDTO getUserAccountDTO() {
        return userAccountDTO;
    }

    public UserManageDTO getUserManageDTO() {
        return userManageDTO;
    }
}
