/*
 * Groups user, company, audit and account values in one mutable bean where each field has a paired
 * setter and getter, and no method validates, converts or links one field to another. With no
 * declared constructor, the implicit no-arg one leaves int fields at 0 and String and List fields
 * null until a setter runs. All meaning comes from callers, so times, statuses and flags are held
 * exactly as last set.
 */
package com.talveren.server.request;

import java.util.List;

public class UserDTO {
    private String auditRemark;

    /**
     * A primitive int, so an unset status reads as 0 and cannot be told apart from an explicit 0;
     * the same holds for every int field below.
     */
    private int auditStatus;

    /**
     * Times here are kept as Strings exactly as set; this class parses nothing, so any format is
     * whatever callers agree on.
     */
    private String auditTime;

    private String auditor;

    /**
     * auditorBegin and auditorEnd are independent Strings; nothing here checks that both are set
     * or that one comes before the other.
     */
    private String auditorBegin;

    private String auditorEnd;

    private String companyAddr;

    private String companyArea;

    private String companyCity;

    private String companyName;

    private String companyProvinces;

    /**
     * Same for createTimeBegin and createTimeEnd: two unrelated fields with no ordering check
     * between them.
     */
    private String createTimeBegin;

    private String createTimeEnd;

    private String created;

    private String dataFlag;

    /**
     * Defaults to 0 when never set, so a fresh instance reads as whatever 0 means to callers.
     */
    private int deleted;

    private String department;

    private String departmentValue;

    /**
     * distributorStatus and distributorType are ints with no range check here; any value, negative
     * included, is stored.
     */
    private int distributorStatus;

    private int distributorType;

    private String division;

    private String empId;

    private String emptype;

    /**
     * Plain int with no bounds; this class never increments or resets it, so counting is left to
     * callers.
     */
    private int failedLoginCount;

    private String flag;

    /**
     * Null until setIdList runs; the setter keeps the caller's list reference rather than a copy.
     */
    private List<String> idList;

    /**
     * An int rather than a boolean, with accessors named getIsHavePayPassword and
     * setIsHavePayPassword, so bean introspection sees a property called isHavePayPassword.
     */
    private int isHavePayPassword;

    /**
     * isImport, like isHavePayPassword, is an int flag; nothing here restricts it to 0 and 1.
     */
    private int isImport;

    private String lastLoginTime;

    private String leader;

    private String linkMan;

    private String linkPhoneNum;

    private String nickname;

    /**
     * Free text stored as given; no check here limits it to any set of column names.
     */
    private String orderByColumn;

    /**
     * parentId is an int, so absence cannot be null here and must be carried by some int value
     * agreed with callers.
     */
    private int parentId;

    /**
     * Stored exactly as passed in; this class does no hashing or encoding of it.
     */
    private String password;

    private String passwordSalt;

    /**
     * A separate field from passwordSalt with its own accessors; writing one leaves the other
     * unchanged, so reader and writer must use the same pair.
     */
    private String password_salt;

    private int paymentStatus;

    private int quickType;

    private String securityLevel;

    private String servicewdno;

    private int shopId;

    /**
     * Elements are boxed Integers, so a null element throws NullPointerException if a caller
     * unboxes it to int.
     */
    private List<Integer> shopIds;

    /**
     * Stays 0 on a fresh instance, which callers must not confuse with an id that is really 0.
     */
    private int uid;

    private String umobile;

    private String uname;

    private String updated;

    /**
     * Held separately from auditStatus; setting one never updates the other, so the label can fall
     * out of step with the number.
     */
    private String userAuditStatusLabel;

    private String userEmail;

    private String userJobNumber;

    /**
     * userstatus and usertype are raw ints; this class defines no allowed values or mapping for
     * them.
     */
    private int userstatus;

    private int usertype;

    /**
     * A String, unlike the int status and type fields, so it can be null.
     */
    private String viptype;

    private String workUnit;

    public void setAuditRemark(String auditRemark) {
     this.auditRemark = auditRemark;
     }
     public String getAuditRemark() {
     return auditRemark;
     }

    public void setAuditStatus(int auditStatus) {
     this.auditStatus = auditStatus;
     }
     public int getAuditStatus() {
     return auditStatus;
     }

    public void setAuditTime(String auditTime) {
     this.auditTime = auditTime;
     }
     public String getAuditTime() {
     return auditTime;
     }

    public void setAuditor(String auditor) {
     this.auditor = auditor;
     }
     public String getAuditor() {
     return auditor;
     }

    public void setAuditorBegin(String auditorBegin) {
     this.auditorBegin = auditorBegin;
     }
     public String getAuditorBegin() {
     return auditorBegin;
     }

    public void setAuditorEnd(String auditorEnd) {
     this.auditorEnd = auditorEnd;
     }
     public String getAuditorEnd() {
     return auditorEnd;
     }

    public void setCompanyAddr(String companyAddr) {
     this.companyAddr = companyAddr;
     }
     public String getCompanyAddr() {
     return companyAddr;
     }

    public void setCompanyArea(String companyArea) {
     this.companyArea = companyArea;
     }
     public String getCompanyArea() {
     return companyArea;
     }

    public void setCompanyCity(String companyCity) {
     this.companyCity = companyCity;
     }
     public String getCompanyCity() {
     return companyCity;
     }

    public void setCompanyName(String companyName) {
     this.companyName = companyName;
     }
     public String getCompanyName() {
     return companyName;
     }

    public void setCompanyProvinces(String companyProvinces) {
     this.companyProvinces = companyProvinces;
     }
     public String getCompanyProvinces() {
     return companyProvinces;
     }

    public void setCreateTimeBegin(String createTimeBegin) {
     this.createTimeBegin = createTimeBegin;
     }
     public String getCreateTimeBegin() {
     return createTimeBegin;
     }

    public void setCreateTimeEnd(String createTimeEnd) {
     this.createTimeEnd = createTimeEnd;
     }
     public String getCreateTimeEnd() {
     return createTimeEnd;
     }

    public void setCreated(String created) {
     this.created = created;
     }
     public String getCreated() {
     return created;
     }

    public void setDataFlag(String dataFlag) {
     this.dataFlag = dataFlag;
     }
     public String getDataFlag() {
     return dataFlag;
     }

    public void setDeleted(int deleted) {
     this.deleted = deleted;
     }
     public int getDeleted() {
     return deleted;
     }

    public void setDepartment(String department) {
     this.department = department;
     }
     public String getDepartment() {
     return department;
     }

    public void setDepartmentValue(String departmentValue) {
     this.departmentValue = departmentValue;
     }
     public String getDepartmentValue() {
     return departmentValue;
     }

    public void setDistributorStatus(int distributorStatus) {
     this.distributorStatus = distributorStatus;
     }
     public int getDistributorStatus() {
     return distributorStatus;
     }

    public void setDistributorType(int distributorType) {
     this.distributorType = distributorType;
     }
     public int getDistributorType() {
     return distributorType;
     }

    public void setDivision(String division) {
     this.division = division;
     }
     public String getDivision() {
     return division;
     }

    public void setEmpId(String empId) {
     this.empId = empId;
     }
     public String getEmpId() {
     return empId;
     }

    public void setEmptype(String emptype) {
     this.emptype = emptype;
     }
     public String getEmptype() {
     return emptype;
     }

    public void setFailedLoginCount(int failedLoginCount) {
     this.failedLoginCount = failedLoginCount;
     }
     public int getFailedLoginCount() {
     return failedLoginCount;
     }

    public void setFlag(String flag) {
     this.flag = flag;
     }
     public String getFlag() {
     return flag;
     }

    /**
     * Assigns the reference directly, so later changes to the caller's list show through
     * getIdList, which returns that same list.
     */
    public void setIdList(List<String> idList) {
     this.idList = idList;
     }
     public List<String> getIdList() {
     return idList;
     }

    public void setIsHavePayPassword(int isHavePayPassword) {
     this.isHavePayPassword = isHavePayPassword;
     }
     public int getIsHavePayPassword() {
     return isHavePayPassword;
     }

    public void setIsImport(int isImport) {
     this.isImport = isImport;
     }
     public int getIsImport() {
     return isImport;
     }

    public void setLastLoginTime(String lastLoginTime) {
     this.lastLoginTime = lastLoginTime;
     }
     public String getLastLoginTime() {
     return lastLoginTime;
     }

    public void setLeader(String leader) {
     this.leader = leader;
     }
     public String getLeader() {
     return leader;
     }

    public void setLinkMan(String linkMan) {
     this.linkMan = linkMan;
     }
     public String getLinkMan() {
     return linkMan;
     }

    public void setLinkPhoneNum(String linkPhoneNum) {
     this.linkPhoneNum = linkPhoneNum;
     }
     public String getLinkPhoneNum() {
     return linkPhoneNum;
     }

    public void setNickname(String nickname) {
     this.nickname = nickname;
     }
     public String getNickname() {
     return nickname;
     }

    public void setOrderByColumn(String orderByColumn) {
     this.orderByColumn = orderByColumn;
     }
     public String getOrderByColumn() {
     return orderByColumn;
     }

    public void setParentId(int parentId) {
     this.parentId = parentId;
     }
     public int getParentId() {
     return parentId;
     }

    public void setPassword(String password) {
     this.password = password;
     }
     public String getPassword() {
     return password;
     }

    public void setPasswordSalt(String passwordSalt) {
     this.passwordSalt = passwordSalt;
     }
     public String getPasswordSalt() {
     return passwordSalt;
     }

    /**
     * Sets only password_salt; getPasswordSalt keeps returning the other field.
     */
    public void setPassword_salt(String password_salt) {
     this.password_salt = password_salt;
     }
     public String getPassword_salt() {
     return password_salt;
     }

    public void setPaymentStatus(int paymentStatus) {
     this.paymentStatus = paymentStatus;
     }
     public int getPaymentStatus() {
     return paymentStatus;
     }

    public void setQuickType(int quickType) {
     this.quickType = quickType;
     }
     public int getQuickType() {
     return quickType;
     }

    public void setSecurityLevel(String securityLevel) {
     this.securityLevel = securityLevel;
     }
     public String getSecurityLevel() {
     return securityLevel;
     }

    public void setServicewdno(String servicewdno) {
     this.servicewdno = servicewdno;
     }
     public String getServicewdno() {
     return servicewdno;
     }

    public void setShopId(int shopId) {
     this.shopId = shopId;
     }
     public int getShopId() {
     return shopId;
     }

    /**
     * Like setIdList, keeps the given list itself, so this object and the caller share one mutable
     * list.
     */
    public void setShopIds(List<Integer> shopIds) {
     this.shopIds = shopIds;
     }
     public List<Integer> getShopIds() {
     return shopIds;
     }

    public void setUid(int uid) {
     this.uid = uid;
     }
     public int getUid() {
     return uid;
     }

    public void setUmobile(String umobile) {
     this.umobile = umobile;
     }
     public String getUmobile() {
     return umobile;
     }

    public void setUname(String uname) {
     this.uname = uname;
     }
     public String getUname() {
     return uname;
     }

    public void setUpdated(String updated) {
     this.updated = updated;
     }
     public String getUpdated() {
     return updated;
     }

    public void setUserAuditStatusLabel(String userAuditStatusLabel) {
     this.userAuditStatusLabel = userAuditStatusLabel;
     }
     public String getUserAuditStatusLabel() {
     return userAuditStatusLabel;
     }

    public void setUserEmail(String userEmail) {
     this.userEmail = userEmail;
     }
     public String getUserEmail() {
     return userEmail;
     }

    public void setUserJobNumber(String userJobNumber) {
     this.userJobNumber = userJobNumber;
     }
     public String getUserJobNumber() {
     return userJobNumber;
     }

    public void setUserstatus(int userstatus) {
     this.userstatus = userstatus;
     }
     public int getUserstatus() {
     return userstatus;
     }

    public void setUsertype(int usertype) {
     this.usertype = usertype;
     }
     public int getUsertype() {
     return usertype;
     }

    public void setViptype(String viptype) {
     this.viptype = viptype;
     }
     public String getViptype() {
     return viptype;
     }

    public void setWorkUnit(String workUnit) {
     this.workUnit = workUnit;
     }
     /**
      * Last accessor pair; like every other here, it returns the field as last set, or null if
      * never set.
      */
     public String getWorkUnit() {
     return workUnit;
     }

}
