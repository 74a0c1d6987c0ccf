/*
 * Holds the input for changing one seller record as a tree of plain mutable objects. A
 * ModifySellerRequest carries an edit type and one UserInfoDTO. That UserInfoDTO links to one
 * object per data group (user, business, tax, bank account, organization, manage and the
 * UserCiticDTO accounts) plus a list of audit log entries. No method does more than store or
 * return a field, so callers fill the tree through setters and read it back through getters, with
 * no validation, defaults, copying or cross-field checks. Every nested type is a non-static inner
 * class, so each instance is created through an existing request, as in request.new UserTaxDTO().
 * Every field starts as null until something sets it.
 */
package com.talveren.server.request;

import java.util.List;

/**
 * Root of the tree, holding two fields and their accessors. No equals, hashCode or toString is
 * declared here, so the Object versions apply: two requests with identical contents are unequal
 * under equals.
 */
public class ModifySellerRequest {

    /**
     * Only path to all seller data. It is null after the no-arg constructor until setUserInfoDTO
     * or the two-argument constructor supplies it, so readers of any nested group must check it
     * first.
     */
    private UserInfoDTO userInfoDTO;
    /**
     * Boxed Integer with no range check. Unboxing it into an int while it is still null, for
     * example right after the no-arg constructor, throws NullPointerException; which numbers mean
     * what is not decided in this class.
     */
    private Integer editType;

    /**
     * Stores the given reference as is, so later changes to the caller's UserInfoDTO show through
     * this request; passing null clears the link.
     */
    public void setUserInfoDTO(UserInfoDTO userInfoDTO) {
        this.userInfoDTO = userInfoDTO;
    }

    /**
     * Returns the stored object itself rather than a copy, so edits made through the returned
     * value change this request.
     */
    public UserInfoDTO getUserInfoDTO() {
        return userInfoDTO;
    }

    public void setEditType(Integer editType) {
        this.editType = editType;
    }

    public Integer getEditType() {
        return editType;
    }

    /**
     * Leaves editType and userInfoDTO null. Callers that build the request step by step need this
     * constructor, and they then fill both fields through the setters.
     */
    public ModifySellerRequest() {
    }

    /**
     * Takes editType first and userInfoDTO second, the reverse of the field declaration order.
     * Both are stored unchecked, so a null argument leaves that field in the same state as the
     * no-arg constructor would.
     */
    public ModifySellerRequest(Integer editType, UserInfoDTO userInfoDTO) {
        this.editType = editType;
        this.userInfoDTO = userInfoDTO;
    }

    /**
     * Tax data group. As a non-static inner class, its implicit constructor takes the enclosing
     * ModifySellerRequest as a hidden argument. Reflective code that looks for a true no-argument
     * constructor on it will not find one. The instance keeps a hidden reference to the request it
     * was built through, which need not be the request that later stores it.
     */
    public class UserTaxDTO {

        /**
         * Identifiers and codes in this group are plain Strings; no format, length or empty-string
         * rule is applied when they are set.
         */
        private String taxManId;
        /**
         * Both picture source fields store whatever String is given; nothing here checks that the
         * value refers to an existing resource.
         */
        private String taxpayerCertificatePicSrc;
        private String taxRegistrationCertificatePicSrc;
        private String  taxpayerCode;
        private String  taxpayerType;
        /**
         * Each group type keeps its own auditRemark, so setting this one leaves the remarks in the
         * business, account, organization, manage and UserCiticDTO groups unchanged.
         */
        private String  auditRemark;
        private String  taxType;
        /**
         * taxStatusLabel and taxStatus are independent fields. Changing taxStatus does not update
         * the label, so a caller who changes one must also set the other if they are meant to
         * match.
         */
        private String  taxStatusLabel;
        private Integer  taxStatus;

        public void setTaxRegistrationCertificatePicSrc(String taxRegistrationCertificatePicSrc) {
            this.taxRegistrationCertificatePicSrc = taxRegistrationCertificatePicSrc;
        }

        public String getTaxRegistrationCertificatePicSrc() {
            return taxRegistrationCertificatePicSrc;
        }

        public void setTaxpayerCode(String taxpayerCode) {
            this.taxpayerCode = taxpayerCode;
        }

        public String getTaxpayerCode() {
            return taxpayerCode;
        }

        public void setTaxManId(String taxManId) {
            this.taxManId = taxManId;
        }

        public String getTaxManId() {
            return taxManId;
        }

        public void setTaxpayerType(String taxpayerType) {
            this.taxpayerType = taxpayerType;
        }

        public String getTaxpayerType() {
            return taxpayerType;
        }

        /**
         * Accepts null as well as any number; unboxing a null result of getTaxStatus into an int
         * throws NullPointerException.
         */
        public void setTaxStatus(Integer taxStatus) {
            this.taxStatus = taxStatus;
        }

        public Integer getTaxStatus() {
            return taxStatus;
        }

        public void setTaxType(String taxType) {
            this.taxType = taxType;
        }

        public String getTaxType() {
            return taxType;
        }

        public void setTaxpayerCertificatePicSrc(String taxpayerCertificatePicSrc) {
            this.taxpayerCertificatePicSrc = taxpayerCertificatePicSrc;
        }

        public String getTaxpayerCertificatePicSrc() {
            return taxpayerCertificatePicSrc;
        }

        public void setTaxStatusLabel(String taxStatusLabel) {
            this.taxStatusLabel = taxStatusLabel;
        }

        public String getTaxStatusLabel() {
            return taxStatusLabel;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getAuditRemark() {
            return auditRemark;
        }
    }

    /**
     * Each instance holds the fields of a single audit log entry, despite the list-like name.
     * UserInfoDTO gathers these entries in a List<UserAuditLogList>, and like every nested type it
     * can only be created through an enclosing request.
     */
    public class UserAuditLogList {

        /**
         * lastUpdDt, auditDate and createDt are Strings with no parsing. Sorting or comparing them
         * as they stand compares text, not points in time, unless every caller uses one
         * fixed-width format.
         */
        private String lastUpdDt;
        /**
         * id, userId and auditId are three unrelated boxed Integers. Nothing here links auditId to
         * another record or keeps userId equal to UserInfoDTO.userId.
         */
        private Integer id;
        private String auditLogType;
        /**
         * deletedFlag is a String while UserDTO.deleted is an Integer; neither is converted into
         * the other in this file, so copying between them needs explicit code.
         */
        private String deletedFlag;
        /**
         * auditStatus has no label partner in this group, unlike the status fields of the tax,
         * business, account, organization and UserCiticDTO groups.
         */
        private Integer auditStatus;
        private String auditDate;
        private String remark;
        private String nickName;
        private Integer userId;
        private Integer auditId;
        private String userName;
        private String createDt;
        /**
         * userType is an Integer here but a String in UserInfoDTO, so moving a value between the
         * two needs an explicit conversion such as Integer.parseInt, which throws
         * NumberFormatException on empty or non-numeric text.
         */
        private Integer userType;

        public void setLastUpdDt(String lastUpdDt) {
            this.lastUpdDt = lastUpdDt;
        }

        public String getLastUpdDt() {
            return lastUpdDt;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getId() {
            return id;
        }

        public void setAuditLogType(String auditLogType) {
            this.auditLogType = auditLogType;
        }

        public String getAuditLogType() {
            return auditLogType;
        }

        public void setDeletedFlag(String deletedFlag) {
            this.deletedFlag = deletedFlag;
        }

        public String getDeletedFlag() {
            return deletedFlag;
        }

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        public void setAuditDate(String auditDate) {
            this.auditDate = auditDate;
        }

        public String getAuditDate() {
            return auditDate;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setAuditId(Integer auditId) {
            this.auditId = auditId;
        }

        public Integer getAuditId() {
            return auditId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public void setCreateDt(String createDt) {
            this.createDt = createDt;
        }

        public String getCreateDt() {
            return createDt;
        }

        public void setUserType(Integer userType) {
            this.userType = userType;
        }

        public Integer getUserType() {
            return userType;
        }

    }

    /**
     * Business data group, mostly Strings plus two boxed Integers. Every setter overwrites its
     * field with the given value, null included. A partly filled object therefore looks the same
     * as one whose fields were later cleared.
     */
    public class UserBusinessDTO {

        private String bankCode;
        private String businessScope;
        private String companyName;
        private String linkmanPhone;
        /**
         * companyPeoNum, registeredCapital and financingNum hold numbers as text. Arithmetic on
         * them needs parsing first, which fails on empty or non-numeric content, and nothing here
         * ensures they parse.
         */
        private String companyPeoNum;
        private String payeeName;
        /**
         * isFinancing is a String, not a Boolean; the accepted values are whatever callers agree
         * on, since no value is checked here.
         */
        private String isFinancing;
        private String auditRemark;
        private String registeredCapital;
        private String companyQualt;
        private String businessStatusLabel;
        private String artificialPersonName;
        private String  financingNum;
        private String  companyAddress;
        private String linkman;
        /**
         * businessLicenceDate and businessLicenceIndate are separate Strings with no format rule,
         * and nothing checks that one comes before the other.
         */
        private String  businessLicenceDate;
        private String  accountOpeningBank;
        private String  businessLicenceIndate;
        private String  artificialPersonPicSrc;
        private String  artificialPersonPicBackSrc;
        /**
         * The field and both accessors use the spelling businessLicencAddressDetail. Any code or
         * name-based mapping must use that exact spelling, or the value will not be found.
         */
        private String  businessLicencAddressDetail;
        private String businessLicencePicSrc;
        /**
         * businessStatus and businessStatusLabel are set separately. Changing the number does not
         * change the label, so they can disagree unless the caller sets both.
         */
        private Integer businessStatus;
        private String  idCardNum;
        private String businessLicenceId;
        /**
         * distributionBankAccount is stored apart from UserAccountDTO.bankAccount; setting either
         * one leaves the other unchanged.
         */
        private String distributionBankAccount;
        private String companyDeclinedAddress;
        private String businessLicenceAddress;
        private String businessScale;
        private String companyPhone;
        /**
         * neverExpires is stored independently of businessLicenceIndate. Nothing here clears or
         * ignores the date when neverExpires is set, so readers must decide which one wins.
         */
        private Integer neverExpires;

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setDistributionBankAccount(String distributionBankAccount) {
            this.distributionBankAccount = distributionBankAccount;
        }

        public String getDistributionBankAccount() {
            return distributionBankAccount;
        }

        public void setCompanyPhone(String companyPhone) {
            this.companyPhone = companyPhone;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public void setBusinessLicenceAddress(String businessLicenceAddress) {
            this.businessLicenceAddress = businessLicenceAddress;
        }

        public String getBusinessLicenceAddress() {
            return businessLicenceAddress;
        }

        public void setBusinessStatusLabel(String businessStatusLabel) {
            this.businessStatusLabel = businessStatusLabel;
        }

        public String getBusinessStatusLabel() {
            return businessStatusLabel;
        }

        public void setCompanyQualt(String companyQualt) {
            this.companyQualt = companyQualt;
        }

        public String getCompanyQualt() {
            return companyQualt;
        }

        public void setBusinessLicencAddressDetail(String businessLicencAddressDetail) {
            this.businessLicencAddressDetail = businessLicencAddressDetail;
        }

        public String getBusinessLicencAddressDetail() {
            return businessLicencAddressDetail;
        }

        public void setIsFinancing(String isFinancing) {
            this.isFinancing = isFinancing;
        }

        public String getIsFinancing() {
            return isFinancing;
        }

        public void setRegisteredCapital(String registeredCapital) {
            this.registeredCapital = registeredCapital;
        }

        public String getRegisteredCapital() {
            return registeredCapital;
        }

        public void setArtificialPersonPicSrc(String artificialPersonPicSrc) {
            this.artificialPersonPicSrc = artificialPersonPicSrc;
        }

        public String getArtificialPersonPicSrc() {
            return artificialPersonPicSrc;
        }

        public void setPayeeName(String payeeName) {
            this.payeeName = payeeName;
        }

        public String getPayeeName() {
            return payeeName;
        }

        public void setArtificialPersonName(String artificialPersonName) {
            this.artificialPersonName = artificialPersonName;
        }

        public String getArtificialPersonName() {
            return artificialPersonName;
        }

        /**
         * Any Integer is accepted, including null and values other than 0 or 1; no boolean meaning
         * is enforced by this setter.
         */
        public void setNeverExpires(Integer neverExpires) {
            this.neverExpires = neverExpires;
        }

        public Integer getNeverExpires() {
            return neverExpires;
        }

        public void setAccountOpeningBank(String accountOpeningBank) {
            this.accountOpeningBank = accountOpeningBank;
        }

        public String getAccountOpeningBank() {
            return accountOpeningBank;
        }

        public void setBusinessLicencePicSrc(String businessLicencePicSrc) {
            this.businessLicencePicSrc = businessLicencePicSrc;
        }

        public String getBusinessLicencePicSrc() {
            return businessLicencePicSrc;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setLinkmanPhone(String linkmanPhone) {
            this.linkmanPhone = linkmanPhone;
        }

        public String getLinkmanPhone() {
            return linkmanPhone;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public void setBusinessLicenceIndate(String businessLicenceIndate) {
            this.businessLicenceIndate = businessLicenceIndate;
        }

        public String getBusinessLicenceIndate() {
            return businessLicenceIndate;
        }

        public void setCompanyDeclinedAddress(String companyDeclinedAddress) {
            this.companyDeclinedAddress = companyDeclinedAddress;
        }

        public String getCompanyDeclinedAddress() {
            return companyDeclinedAddress;
        }

        public void setCompanyPeoNum(String companyPeoNum) {
            this.companyPeoNum = companyPeoNum;
        }

        public String getCompanyPeoNum() {
            return companyPeoNum;
        }

        public void setBusinessScale(String businessScale) {
            this.businessScale = businessScale;
        }

        public String getBusinessScale() {
            return businessScale;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setArtificialPersonPicBackSrc(String artificialPersonPicBackSrc) {
            this.artificialPersonPicBackSrc = artificialPersonPicBackSrc;
        }

        public String getArtificialPersonPicBackSrc() {
            return artificialPersonPicBackSrc;
        }

        public void setFinancingNum(String financingNum) {
            this.financingNum = financingNum;
        }

        public String getFinancingNum() {
            return financingNum;
        }

        public void setBusinessLicenceDate(String businessLicenceDate) {
            this.businessLicenceDate = businessLicenceDate;
        }

        public String getBusinessLicenceDate() {
            return businessLicenceDate;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setIdCardNum(String idCardNum) {
            this.idCardNum = idCardNum;
        }

        public String getIdCardNum() {
            return idCardNum;
        }

        public void setBusinessLicenceId(String businessLicenceId) {
            this.businessLicenceId = businessLicenceId;
        }

        public String getBusinessLicenceId() {
            return businessLicenceId;
        }

        public void setBusinessStatus(Integer businessStatus) {
            this.businessStatus = businessStatus;
        }

        public Integer getBusinessStatus() {
            return businessStatus;
        }

    }

    /**
     * User account and filter values for one user. Besides single values it holds two array
     * fields, shopIds and idList, whose accessors hand the same array object back and forth with
     * the caller.
     */
    public class UserDTO {

        /**
         * shopId is one boxed Integer while shopIds is a long array; neither is derived from the
         * other, so setting one does not update the other.
         */
        private Integer shopId;
        private Integer isImport;
        private String lastLoginTime;
        private String auditor;
        private Integer deleted;
        private String servicewdno;
        private String auditRemark;
        private String nickname;
        /**
         * uid is separate from UserInfoDTO.userId, and nothing here keeps the two equal when
         * either is set.
         */
        private Integer uid;
        /**
         * auditorBegin/auditorEnd and createTimeBegin/createTimeEnd are independent String pairs.
         * Nothing checks that a begin value precedes its end value or that both halves of a pair
         * are set.
         */
        private String auditorEnd;
        private String umobile;
        /**
         * password_salt and passwordSalt are two distinct fields, each with its own accessor pair
         * (getPassword_salt and getPasswordSalt). Writing one leaves the other unchanged, so code
         * must choose one consistently.
         */
        private String password_salt;
        /**
         * failedLoginCount is only stored and returned here; nothing in this class increments,
         * resets or bounds it.
         */
        private Integer failedLoginCount;
        private Integer distributorType;
        private String userJobNumber;
        private String companyProvinces;
        private String passwordSalt;
        private String created;
        private String auditTime;
        private String companyCity;
        private String updated;
        private String userEmail;
        private Integer isHavePayPassword;
        private Integer paymentStatus;
        private String uname;
        private String companyAddr;
        private String securityLevel;
        /**
         * userstatus and usertype are written in lower case in both the fields and their accessors
         * (getUserstatus, getUsertype); name-based mappings must match that spelling.
         */
        private Integer userstatus;
        private String workUnit;
        private String linkPhoneNum;
        /**
         * flag and dataFlag are two separate Strings with no shown relation; setting one does not
         * affect the other.
         */
        private String flag;
        private Integer distributorStatus;
        /**
         * The array is held by reference, so a later write by the caller such as shopIds[0] = 5 is
         * visible through getShopIds. A null array stays null rather than becoming empty.
         */
        private long[] shopIds;
        private String auditorBegin;
        private String linkMan;
        private String division;
        private Integer auditStatus;
        private String department;
        private String dataFlag;
        private String viptype;
        private String createTimeEnd;
        private String leader;
        private String departmentValue;
        private Integer quickType;
        private String createTimeBegin;
        private String companyName;
        private String userAuditStatusLabel;
        private String companyArea;
        private Integer parentId;
        private Integer usertype;
        private String emptype;
        private String empId;
        private String password;
        /**
         * Stored exactly as given, with no check against a set of column names; whatever later
         * reads it receives the raw String.
         */
        private String orderByColumn;
        /**
         * idList is a String array while shopIds is a long array, so ids passed through the two
         * fields do not share an element type.
         */
        private String[] idList;

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public Integer getUid() {
            return uid;
        }

        public void setAuditor(String auditor) {
            this.auditor = auditor;
        }

        public String getAuditor() {
            return auditor;
        }

        public void setOrderByColumn(String orderByColumn) {
            this.orderByColumn = orderByColumn;
        }

        public String getOrderByColumn() {
            return orderByColumn;
        }

        public void setCompanyAddr(String companyAddr) {
            this.companyAddr = companyAddr;
        }

        public String getCompanyAddr() {
            return companyAddr;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getEmpId() {
            return empId;
        }

        public void setWorkUnit(String workUnit) {
            this.workUnit = workUnit;
        }

        public String getWorkUnit() {
            return workUnit;
        }

        /**
         * Keeps the caller's array itself, so later writes to it by the caller change what
         * getIdList returns.
         */
        public void setIdList(String[] idList) {
            this.idList = idList;
        }

        /**
         * Returns the internal array, not a copy; changing its elements changes this object's
         * state.
         */
        public String[] getIdList() {
            return idList;
        }

        public void setIsHavePayPassword(Integer isHavePayPassword) {
            this.isHavePayPassword = isHavePayPassword;
        }

        public Integer getIsHavePayPassword() {
            return isHavePayPassword;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPassword() {
            return password;
        }

        public void setFailedLoginCount(Integer failedLoginCount) {
            this.failedLoginCount = failedLoginCount;
        }

        public Integer getFailedLoginCount() {
            return failedLoginCount;
        }

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        public void setCompanyArea(String companyArea) {
            this.companyArea = companyArea;
        }

        public String getCompanyArea() {
            return companyArea;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCreated() {
            return created;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public String getUpdated() {
            return updated;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setShopId(Integer shopId) {
            this.shopId = shopId;
        }

        public Integer getShopId() {
            return shopId;
        }

        public void setServicewdno(String servicewdno) {
            this.servicewdno = servicewdno;
        }

        public String getServicewdno() {
            return servicewdno;
        }

        /**
         * Writes only password_salt; passwordSalt, set through setPasswordSalt, is not touched.
         */
        public void setPassword_salt(String password_salt) {
            this.password_salt = password_salt;
        }

        public String getPassword_salt() {
            return password_salt;
        }

        public void setQuickType(Integer quickType) {
            this.quickType = quickType;
        }

        public Integer getQuickType() {
            return quickType;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getUname() {
            return uname;
        }

        public void setDepartmentValue(String departmentValue) {
            this.departmentValue = departmentValue;
        }

        public String getDepartmentValue() {
            return departmentValue;
        }

        public void setPaymentStatus(Integer paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public Integer getPaymentStatus() {
            return paymentStatus;
        }

        public void setLinkPhoneNum(String linkPhoneNum) {
            this.linkPhoneNum = linkPhoneNum;
        }

        public String getLinkPhoneNum() {
            return linkPhoneNum;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setDeleted(Integer deleted) {
            this.deleted = deleted;
        }

        public Integer getDeleted() {
            return deleted;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getFlag() {
            return flag;
        }

        public void setSecurityLevel(String securityLevel) {
            this.securityLevel = securityLevel;
        }

        public String getSecurityLevel() {
            return securityLevel;
        }

        public void setUserAuditStatusLabel(String userAuditStatusLabel) {
            this.userAuditStatusLabel = userAuditStatusLabel;
        }

        public String getUserAuditStatusLabel() {
            return userAuditStatusLabel;
        }

        public void setAuditorBegin(String auditorBegin) {
            this.auditorBegin = auditorBegin;
        }

        public String getAuditorBegin() {
            return auditorBegin;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getDepartment() {
            return department;
        }

        public void setCreateTimeEnd(String createTimeEnd) {
            this.createTimeEnd = createTimeEnd;
        }

        public String getCreateTimeEnd() {
            return createTimeEnd;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public void setIsImport(Integer isImport) {
            this.isImport = isImport;
        }

        public Integer getIsImport() {
            return isImport;
        }

        public void setDistributorType(Integer distributorType) {
            this.distributorType = distributorType;
        }

        public Integer getDistributorType() {
            return distributorType;
        }

        public void setParentId(Integer parentId) {
            this.parentId = parentId;
        }

        public Integer getParentId() {
            return parentId;
        }

        public void setDivision(String division) {
            this.division = division;
        }

        public String getDivision() {
            return division;
        }

        /**
         * Writes only passwordSalt; password_salt keeps whatever value it held before.
         */
        public void setPasswordSalt(String passwordSalt) {
            this.passwordSalt = passwordSalt;
        }

        public String getPasswordSalt() {
            return passwordSalt;
        }

        public void setUserJobNumber(String userJobNumber) {
            this.userJobNumber = userJobNumber;
        }

        public String getUserJobNumber() {
            return userJobNumber;
        }

        public void setLeader(String leader) {
            this.leader = leader;
        }

        public String getLeader() {
            return leader;
        }

        public void setCreateTimeBegin(String createTimeBegin) {
            this.createTimeBegin = createTimeBegin;
        }

        public String getCreateTimeBegin() {
            return createTimeBegin;
        }

        public void setDistributorStatus(Integer distributorStatus) {
            this.distributorStatus = distributorStatus;
        }

        public Integer getDistributorStatus() {
            return distributorStatus;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setEmptype(String emptype) {
            this.emptype = emptype;
        }

        public String getEmptype() {
            return emptype;
        }

        public void setCompanyCity(String companyCity) {
            this.companyCity = companyCity;
        }

        public String getCompanyCity() {
            return companyCity;
        }

        public void setUmobile(String umobile) {
            this.umobile = umobile;
        }

        public String getUmobile() {
            return umobile;
        }

        public void setUsertype(Integer usertype) {
            this.usertype = usertype;
        }

        public Integer getUsertype() {
            return usertype;
        }

        /**
         * Stores the reference without copying. Passing an empty array and passing null leave
         * distinct states that getShopIds reports as given.
         */
        public void setShopIds(long[] shopIds) {
            this.shopIds = shopIds;
        }

        public long[] getShopIds() {
            return shopIds;
        }

        public void setDataFlag(String dataFlag) {
            this.dataFlag = dataFlag;
        }

        public String getDataFlag() {
            return dataFlag;
        }

        public void setViptype(String viptype) {
            this.viptype = viptype;
        }

        public String getViptype() {
            return viptype;
        }

        public void setUserstatus(Integer userstatus) {
            this.userstatus = userstatus;
        }

        public Integer getUserstatus() {
            return userstatus;
        }

        public void setAuditorEnd(String auditorEnd) {
            this.auditorEnd = auditorEnd;
        }

        public String getAuditorEnd() {
            return auditorEnd;
        }

        public void setCompanyProvinces(String companyProvinces) {
            this.companyProvinces = companyProvinces;
        }

        public String getCompanyProvinces() {
            return companyProvinces;
        }

    }

    /**
     * Account identifiers and one state value for the accounts named in its fields. accountState
     * and accountStateLabel are set through separate setters and can disagree.
     */
    public class UserCiticDTO {

        private Integer accountState;
        /**
         * All four account fields are plain Strings with no format rule. An empty String and null
         * are kept as different values.
         */
        private String buyerFinancingAccount;
        private String accountStateLabel;
        private String sellerFrozenAccount;
        private String buyerPaysAccount;
        private String auditRemark;
        private String sellerWithdrawsCashAccount;

        public void setBuyerFinancingAccount(String buyerFinancingAccount) {
            this.buyerFinancingAccount = buyerFinancingAccount;
        }

        public String getBuyerFinancingAccount() {
            return buyerFinancingAccount;
        }

        public void setAccountState(Integer accountState) {
            this.accountState = accountState;
        }

        public Integer getAccountState() {
            return accountState;
        }

        public void setBuyerPaysAccount(String buyerPaysAccount) {
            this.buyerPaysAccount = buyerPaysAccount;
        }

        public String getBuyerPaysAccount() {
            return buyerPaysAccount;
        }

        public void setAccountStateLabel(String accountStateLabel) {
            this.accountStateLabel = accountStateLabel;
        }

        public String getAccountStateLabel() {
            return accountStateLabel;
        }

        public void setSellerWithdrawsCashAccount(String sellerWithdrawsCashAccount) {
            this.sellerWithdrawsCashAccount = sellerWithdrawsCashAccount;
        }

        public String getSellerWithdrawsCashAccount() {
            return sellerWithdrawsCashAccount;
        }

        public void setSellerFrozenAccount(String sellerFrozenAccount) {
            this.sellerFrozenAccount = sellerFrozenAccount;
        }

        public String getSellerFrozenAccount() {
            return sellerFrozenAccount;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

    }

    /**
     * Hub linking every other group type. Each link is a plain reference that starts as null, so
     * readers must check every step. For example, getUserInfoDTO().getUserTaxDTO().getTaxStatus()
     * throws NullPointerException if either of the first two calls returns null.
     */
    public class UserInfoDTO {

        /**
         * The list is stored as given. Adding to the list that was passed in changes what
         * getUserAuditLogList returns, and a null list and an empty list remain different values.
         */
        private List<UserAuditLogList> userAuditLogList;
        private UserAccountDTO userAccountDTO;
        private Integer extendId;
        private UserCiticDTO userCiticDTO;
        private UserDTO userDTO;
        /**
         * isHaveBuyerPaysAccount and isHaveSellerCashAccount are Strings set on their own. They
         * are not derived from UserCiticDTO.buyerPaysAccount or sellerWithdrawsCashAccount, so
         * filling those accounts does not update these fields.
         */
        private String isHaveBuyerPaysAccount;
        /**
         * userId here is independent of userDTO.uid and of each audit entry's userId; nothing
         * keeps them equal.
         */
        private Integer userId;
        private String isHaveSellerCashAccount;
        private UserManageDTO userManageDTO;
        private UserBusinessDTO userBusinessDTO;
        private UserTaxDTO userTaxDTO;
        private UserOrganizationDTO userOrganizationDTO;
        /**
         * userType is a String here, unlike the Integer userType in UserAuditLogList and the
         * Integer usertype in UserDTO.
         */
        private String userType;

        /**
         * Replaces the whole list reference. Entries added through an earlier list are no longer
         * reachable from this object after the call.
         */
        public void setUserAuditLogList(List<UserAuditLogList> userAuditLogList) {
            this.userAuditLogList = userAuditLogList;
        }

        public List<UserAuditLogList> getUserAuditLogList() {
            return userAuditLogList;
        }

        public void setUserAccountDTO(UserAccountDTO userAccountDTO) {
            this.userAccountDTO = userAccountDTO;
        }

        public UserAccountDTO getUserAccountDTO() {
            return userAccountDTO;
        }

        public void setExtendId(Integer extendId) {
            this.extendId = extendId;
        }

        public Integer getExtendId() {
            return extendId;
        }

        public void setUserCiticDTO(UserCiticDTO userCiticDTO) {
            this.userCiticDTO = userCiticDTO;
        }

        public UserCiticDTO getUserCiticDTO() {
            return userCiticDTO;
        }

        public void setUserDTO(UserDTO userDTO) {
            this.userDTO = userDTO;
        }

        public UserDTO getUserDTO() {
            return userDTO;
        }

        public void setIsHaveBuyerPaysAccount(String isHaveBuyerPaysAccount) {
            this.isHaveBuyerPaysAccount = isHaveBuyerPaysAccount;
        }

        public String getIsHaveBuyerPaysAccount() {
            return isHaveBuyerPaysAccount;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setIsHaveSellerCashAccount(String isHaveSellerCashAccount) {
            this.isHaveSellerCashAccount = isHaveSellerCashAccount;
        }

        public String getIsHaveSellerCashAccount() {
            return isHaveSellerCashAccount;
        }

        public void setUserManageDTO(UserManageDTO userManageDTO) {
            this.userManageDTO = userManageDTO;
        }

        public UserManageDTO getUserManageDTO() {
            return userManageDTO;
        }

        public void setUserBusinessDTO(UserBusinessDTO userBusinessDTO) {
            this.userBusinessDTO = userBusinessDTO;
        }

        public UserBusinessDTO getUserBusinessDTO() {
            return userBusinessDTO;
        }

        public void setUserTaxDTO(UserTaxDTO userTaxDTO) {
            this.userTaxDTO = userTaxDTO;
        }

        public UserTaxDTO getUserTaxDTO() {
            return userTaxDTO;
        }

        public void setUserOrganizationDTO(UserOrganizationDTO userOrganizationDTO) {
            this.userOrganizationDTO = userOrganizationDTO;
        }

        public UserOrganizationDTO getUserOrganizationDTO() {
            return userOrganizationDTO;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getUserType() {
            return userType;
        }

    }

    /**
     * Bank account data group. isCiticBank is a boxed Integer stored apart from bankName, so
     * nothing here derives one from the other.
     */
    public class UserAccountDTO {

        private String bankName;
        /**
         * bankAccountStatusLabel and bankAccountStatus are set separately; changing the number
         * leaves the label as it was.
         */
        private String bankAccountStatusLabel;
        private Integer bankAccountStatus;
        private String auditRemark;
        private Integer isCiticBank;
        private String bankAccountName;
        private String bankBranchJointLine;
        /**
         * bankBranchIsLocated and bankBranchJointLine are Strings with no format rule, accepted as
         * given including empty and null.
         */
        private String bankBranchIsLocated;
        private String bankAccount;
        private String bankAccountPermitsPicSrc;

        public void setBankBranchIsLocated(String bankBranchIsLocated) {
            this.bankBranchIsLocated = bankBranchIsLocated;
        }

        public String getBankBranchIsLocated() {
            return bankBranchIsLocated;
        }

        public void setBankBranchJointLine(String bankBranchJointLine) {
            this.bankBranchJointLine = bankBranchJointLine;
        }

        public String getBankBranchJointLine() {
            return bankBranchJointLine;
        }

        public void setBankAccountStatusLabel(String bankAccountStatusLabel) {
            this.bankAccountStatusLabel = bankAccountStatusLabel;
        }

        public String getBankAccountStatusLabel() {
            return bankAccountStatusLabel;
        }

        public void setBankAccountPermitsPicSrc(String bankAccountPermitsPicSrc) {
            this.bankAccountPermitsPicSrc = bankAccountPermitsPicSrc;
        }

        public String getBankAccountPermitsPicSrc() {
            return bankAccountPermitsPicSrc;
        }

        public void setIsCiticBank(Integer isCiticBank) {
            this.isCiticBank = isCiticBank;
        }

        public Integer getIsCiticBank() {
            return isCiticBank;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankAccountStatus(Integer bankAccountStatus) {
            this.bankAccountStatus = bankAccountStatus;
        }

        public Integer getBankAccountStatus() {
            return bankAccountStatus;
        }

        public void setBankAccountName(String bankAccountName) {
            this.bankAccountName = bankAccountName;
        }

        public String getBankAccountName() {
            return bankAccountName;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

    }

    /**
     * Organization data group. organizationStatus and organizationStatusLabel follow the same
     * pattern as the other groups: they are independent fields with no syncing between them.
     */
    public class UserOrganizationDTO {

        private String organizationPicSrc;
        /**
         * userfulTime is kept in its written spelling in the field and both accessors, and it
         * holds its value as an unparsed String.
         */
        private String userfulTime;
        private String organizationStatusLabel;
        private Integer organizationStatus;
        private String organizationId;
        private String auditRemark;

        public void setOrganizationStatus(Integer organizationStatus) {
            this.organizationStatus = organizationStatus;
        }

        public Integer getOrganizationStatus() {
            return organizationStatus;
        }

        public void setUserfulTime(String userfulTime) {
            this.userfulTime = userfulTime;
        }

        public String getUserfulTime() {
            return userfulTime;
        }

        public void setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
        }

        public String getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationPicSrc(String organizationPicSrc) {
            this.organizationPicSrc = organizationPicSrc;
        }

        public String getOrganizationPicSrc() {
            return organizationPicSrc;
        }

        public void setOrganizationStatusLabel(String organizationStatusLabel) {
            this.organizationStatusLabel = organizationStatusLabel;
        }

        public String getOrganizationStatusLabel() {
            return organizationStatusLabel;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

    }

    /**
     * Manage data group. All eight fields are Strings, including userManageStatus, which, unlike
     * the status fields of the other groups, is not an Integer and has no label partner.
     */
    public class UserManageDTO {

        private String userManageStatus;
        private String erpType;
        private String isHaveEbusiness;
        private String homePage;
        private String webOperaPeo;
        private String auditRemark;
        /**
         * saleNum holds a number as text, so any arithmetic on it needs parsing, which fails on
         * empty or non-numeric content.
         */
        private String saleNum;
        private String dealerType;

        public void setDealerType(String dealerType) {
            this.dealerType = dealerType;
        }

        public String getDealerType() {
            return dealerType;
        }

        public void setUserManageStatus(String userManageStatus) {
            this.userManageStatus = userManageStatus;
        }

        public String getUserManageStatus() {
            return userManageStatus;
        }

        public void setErpType(String erpType) {
            this.erpType = erpType;
        }

        public String getErpType() {
            return erpType;
        }

        /**
         * isHaveEbusiness is a String rather than a Boolean; no particular values are enforced
         * when it is set.
         */
        public void setIsHaveEbusiness(String isHaveEbusiness) {
            this.isHaveEbusiness = isHaveEbusiness;
        }

        public String getIsHaveEbusiness() {
            return isHaveEbusiness;
        }

        public void setWebOperaPeo(String webOperaPeo) {
            this.webOperaPeo = webOperaPeo;
        }

        public String getWebOperaPeo() {
            return webOperaPeo;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public void setHomePage(String homePage) {
            this.homePage = homePage;
        }

        public String getHomePage() {
            return homePage;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

    }

}
