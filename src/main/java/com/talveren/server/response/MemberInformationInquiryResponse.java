/*
 * Carries the outcome of one member query as a tree of mutable beans. At the top sit a numeric
 * code, a message and a ResultBean. That ResultBean holds a coupon count, a credit balance, one
 * user record with its own sub-records, consumption totals, a list of addresses and a list of
 * order item lines, each of which may carry gifts. Every type is a static nested class with the
 * implicit no-argument constructor and a plain getter/setter pair per field, so an instance is
 * filled by setters and read back by getters with no validation, parsing or derived values in
 * between. toString walks the same tree, each level delegating to the next.
 */
package com.talveren.server.response;

import java.util.List;

/**
 * 会员信息查询
 */
public class MemberInformationInquiryResponse {

    /**
     * Defaults to 0 until setCode runs, so a response whose code was never set cannot be told
     * apart from one explicitly set to 0. Nothing in this class gives the number a meaning or
     * checks its range.
     */
    private int code;
    /**
     * Null until set. toString wraps it in single quotes, so a null message prints as
     * message='null', which looks the same as the four-letter string "null".
     */
    private String message;
    /**
     * Root of everything below the status fields. It stays null until setResult is called, and a
     * caller walking result.getUserInfo() or similar must check each level for null, because no
     * level creates its children.
     */
    private ResultBean result;
    /**
     * Returns the primitive field directly, so it cannot be null; an unset code reads as 0.
     */
    public int getCode() {
        return code;
    }

    /**
     * Stores any int, negative values included, and does no range check or mapping to messages.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored reference; no default text is substituted when the message is null.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Accepts null and empty strings alike; neither is rejected or normalised.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same ResultBean object that was stored, not a copy, so changes made through the
     * returned bean are visible through this response as well.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Keeps the caller's ResultBean by reference. Passing null detaches the whole result tree, and
     * later toString output shows result=null.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Builds the text by string concatenation, which calls result.toString() and from there the
     * toString of every nested bean. With code 1, message unset and no result, the output is
     * MemberInformationInquiryResponse{code=1, message='null', result=null}. Only the message is
     * quoted, which matters to anyone parsing these lines from logs.
     */
    @Override
    public String toString() {
        return "MemberInformationInquiryResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Payload of a response: two primitive counters, two single sub-beans and two lists. It is
     * static, so it can be created on its own as new MemberInformationInquiryResponse.ResultBean()
     * without an enclosing response. Like the other beans here, it does not override equals or
     * hashCode, so two beans with identical fields are still unequal and hash by identity.
     */
    public static class ResultBean {

        /**
         * Primitive int, so an absent value reads as 0 and a null cannot be stored. Values above
         * 2147483647 cannot be held.
         */
        private int couponNum;
        /**
         * Primitive long, so it holds values well past the int range (for example 3000000000) and
         * defaults to 0 rather than null. No unit or scale is applied here.
         */
        private long credit;
        /**
         * Single user record with its own nested sub-records; null until set and not created
         * lazily by the getter.
         */
        private UserInfoBean userInfo;
        /**
         * Consumption summary whose numeric-looking contents are all strings; null until set.
         */
        private VipConsumeInfoBean vipConsumeInfo;
        /**
         * Reference to a caller-supplied list that may be null, empty or contain null elements. No
         * ordering, uniqueness or default-entry rule is enforced here.
         */
        private List<AddressInfoBean> addressInfo;
        /**
         * Order line entries held by reference. Duplicates and null elements are kept as given
         * because the setter does no filtering.
         */
        private List<ItemListBean> itemList;

        /**
         * Returns the primitive count; reads 0 both when no coupons were reported and when the
         * field was never set.
         */
        public int getCouponNum() {
            return couponNum;
        }

        /**
         * Accepts any int including negatives; no clamping is done.
         */
        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        /**
         * Returns the long as stored; callers doing arithmetic with it stay in long range unless
         * they narrow it.
         */
        public long getCredit() {
            return credit;
        }

        /**
         * Stores the value unchanged. An int argument widens to long automatically, so
         * setCredit(150) stores 150L.
         */
        public void setCredit(long credit) {
            this.credit = credit;
        }

        /**
         * Returns the stored UserInfoBean itself, so edits to its sub-records change this result
         * in place.
         */
        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * Replaces the whole user record at once; the previous UserInfoBean is not merged with the
         * new one.
         */
        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Returns null when no consumption summary was set; no empty placeholder is built.
         */
        public VipConsumeInfoBean getVipConsumeInfo() {
            return vipConsumeInfo;
        }

        /**
         * Stores the reference as passed, null included.
         */
        public void setVipConsumeInfo(VipConsumeInfoBean vipConsumeInfo) {
            this.vipConsumeInfo = vipConsumeInfo;
        }

        /**
         * Returns the very list held in the field, so adding or removing elements through it
         * changes this bean; if the list passed in was unmodifiable, such changes throw from the
         * list, not from here.
         */
        public List<AddressInfoBean> getAddressInfo() {
            return addressInfo;
        }

        /**
         * Keeps the caller's list object rather than copying it, so later changes the caller makes
         * to that list show up here too.
         */
        public void setAddressInfo(List<AddressInfoBean> addressInfo) {
            this.addressInfo = addressInfo;
        }

        /**
         * Same sharing rule as getAddressInfo: the returned list is the live field value, or null
         * if never set.
         */
        public List<ItemListBean> getItemList() {
            return itemList;
        }

        /**
         * Stores the list reference unchanged; an empty list and null stay distinct, printing as
         * [] and null respectively in toString (for standard java.util lists).
         */
        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * Prints both primitives and delegates the rest, none quoted. With couponNum 3, credit 150
         * and nothing else set, the result is ResultBean{couponNum=3, credit=150, userInfo=null,
         * vipConsumeInfo=null, addressInfo=null, itemList=null}. Lists print through their own
         * toString, which for java.util.ArrayList is a bracketed, comma-separated run of each
         * element's toString.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "couponNum=" + couponNum +
                    ", credit=" + credit +
                    ", userInfo=" + userInfo +
                    ", vipConsumeInfo=" + vipConsumeInfo +
                    ", addressInfo=" + addressInfo +
                    ", itemList=" + itemList +
                    '}';
        }

        /**
         * Aggregates one user: plain identifier strings plus seven single sub-records and one list
         * of audit entries. No field is computed from another, so userId here and the userId
         * inside each audit entry are separate values the code never compares.
         */
        public static class UserInfoBean {

            /**
             * Plain string held as given; toString prints it unquoted.
             */
            private String extendId;
            /**
             * Kept as a String even though the name reads like a flag, so any text can be stored
             * and nothing here converts it to a boolean. Because the type is String, its JavaBeans
             * accessor is getIsHaveBuyerPaysAccount, not an is-prefixed boolean getter.
             */
            private String isHaveBuyerPaysAccount;
            /**
             * Same String-typed treatment as isHaveBuyerPaysAccount; no value set is checked and
             * nothing ties it to the account fields in userCiticDTO.
             */
            private String isHaveSellerCashAccount;
            /**
             * Bank account sub-record; null until set and printed in full through its own
             * toString.
             */
            private UserAccountDTOBean userAccountDTO;
            /**
             * Business registration sub-record with about thirty string fields; null until set.
             */
            private UserBusinessDTOBean userBusinessDTO;
            /**
             * Holds the account-state sub-record; null until set.
             */
            private UserCiticDTOBean userCiticDTO;
            /**
             * Core user sub-record, the only one whose toString masks fields.
             */
            private UserDTOBean userDTO;
            /**
             * Stored and printed unquoted as a plain String; no numeric form is enforced.
             */
            private String userId;
            /**
             * Management sub-record; null until set.
             */
            private UserManageDTOBean userManageDTO;
            /**
             * Organization sub-record; null until set.
             */
            private UserOrganizationDTOBean userOrganizationDTO;
            /**
             * Tax sub-record; null until set.
             */
            private UserTaxDTOBean userTaxDTO;
            /**
             * Printed with quotes by this class's toString, while UserAuditLogListBean prints its
             * own userType unquoted; the two fields are unrelated in code.
             */
            private String userType;
            /**
             * List of audit entries held by reference; no ordering by date is applied, so entries
             * appear in whatever order they were added.
             */
            private List<UserAuditLogListBean> userAuditLogList;

            public String getExtendId() {
                return extendId;
            }

            public void setExtendId(String extendId) {
                this.extendId = extendId;
            }

            /**
             * Returns the raw string; any caller wanting a yes/no must interpret the text itself.
             */
            public String getIsHaveBuyerPaysAccount() {
                return isHaveBuyerPaysAccount;
            }

            public void setIsHaveBuyerPaysAccount(String isHaveBuyerPaysAccount) {
                this.isHaveBuyerPaysAccount = isHaveBuyerPaysAccount;
            }

            public String getIsHaveSellerCashAccount() {
                return isHaveSellerCashAccount;
            }

            public void setIsHaveSellerCashAccount(String isHaveSellerCashAccount) {
                this.isHaveSellerCashAccount = isHaveSellerCashAccount;
            }

            /**
             * Returns the shared sub-record, so a caller editing the bank fields through it
             * changes this UserInfoBean's state too.
             */
            public UserAccountDTOBean getUserAccountDTO() {
                return userAccountDTO;
            }

            public void setUserAccountDTO(UserAccountDTOBean userAccountDTO) {
                this.userAccountDTO = userAccountDTO;
            }

            public UserBusinessDTOBean getUserBusinessDTO() {
                return userBusinessDTO;
            }

            public void setUserBusinessDTO(UserBusinessDTOBean userBusinessDTO) {
                this.userBusinessDTO = userBusinessDTO;
            }

            public UserCiticDTOBean getUserCiticDTO() {
                return userCiticDTO;
            }

            public void setUserCiticDTO(UserCiticDTOBean userCiticDTO) {
                this.userCiticDTO = userCiticDTO;
            }

            /**
             * Returns the UserDTOBean that carries the password fields; whoever serialises it
             * other than through toString gets no masking from this code.
             */
            public UserDTOBean getUserDTO() {
                return userDTO;
            }

            public void setUserDTO(UserDTOBean userDTO) {
                this.userDTO = userDTO;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public UserManageDTOBean getUserManageDTO() {
                return userManageDTO;
            }

            public void setUserManageDTO(UserManageDTOBean userManageDTO) {
                this.userManageDTO = userManageDTO;
            }

            /**
             * Returns the stored organization record; null when unset.
             */
            public UserOrganizationDTOBean getUserOrganizationDTO() {
                return userOrganizationDTO;
            }

            public void setUserOrganizationDTO(UserOrganizationDTOBean userOrganizationDTO) {
                this.userOrganizationDTO = userOrganizationDTO;
            }

            public UserTaxDTOBean getUserTaxDTO() {
                return userTaxDTO;
            }

            public void setUserTaxDTO(UserTaxDTOBean userTaxDTO) {
                this.userTaxDTO = userTaxDTO;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            /**
             * Returns the live list or null; callers iterating it must handle both the null list
             * and null entries.
             */
            public List<UserAuditLogListBean> getUserAuditLogList() {
                return userAuditLogList;
            }

            /**
             * Keeps the caller's list object as is.
             */
            public void setUserAuditLogList(List<UserAuditLogListBean> userAuditLogList) {
                this.userAuditLogList = userAuditLogList;
            }

            /**
             * Concatenates all thirteen fields, nesting each sub-record's toString. Quotes
             * surround only isHaveBuyerPaysAccount, isHaveSellerCashAccount and userType, so an
             * unset userType prints as userType='null' while an unset userId prints as
             * userId=null.
             */
            @Override
            public String toString() {
                return "UserInfoBean{" +
                        "extendId=" + extendId +
                        ", isHaveBuyerPaysAccount='" + isHaveBuyerPaysAccount + '\'' +
                        ", isHaveSellerCashAccount='" + isHaveSellerCashAccount + '\'' +
                        ", userAccountDTO=" + userAccountDTO +
                        ", userBusinessDTO=" + userBusinessDTO +
                        ", userCiticDTO=" + userCiticDTO +
                        ", userDTO=" + userDTO +
                        ", userId=" + userId +
                        ", userManageDTO=" + userManageDTO +
                        ", userOrganizationDTO=" + userOrganizationDTO +
                        ", userTaxDTO=" + userTaxDTO +
                        ", userType='" + userType + '\'' +
                        ", userAuditLogList=" + userAuditLogList +
                        '}';
            }

            /**
             * Bank account details as strings: an account number and name, a status with a
             * separate label, branch data and a flag-like string. Status and label are independent
             * fields; setting one never updates the other.
             */
            public static class UserAccountDTOBean {

                private String auditRemark;
                /**
                 * Stored as a String, so leading zeros survive and no length or checksum rule is
                 * applied.
                 */
                private String bankAccount;
                private String bankAccountName;
                /**
                 * Holds a reference string to an image; nothing here loads or checks it.
                 */
                private String bankAccountPermitsPicSrc;
                /**
                 * Status kept as free text; the matching label in bankAccountStatusLabel is set
                 * separately and can disagree with it.
                 */
                private String bankAccountStatus;
                /**
                 * Display text stored alongside bankAccountStatus; no lookup derives it from the
                 * status.
                 */
                private String bankAccountStatusLabel;
                private String bankBranchIsLocated;
                private String bankBranchJointLine;
                private String bankName;
                /**
                 * String-typed flag; whatever value is given is stored without interpretation.
                 */
                private String isCiticBank;

                public String getAuditRemark() {
                    return auditRemark;
                }

                public void setAuditRemark(String auditRemark) {
                    this.auditRemark = auditRemark;
                }

                /**
                 * Returns the account number exactly as stored.
                 */
                public String getBankAccount() {
                    return bankAccount;
                }

                public void setBankAccount(String bankAccount) {
                    this.bankAccount = bankAccount;
                }

                public String getBankAccountName() {
                    return bankAccountName;
                }

                public void setBankAccountName(String bankAccountName) {
                    this.bankAccountName = bankAccountName;
                }

                public String getBankAccountPermitsPicSrc() {
                    return bankAccountPermitsPicSrc;
                }

                public void setBankAccountPermitsPicSrc(String bankAccountPermitsPicSrc) {
                    this.bankAccountPermitsPicSrc = bankAccountPermitsPicSrc;
                }

                /**
                 * Returns the raw status string with no mapping.
                 */
                public String getBankAccountStatus() {
                    return bankAccountStatus;
                }

                public void setBankAccountStatus(String bankAccountStatus) {
                    this.bankAccountStatus = bankAccountStatus;
                }

                /**
                 * Returns the label independently of getBankAccountStatus.
                 */
                public String getBankAccountStatusLabel() {
                    return bankAccountStatusLabel;
                }

                public void setBankAccountStatusLabel(String bankAccountStatusLabel) {
                    this.bankAccountStatusLabel = bankAccountStatusLabel;
                }

                public String getBankBranchIsLocated() {
                    return bankBranchIsLocated;
                }

                public void setBankBranchIsLocated(String bankBranchIsLocated) {
                    this.bankBranchIsLocated = bankBranchIsLocated;
                }

                public String getBankBranchJointLine() {
                    return bankBranchJointLine;
                }

                public void setBankBranchJointLine(String bankBranchJointLine) {
                    this.bankBranchJointLine = bankBranchJointLine;
                }

                public String getBankName() {
                    return bankName;
                }

                public void setBankName(String bankName) {
                    this.bankName = bankName;
                }

                public String getIsCiticBank() {
                    return isCiticBank;
                }

                public void setIsCiticBank(String isCiticBank) {
                    this.isCiticBank = isCiticBank;
                }

                /**
                 * Prints every field as stored, the account number and account name included; the
                 * only masking in the tree is in UserDTOBean.toString. bankAccountStatus and
                 * isCiticBank are unquoted, the rest quoted, so a null status shows as
                 * bankAccountStatus=null and a null bank name as bankName='null'.
                 */
                @Override
                public String toString() {
                    return "UserAccountDTOBean{" +
                            "auditRemark='" + auditRemark + '\'' +
                            ", bankAccount='" + bankAccount + '\'' +
                            ", bankAccountName='" + bankAccountName + '\'' +
                            ", bankAccountPermitsPicSrc='" + bankAccountPermitsPicSrc + '\'' +
                            ", bankAccountStatus=" + bankAccountStatus +
                            ", bankAccountStatusLabel='" + bankAccountStatusLabel + '\'' +
                            ", bankBranchIsLocated='" + bankBranchIsLocated + '\'' +
                            ", bankBranchJointLine='" + bankBranchJointLine + '\'' +
                            ", bankName='" + bankName + '\'' +
                            ", isCiticBank=" + isCiticBank +
                            '}';
                }
            }

            /**
             * Business registration data held entirely as strings, including dates, counts and
             * capital amounts, so nothing is parsed and malformed values are stored without error.
             * Status and status label are independent, as in the other sub-records.
             */
            public static class UserBusinessDTOBean {

                private String accountOpeningBank;
                private String artificialPersonName;
                private String artificialPersonPicBackSrc;
                private String artificialPersonPicSrc;
                private String auditRemark;
                /**
                 * Free-text code; no format or length is checked.
                 */
                private String bankCode;
                /**
                 * Separate from businessLicenceAddress below; the two are never combined or
                 * compared by this class.
                 */
                private String businessLicencAddressDetail;
                private String businessLicenceAddress;
                /**
                 * Date kept as a String, so its format is whatever the supplier used and no date
                 * parsing happens here.
                 */
                private String businessLicenceDate;
                private String businessLicenceId;
                /**
                 * Another date-like string with no ordering check against businessLicenceDate.
                 */
                private String businessLicenceIndate;
                private String businessLicencePicSrc;
                private String businessScale;
                private String businessScope;
                /**
                 * Raw status text; businessStatusLabel beside it is not derived from it.
                 */
                private String businessStatus;
                private String businessStatusLabel;
                private String companyAddress;
                private String companyDeclinedAddress;
                private String companyName;
                /**
                 * Count stored as text, so "12" and "012" are different values to String.equals;
                 * convert before comparing numerically.
                 */
                private String companyPeoNum;
                private String companyPhone;
                private String companyQualt;
                private String distributionBankAccount;
                private String financingNum;
                /**
                 * Held as a String so any leading zeros or letters are kept; toString prints it in
                 * full.
                 */
                private String idCardNum;
                private String isFinancing;
                private String linkman;
                private String linkmanPhone;
                /**
                 * String-typed, so it does not switch off the validity date in
                 * businessLicenceIndate in any code shown; both are stored independently.
                 */
                private String neverExpires;
                private String payeeName;
                /**
                 * Amount stored as text without currency or scale handling; callers must parse it
                 * before arithmetic.
                 */
                private String registeredCapital;

                public String getAccountOpeningBank() {
                    return accountOpeningBank;
                }

                public void setAccountOpeningBank(String accountOpeningBank) {
                    this.accountOpeningBank = accountOpeningBank;
                }

                public String getArtificialPersonName() {
                    return artificialPersonName;
                }

                public void setArtificialPersonName(String artificialPersonName) {
                    this.artificialPersonName = artificialPersonName;
                }

                public String getArtificialPersonPicBackSrc() {
                    return artificialPersonPicBackSrc;
                }

                public void setArtificialPersonPicBackSrc(String artificialPersonPicBackSrc) {
                    this.artificialPersonPicBackSrc = artificialPersonPicBackSrc;
                }

                public String getArtificialPersonPicSrc() {
                    return artificialPersonPicSrc;
                }

                public void setArtificialPersonPicSrc(String artificialPersonPicSrc) {
                    this.artificialPersonPicSrc = artificialPersonPicSrc;
                }

                public String getAuditRemark() {
                    return auditRemark;
                }

                public void setAuditRemark(String auditRemark) {
                    this.auditRemark = auditRemark;
                }

                public String getBankCode() {
                    return bankCode;
                }

                public void setBankCode(String bankCode) {
                    this.bankCode = bankCode;
                }

                /**
                 * Returns the detail field, whose name spells Licenc without the final e; its
                 * JavaBeans property name follows that spelling, distinct from
                 * businessLicenceAddress.
                 */
                public String getBusinessLicencAddressDetail() {
                    return businessLicencAddressDetail;
                }

                public void setBusinessLicencAddressDetail(String businessLicencAddressDetail) {
                    this.businessLicencAddressDetail = businessLicencAddressDetail;
                }

                /**
                 * Returns the other address field, independent of the detail field.
                 */
                public String getBusinessLicenceAddress() {
                    return businessLicenceAddress;
                }

                public void setBusinessLicenceAddress(String businessLicenceAddress) {
                    this.businessLicenceAddress = businessLicenceAddress;
                }

                public String getBusinessLicenceDate() {
                    return businessLicenceDate;
                }

                public void setBusinessLicenceDate(String businessLicenceDate) {
                    this.businessLicenceDate = businessLicenceDate;
                }

                public String getBusinessLicenceId() {
                    return businessLicenceId;
                }

                public void setBusinessLicenceId(String businessLicenceId) {
                    this.businessLicenceId = businessLicenceId;
                }

                public String getBusinessLicenceIndate() {
                    return businessLicenceIndate;
                }

                public void setBusinessLicenceIndate(String businessLicenceIndate) {
                    this.businessLicenceIndate = businessLicenceIndate;
                }

                public String getBusinessLicencePicSrc() {
                    return businessLicencePicSrc;
                }

                public void setBusinessLicencePicSrc(String businessLicencePicSrc) {
                    this.businessLicencePicSrc = businessLicencePicSrc;
                }

                public String getBusinessScale() {
                    return businessScale;
                }

                public void setBusinessScale(String businessScale) {
                    this.businessScale = businessScale;
                }

                public String getBusinessScope() {
                    return businessScope;
                }

                public void setBusinessScope(String businessScope) {
                    this.businessScope = businessScope;
                }

                /**
                 * Returns the raw status; no label lookup is made.
                 */
                public String getBusinessStatus() {
                    return businessStatus;
                }

                public void setBusinessStatus(String businessStatus) {
                    this.businessStatus = businessStatus;
                }

                public String getBusinessStatusLabel() {
                    return businessStatusLabel;
                }

                public void setBusinessStatusLabel(String businessStatusLabel) {
                    this.businessStatusLabel = businessStatusLabel;
                }

                public String getCompanyAddress() {
                    return companyAddress;
                }

                public void setCompanyAddress(String companyAddress) {
                    this.companyAddress = companyAddress;
                }

                public String getCompanyDeclinedAddress() {
                    return companyDeclinedAddress;
                }

                public void setCompanyDeclinedAddress(String companyDeclinedAddress) {
                    this.companyDeclinedAddress = companyDeclinedAddress;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public String getCompanyPeoNum() {
                    return companyPeoNum;
                }

                public void setCompanyPeoNum(String companyPeoNum) {
                    this.companyPeoNum = companyPeoNum;
                }

                public String getCompanyPhone() {
                    return companyPhone;
                }

                public void setCompanyPhone(String companyPhone) {
                    this.companyPhone = companyPhone;
                }

                public String getCompanyQualt() {
                    return companyQualt;
                }

                public void setCompanyQualt(String companyQualt) {
                    this.companyQualt = companyQualt;
                }

                public String getDistributionBankAccount() {
                    return distributionBankAccount;
                }

                public void setDistributionBankAccount(String distributionBankAccount) {
                    this.distributionBankAccount = distributionBankAccount;
                }

                public String getFinancingNum() {
                    return financingNum;
                }

                public void setFinancingNum(String financingNum) {
                    this.financingNum = financingNum;
                }

                /**
                 * Returns the identity number string unchanged.
                 */
                public String getIdCardNum() {
                    return idCardNum;
                }

                public void setIdCardNum(String idCardNum) {
                    this.idCardNum = idCardNum;
                }

                public String getIsFinancing() {
                    return isFinancing;
                }

                public void setIsFinancing(String isFinancing) {
                    this.isFinancing = isFinancing;
                }

                public String getLinkman() {
                    return linkman;
                }

                public void setLinkman(String linkman) {
                    this.linkman = linkman;
                }

                public String getLinkmanPhone() {
                    return linkmanPhone;
                }

                public void setLinkmanPhone(String linkmanPhone) {
                    this.linkmanPhone = linkmanPhone;
                }

                /**
                 * Returns the raw string; any meaning as a flag is up to the caller.
                 */
                public String getNeverExpires() {
                    return neverExpires;
                }

                public void setNeverExpires(String neverExpires) {
                    this.neverExpires = neverExpires;
                }

                public String getPayeeName() {
                    return payeeName;
                }

                public void setPayeeName(String payeeName) {
                    this.payeeName = payeeName;
                }

                public String getRegisteredCapital() {
                    return registeredCapital;
                }

                public void setRegisteredCapital(String registeredCapital) {
                    this.registeredCapital = registeredCapital;
                }

                /**
                 * Concatenates all thirty-one fields in declaration order. businessStatus and
                 * neverExpires are unquoted and every other field is quoted, so with only
                 * companyName set to ABC the text begins
                 * UserBusinessDTOBean{accountOpeningBank='null', ... and contains
                 * companyName='ABC'. Identity and contact fields appear in full.
                 */
                @Override
                public String toString() {
                    return "UserBusinessDTOBean{" +
                            "accountOpeningBank='" + accountOpeningBank + '\'' +
                            ", artificialPersonName='" + artificialPersonName + '\'' +
                            ", artificialPersonPicBackSrc='" + artificialPersonPicBackSrc + '\'' +
                            ", artificialPersonPicSrc='" + artificialPersonPicSrc + '\'' +
                            ", auditRemark='" + auditRemark + '\'' +
                            ", bankCode='" + bankCode + '\'' +
                            ", businessLicencAddressDetail='" + businessLicencAddressDetail + '\'' +
                            ", businessLicenceAddress='" + businessLicenceAddress + '\'' +
                            ", businessLicenceDate='" + businessLicenceDate + '\'' +
                            ", businessLicenceId='" + businessLicenceId + '\'' +
                            ", businessLicenceIndate='" + businessLicenceIndate + '\'' +
                            ", businessLicencePicSrc='" + businessLicencePicSrc + '\'' +
                            ", businessScale='" + businessScale + '\'' +
                            ", businessScope='" + businessScope + '\'' +
                            ", businessStatus=" + businessStatus +
                            ", businessStatusLabel='" + businessStatusLabel + '\'' +
                            ", companyAddress='" + companyAddress + '\'' +
                            ", companyDeclinedAddress='" + companyDeclinedAddress + '\'' +
                            ", companyName='" + companyName + '\'' +
                            ", companyPeoNum='" + companyPeoNum + '\'' +
                            ", companyPhone='" + companyPhone + '\'' +
                            ", companyQualt='" + companyQualt + '\'' +
                            ", distributionBankAccount='" + distributionBankAccount + '\'' +
                            ", financingNum='" + financingNum + '\'' +
                            ", idCardNum='" + idCardNum + '\'' +
                            ", isFinancing='" + isFinancing + '\'' +
                            ", linkman='" + linkman + '\'' +
                            ", linkmanPhone='" + linkmanPhone + '\'' +
                            ", neverExpires=" + neverExpires +
                            ", payeeName='" + payeeName + '\'' +
                            ", registeredCapital='" + registeredCapital + '\'' +
                            '}';
                }
            }

            /**
             * Account-state record with four account-number strings, a state and its label.
             * Nothing links these account numbers to the isHave flags on UserInfoBean; consistency
             * between them is up to whoever fills both.
             */
            public static class UserCiticDTOBean {

                /**
                 * Raw state text; accountStateLabel beside it is stored separately and may not
                 * match.
                 */
                private String accountState;
                private String accountStateLabel;
                private String auditRemark;
                private String buyerFinancingAccount;
                /**
                 * Account number as a string; no check ties it to
                 * UserInfoBean.isHaveBuyerPaysAccount.
                 */
                private String buyerPaysAccount;
                private String sellerFrozenAccount;
                /**
                 * Independent of sellerFrozenAccount; the two may even hold the same text, as
                 * nothing checks them against each other.
                 */
                private String sellerWithdrawsCashAccount;

                /**
                 * Returns the raw state without mapping to the label.
                 */
                public String getAccountState() {
                    return accountState;
                }

                public void setAccountState(String accountState) {
                    this.accountState = accountState;
                }

                public String getAccountStateLabel() {
                    return accountStateLabel;
                }

                public void setAccountStateLabel(String accountStateLabel) {
                    this.accountStateLabel = accountStateLabel;
                }

                public String getAuditRemark() {
                    return auditRemark;
                }

                public void setAuditRemark(String auditRemark) {
                    this.auditRemark = auditRemark;
                }

                public String getBuyerFinancingAccount() {
                    return buyerFinancingAccount;
                }

                public void setBuyerFinancingAccount(String buyerFinancingAccount) {
                    this.buyerFinancingAccount = buyerFinancingAccount;
                }

                public String getBuyerPaysAccount() {
                    return buyerPaysAccount;
                }

                public void setBuyerPaysAccount(String buyerPaysAccount) {
                    this.buyerPaysAccount = buyerPaysAccount;
                }

                public String getSellerFrozenAccount() {
                    return sellerFrozenAccount;
                }

                public void setSellerFrozenAccount(String sellerFrozenAccount) {
                    this.sellerFrozenAccount = sellerFrozenAccount;
                }

                public String getSellerWithdrawsCashAccount() {
                    return sellerWithdrawsCashAccount;
                }

                public void setSellerWithdrawsCashAccount(String sellerWithdrawsCashAccount) {
                    this.sellerWithdrawsCashAccount = sellerWithdrawsCashAccount;
                }

                /**
                 * Prints accountState unquoted and every other field quoted, each as stored, so
                 * the account numbers appear in full in log output.
                 */
                @Override
                public String toString() {
                    return "UserCiticDTOBean{" +
                            "accountState=" + accountState +
                            ", accountStateLabel='" + accountStateLabel + '\'' +
                            ", auditRemark='" + auditRemark + '\'' +
                            ", buyerFinancingAccount='" + buyerFinancingAccount + '\'' +
                            ", buyerPaysAccount='" + buyerPaysAccount + '\'' +
                            ", sellerFrozenAccount='" + sellerFrozenAccount + '\'' +
                            ", sellerWithdrawsCashAccount='" + sellerWithdrawsCashAccount + '\'' +
                            '}';
                }
            }

            /**
             * Core user record of over fifty string fields plus two lists. The fields mix
             * identity, contact, audit, range-looking pairs (auditorBegin/auditorEnd,
             * createTimeBegin/createTimeEnd) and credentials. No field is derived from another,
             * and the only behaviour beyond storage is the masking in toString.
             */
            public static class UserDTOBean {

                private String auditRemark;
                /**
                 * Raw audit status; userAuditStatusLabel further down is not computed from it.
                 */
                private String auditStatus;
                private String auditTime;
                private String auditor;
                /**
                 * Paired with auditorEnd; no check ensures begin precedes end, since both are free
                 * text.
                 */
                private String auditorBegin;
                private String auditorEnd;
                private String companyAddr;
                private String companyArea;
                private String companyCity;
                private String companyName;
                private String companyProvinces;
                /**
                 * Paired with createTimeEnd; stored as strings, so no chronological ordering is
                 * enforced.
                 */
                private String createTimeBegin;
                private String createTimeEnd;
                private String created;
                private String dataFlag;
                /**
                 * String-typed; storing any value here removes nothing and filters nothing.
                 */
                private String deleted;
                private String department;
                private String departmentValue;
                private String distributorStatus;
                private String distributorType;
                private String division;
                private String empId;
                private String emptype;
                /**
                 * A count kept as text; incrementing it requires parsing, and non-numeric content
                 * is accepted by the setter.
                 */
                private String failedLoginCount;
                private String flag;
                private String isHavePayPassword;
                private String isImport;
                private String lastLoginTime;
                private String leader;
                private String linkMan;
                private String linkPhoneNum;
                private String nickname;
                private String orderByColumn;
                private String parentId;
                /**
                 * Holds whatever credential string is supplied; the getter returns it unchanged,
                 * and toString never prints it.
                 */
                private String password;
                /**
                 * Separate field from password_salt on the next line; setting one leaves the other
                 * untouched, and the two have distinct JavaBeans property names (passwordSalt and
                 * password_salt).
                 */
                private String passwordSalt;
                /**
                 * Kept exactly as named, with its own getPassword_salt and setPassword_salt
                 * accessors, independent of passwordSalt.
                 */
                private String password_salt;
                private String paymentStatus;
                private String quickType;
                private String securityLevel;
                private String servicewdno;
                /**
                 * Single shop identifier as a String, distinct from the shopIds list of Integer
                 * declared later; nothing keeps the two in step.
                 */
                private String shopId;
                private String uid;
                private String umobile;
                /**
                 * Printed with quotes by toString; no format is enforced.
                 */
                private String uname;
                private String updated;
                /**
                 * Label stored beside auditStatus without derivation.
                 */
                private String userAuditStatusLabel;
                private String userEmail;
                private String userJobNumber;
                private String userstatus;
                private String usertype;
                private String viptype;
                private String workUnit;

                public String getAuditRemark() {
                    return auditRemark;
                }

                public void setAuditRemark(String auditRemark) {
                    this.auditRemark = auditRemark;
                }

                public String getAuditStatus() {
                    return auditStatus;
                }

                public void setAuditStatus(String auditStatus) {
                    this.auditStatus = auditStatus;
                }

                public String getAuditTime() {
                    return auditTime;
                }

                public void setAuditTime(String auditTime) {
                    this.auditTime = auditTime;
                }

                public String getAuditor() {
                    return auditor;
                }

                public void setAuditor(String auditor) {
                    this.auditor = auditor;
                }

                public String getAuditorBegin() {
                    return auditorBegin;
                }

                public void setAuditorBegin(String auditorBegin) {
                    this.auditorBegin = auditorBegin;
                }

                public String getAuditorEnd() {
                    return auditorEnd;
                }

                public void setAuditorEnd(String auditorEnd) {
                    this.auditorEnd = auditorEnd;
                }

                public String getCompanyAddr() {
                    return companyAddr;
                }

                public void setCompanyAddr(String companyAddr) {
                    this.companyAddr = companyAddr;
                }

                public String getCompanyArea() {
                    return companyArea;
                }

                public void setCompanyArea(String companyArea) {
                    this.companyArea = companyArea;
                }

                public String getCompanyCity() {
                    return companyCity;
                }

                public void setCompanyCity(String companyCity) {
                    this.companyCity = companyCity;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public String getCompanyProvinces() {
                    return companyProvinces;
                }

                public void setCompanyProvinces(String companyProvinces) {
                    this.companyProvinces = companyProvinces;
                }

                public String getCreateTimeBegin() {
                    return createTimeBegin;
                }

                public void setCreateTimeBegin(String createTimeBegin) {
                    this.createTimeBegin = createTimeBegin;
                }

                public String getCreateTimeEnd() {
                    return createTimeEnd;
                }

                public void setCreateTimeEnd(String createTimeEnd) {
                    this.createTimeEnd = createTimeEnd;
                }

                public String getCreated() {
                    return created;
                }

                public void setCreated(String created) {
                    this.created = created;
                }

                public String getDataFlag() {
                    return dataFlag;
                }

                public void setDataFlag(String dataFlag) {
                    this.dataFlag = dataFlag;
                }

                public String getDeleted() {
                    return deleted;
                }

                public void setDeleted(String deleted) {
                    this.deleted = deleted;
                }

                public String getDepartment() {
                    return department;
                }

                public void setDepartment(String department) {
                    this.department = department;
                }

                public String getDepartmentValue() {
                    return departmentValue;
                }

                public void setDepartmentValue(String departmentValue) {
                    this.departmentValue = departmentValue;
                }

                public String getDistributorStatus() {
                    return distributorStatus;
                }

                public void setDistributorStatus(String distributorStatus) {
                    this.distributorStatus = distributorStatus;
                }

                public String getDistributorType() {
                    return distributorType;
                }

                public void setDistributorType(String distributorType) {
                    this.distributorType = distributorType;
                }

                public String getDivision() {
                    return division;
                }

                public void setDivision(String division) {
                    this.division = division;
                }

                public String getEmpId() {
                    return empId;
                }

                public void setEmpId(String empId) {
                    this.empId = empId;
                }

                public String getEmptype() {
                    return emptype;
                }

                public void setEmptype(String emptype) {
                    this.emptype = emptype;
                }

                public String getFailedLoginCount() {
                    return failedLoginCount;
                }

                public void setFailedLoginCount(String failedLoginCount) {
                    this.failedLoginCount = failedLoginCount;
                }

                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public String getIsHavePayPassword() {
                    return isHavePayPassword;
                }

                public void setIsHavePayPassword(String isHavePayPassword) {
                    this.isHavePayPassword = isHavePayPassword;
                }

                public String getIsImport() {
                    return isImport;
                }

                public void setIsImport(String isImport) {
                    this.isImport = isImport;
                }

                public String getLastLoginTime() {
                    return lastLoginTime;
                }

                public void setLastLoginTime(String lastLoginTime) {
                    this.lastLoginTime = lastLoginTime;
                }

                public String getLeader() {
                    return leader;
                }

                public void setLeader(String leader) {
                    this.leader = leader;
                }

                public String getLinkMan() {
                    return linkMan;
                }

                public void setLinkMan(String linkMan) {
                    this.linkMan = linkMan;
                }

                public String getLinkPhoneNum() {
                    return linkPhoneNum;
                }

                public void setLinkPhoneNum(String linkPhoneNum) {
                    this.linkPhoneNum = linkPhoneNum;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getOrderByColumn() {
                    return orderByColumn;
                }

                public void setOrderByColumn(String orderByColumn) {
                    this.orderByColumn = orderByColumn;
                }

                public String getParentId() {
                    return parentId;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                /**
                 * Returns the stored credential in clear; masking happens only in toString, not in
                 * this getter.
                 */
                public String getPassword() {
                    return password;
                }

                /**
                 * Stores the given string as is; nothing is hashed or trimmed here.
                 */
                public void setPassword(String password) {
                    this.password = password;
                }

                /**
                 * Reads passwordSalt only, never password_salt.
                 */
                public String getPasswordSalt() {
                    return passwordSalt;
                }

                public void setPasswordSalt(String passwordSalt) {
                    this.passwordSalt = passwordSalt;
                }

                /**
                 * Reads password_salt only; a caller expecting the salt must know which of the two
                 * fields was filled.
                 */
                public String getPassword_salt() {
                    return password_salt;
                }

                /**
                 * Assigns only password_salt; passwordSalt keeps its previous value.
                 */
                public void setPassword_salt(String password_salt) {
                    this.password_salt = password_salt;
                }

                public String getPaymentStatus() {
                    return paymentStatus;
                }

                public void setPaymentStatus(String paymentStatus) {
                    this.paymentStatus = paymentStatus;
                }

                public String getQuickType() {
                    return quickType;
                }

                public void setQuickType(String quickType) {
                    this.quickType = quickType;
                }

                public String getSecurityLevel() {
                    return securityLevel;
                }

                public void setSecurityLevel(String securityLevel) {
                    this.securityLevel = securityLevel;
                }

                public String getServicewdno() {
                    return servicewdno;
                }

                public void setServicewdno(String servicewdno) {
                    this.servicewdno = servicewdno;
                }

                /**
                 * Returns the single shopId string, which may disagree with the contents of
                 * getShopIds.
                 */
                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                /**
                 * Returns the identifier string as stored; printed unquoted by toString.
                 */
                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getUmobile() {
                    return umobile;
                }

                public void setUmobile(String umobile) {
                    this.umobile = umobile;
                }

                public String getUname() {
                    return uname;
                }

                public void setUname(String uname) {
                    this.uname = uname;
                }

                public String getUpdated() {
                    return updated;
                }

                public void setUpdated(String updated) {
                    this.updated = updated;
                }

                public String getUserAuditStatusLabel() {
                    return userAuditStatusLabel;
                }

                public void setUserAuditStatusLabel(String userAuditStatusLabel) {
                    this.userAuditStatusLabel = userAuditStatusLabel;
                }

                public String getUserEmail() {
                    return userEmail;
                }

                public void setUserEmail(String userEmail) {
                    this.userEmail = userEmail;
                }

                public String getUserJobNumber() {
                    return userJobNumber;
                }

                public void setUserJobNumber(String userJobNumber) {
                    this.userJobNumber = userJobNumber;
                }

                public String getUserstatus() {
                    return userstatus;
                }

                public void setUserstatus(String userstatus) {
                    this.userstatus = userstatus;
                }

                public String getUsertype() {
                    return usertype;
                }

                public void setUsertype(String usertype) {
                    this.usertype = usertype;
                }

                public String getViptype() {
                    return viptype;
                }

                public void setViptype(String viptype) {
                    this.viptype = viptype;
                }

                public String getWorkUnit() {
                    return workUnit;
                }

                public void setWorkUnit(String workUnit) {
                    this.workUnit = workUnit;
                }

                /**
                 * Declared after the other accessors but behaves like any other field; a shared
                 * list reference, null until set.
                 */
                private List<String> idList;
                /**
                 * List of Integer, unlike the string shopId; elements may be null, and
                 * auto-unboxing such an element to int by a caller throws NullPointerException.
                 */
                private List<Integer> shopIds;

                /**
                 * Returns the live list, not a copy.
                 */
                public List<String> getIdList() {
                    return idList;
                }

                /**
                 * Keeps the caller's list; later changes to it by the caller show up here.
                 */
                public void setIdList(List<String> idList) {
                    this.idList = idList;
                }

                /**
                 * Returns the live list or null; no empty-list default is supplied.
                 */
                public List<Integer> getShopIds() {
                    return shopIds;
                }

                /**
                 * Stores the reference unchanged; duplicates and nulls are kept.
                 */
                public void setShopIds(List<Integer> shopIds) {
                    this.shopIds = shopIds;
                }

                /**
                 * Prints the literal '***' for password, passwordSalt and password_salt whatever
                 * they hold, even when null, so the log line shows neither the credentials nor
                 * whether they are set. Every other field is printed as stored; unquoted ones
                 * (auditStatus, deleted, distributorStatus, distributorType, failedLoginCount,
                 * isHavePayPassword, isImport, parentId, paymentStatus, quickType, shopId, uid,
                 * userstatus, usertype and the two lists) show null bare, the rest as 'null'.
                 */
                @Override
                public String toString() {
                    return "UserDTOBean{" +
                            "auditRemark='" + auditRemark + '\'' +
                            ", auditStatus=" + auditStatus +
                            ", auditTime='" + auditTime + '\'' +
                            ", auditor='" + auditor + '\'' +
                            ", auditorBegin='" + auditorBegin + '\'' +
                            ", auditorEnd='" + auditorEnd + '\'' +
                            ", companyAddr='" + companyAddr + '\'' +
                            ", companyArea='" + companyArea + '\'' +
                            ", companyCity='" + companyCity + '\'' +
                            ", companyName='" + companyName + '\'' +
                            ", companyProvinces='" + companyProvinces + '\'' +
                            ", createTimeBegin='" + createTimeBegin + '\'' +
                            ", createTimeEnd='" + createTimeEnd + '\'' +
                            ", created='" + created + '\'' +
                            ", dataFlag='" + dataFlag + '\'' +
                            ", deleted=" + deleted +
                            ", department='" + department + '\'' +
                            ", departmentValue='" + departmentValue + '\'' +
                            ", distributorStatus=" + distributorStatus +
                            ", distributorType=" + distributorType +
                            ", division='" + division + '\'' +
                            ", empId='" + empId + '\'' +
                            ", emptype='" + emptype + '\'' +
                            ", failedLoginCount=" + failedLoginCount +
                            ", flag='" + flag + '\'' +
                            ", isHavePayPassword=" + isHavePayPassword +
                            ", isImport=" + isImport +
                            ", lastLoginTime='" + lastLoginTime + '\'' +
                            ", leader='" + leader + '\'' +
                            ", linkMan='" + linkMan + '\'' +
                            ", linkPhoneNum='" + linkPhoneNum + '\'' +
                            ", nickname='" + nickname + '\'' +
                            ", orderByColumn='" + orderByColumn + '\'' +
                            ", parentId=" + parentId +
                            ", password='***'" +
                            ", passwordSalt='***'" +
                            ", password_salt='***'" +
                            ", paymentStatus=" + paymentStatus +
                            ", quickType=" + quickType +
                            ", securityLevel='" + securityLevel + '\'' +
                            ", servicewdno='" + servicewdno + '\'' +
                            ", shopId=" + shopId +
                            ", uid=" + uid +
                            ", umobile='" + umobile + '\'' +
                            ", uname='" + uname + '\'' +
                            ", updated='" + updated + '\'' +
                            ", userAuditStatusLabel='" + userAuditStatusLabel + '\'' +
                            ", userEmail='" + userEmail + '\'' +
                            ", userJobNumber='" + userJobNumber + '\'' +
                            ", userstatus=" + userstatus +
                            ", usertype=" + usertype +
                            ", viptype='" + viptype + '\'' +
                            ", workUnit='" + workUnit + '\'' +
                            ", idList=" + idList +
                            ", shopIds=" + shopIds +
                            '}';
                }
            }

            /**
             * Management attributes as strings; no field is derived from another and no state
             * transition is checked.
             */
            public static class UserManageDTOBean {

                private String auditRemark;
                private String dealerType;
                private String erpType;
                private String homePage;
                private String isHaveEbusiness;
                /**
                 * Count kept as text; compare numerically only after parsing.
                 */
                private String saleNum;
                /**
                 * Raw status; this record has no separate label field, unlike the bank, business,
                 * organization and tax records.
                 */
                private String userManageStatus;
                private String webOperaPeo;

                public String getAuditRemark() {
                    return auditRemark;
                }

                public void setAuditRemark(String auditRemark) {
                    this.auditRemark = auditRemark;
                }

                public String getDealerType() {
                    return dealerType;
                }

                public void setDealerType(String dealerType) {
                    this.dealerType = dealerType;
                }

                public String getErpType() {
                    return erpType;
                }

                public void setErpType(String erpType) {
                    this.erpType = erpType;
                }

                public String getHomePage() {
                    return homePage;
                }

                public void setHomePage(String homePage) {
                    this.homePage = homePage;
                }

                public String getIsHaveEbusiness() {
                    return isHaveEbusiness;
                }

                public void setIsHaveEbusiness(String isHaveEbusiness) {
                    this.isHaveEbusiness = isHaveEbusiness;
                }

                public String getSaleNum() {
                    return saleNum;
                }

                public void setSaleNum(String saleNum) {
                    this.saleNum = saleNum;
                }

                public String getUserManageStatus() {
                    return userManageStatus;
                }

                public void setUserManageStatus(String userManageStatus) {
                    this.userManageStatus = userManageStatus;
                }

                public String getWebOperaPeo() {
                    return webOperaPeo;
                }

                public void setWebOperaPeo(String webOperaPeo) {
                    this.webOperaPeo = webOperaPeo;
                }

                /**
                 * Quotes every one of the eight fields, so each null prints as 'null'.
                 */
                @Override
                public String toString() {
                    return "UserManageDTOBean{" +
                            "auditRemark='" + auditRemark + '\'' +
                            ", dealerType='" + dealerType + '\'' +
                            ", erpType='" + erpType + '\'' +
                            ", homePage='" + homePage + '\'' +
                            ", isHaveEbusiness='" + isHaveEbusiness + '\'' +
                            ", saleNum='" + saleNum + '\'' +
                            ", userManageStatus='" + userManageStatus + '\'' +
                            ", webOperaPeo='" + webOperaPeo + '\'' +
                            '}';
                }
            }

            /**
             * Organization registration data: an id, an image reference, a status with its own
             * label, and a date-like string. Status and label are independent.
             */
            public static class UserOrganizationDTOBean {

                private String auditRemark;
                private String organizationId;
                private String organizationPicSrc;
                /**
                 * Raw status text; the label on the next field is stored separately.
                 */
                private String organizationStatus;
                private String organizationStatusLabel;
                /**
                 * Date-like string whose name is kept as written; no parsing or expiry check
                 * happens here.
                 */
                private String userfulTime;

                public String getAuditRemark() {
                    return auditRemark;
                }

                public void setAuditRemark(String auditRemark) {
                    this.auditRemark = auditRemark;
                }

                public String getOrganizationId() {
                    return organizationId;
                }

                public void setOrganizationId(String organizationId) {
                    this.organizationId = organizationId;
                }

                public String getOrganizationPicSrc() {
                    return organizationPicSrc;
                }

                public void setOrganizationPicSrc(String organizationPicSrc) {
                    this.organizationPicSrc = organizationPicSrc;
                }

                /**
                 * Returns the raw status, unmapped.
                 */
                public String getOrganizationStatus() {
                    return organizationStatus;
                }

                public void setOrganizationStatus(String organizationStatus) {
                    this.organizationStatus = organizationStatus;
                }

                public String getOrganizationStatusLabel() {
                    return organizationStatusLabel;
                }

                public void setOrganizationStatusLabel(String organizationStatusLabel) {
                    this.organizationStatusLabel = organizationStatusLabel;
                }

                public String getUserfulTime() {
                    return userfulTime;
                }

                public void setUserfulTime(String userfulTime) {
                    this.userfulTime = userfulTime;
                }

                /**
                 * organizationStatus is the only unquoted field; the other five print inside
                 * single quotes.
                 */
                @Override
                public String toString() {
                    return "UserOrganizationDTOBean{" +
                            "auditRemark='" + auditRemark + '\'' +
                            ", organizationId='" + organizationId + '\'' +
                            ", organizationPicSrc='" + organizationPicSrc + '\'' +
                            ", organizationStatus=" + organizationStatus +
                            ", organizationStatusLabel='" + organizationStatusLabel + '\'' +
                            ", userfulTime='" + userfulTime + '\'' +
                            '}';
                }
            }

            /**
             * Tax registration data held as strings: identifiers, two certificate image
             * references, a status and label, and type fields. Nothing checks the types against
             * each other.
             */
            public static class UserTaxDTOBean {

                private String auditRemark;
                private String taxManId;
                private String taxRegistrationCertificatePicSrc;
                /**
                 * Raw status; taxStatusLabel is not derived from it.
                 */
                private String taxStatus;
                private String taxStatusLabel;
                private String taxType;
                private String taxpayerCertificatePicSrc;
                /**
                 * Identifier kept as text so letters and leading zeros survive.
                 */
                private String taxpayerCode;
                private String taxpayerType;

                public String getAuditRemark() {
                    return auditRemark;
                }

                public void setAuditRemark(String auditRemark) {
                    this.auditRemark = auditRemark;
                }

                public String getTaxManId() {
                    return taxManId;
                }

                public void setTaxManId(String taxManId) {
                    this.taxManId = taxManId;
                }

                public String getTaxRegistrationCertificatePicSrc() {
                    return taxRegistrationCertificatePicSrc;
                }

                public void setTaxRegistrationCertificatePicSrc(String taxRegistrationCertificatePicSrc) {
                    this.taxRegistrationCertificatePicSrc = taxRegistrationCertificatePicSrc;
                }

                /**
                 * Returns the status string without lookup.
                 */
                public String getTaxStatus() {
                    return taxStatus;
                }

                public void setTaxStatus(String taxStatus) {
                    this.taxStatus = taxStatus;
                }

                public String getTaxStatusLabel() {
                    return taxStatusLabel;
                }

                public void setTaxStatusLabel(String taxStatusLabel) {
                    this.taxStatusLabel = taxStatusLabel;
                }

                public String getTaxType() {
                    return taxType;
                }

                public void setTaxType(String taxType) {
                    this.taxType = taxType;
                }

                public String getTaxpayerCertificatePicSrc() {
                    return taxpayerCertificatePicSrc;
                }

                public void setTaxpayerCertificatePicSrc(String taxpayerCertificatePicSrc) {
                    this.taxpayerCertificatePicSrc = taxpayerCertificatePicSrc;
                }

                public String getTaxpayerCode() {
                    return taxpayerCode;
                }

                public void setTaxpayerCode(String taxpayerCode) {
                    this.taxpayerCode = taxpayerCode;
                }

                public String getTaxpayerType() {
                    return taxpayerType;
                }

                public void setTaxpayerType(String taxpayerType) {
                    this.taxpayerType = taxpayerType;
                }

                /**
                 * taxStatus prints unquoted; all other fields are quoted, so an unset taxpayerCode
                 * shows taxpayerCode='null'.
                 */
                @Override
                public String toString() {
                    return "UserTaxDTOBean{" +
                            "auditRemark='" + auditRemark + '\'' +
                            ", taxManId='" + taxManId + '\'' +
                            ", taxRegistrationCertificatePicSrc='" + taxRegistrationCertificatePicSrc + '\'' +
                            ", taxStatus=" + taxStatus +
                            ", taxStatusLabel='" + taxStatusLabel + '\'' +
                            ", taxType='" + taxType + '\'' +
                            ", taxpayerCertificatePicSrc='" + taxpayerCertificatePicSrc + '\'' +
                            ", taxpayerCode='" + taxpayerCode + '\'' +
                            ", taxpayerType='" + taxpayerType + '\'' +
                            '}';
                }
            }

            /**
             * One audit log entry; a UserInfoBean holds a list of these in the order supplied.
             * Fields are strings, including dates and ids, and the entry's userId is independent
             * of the owning UserInfoBean's userId.
             */
            public static class UserAuditLogListBean {

                /**
                 * Date as text; list order is not derived from it.
                 */
                private String auditDate;
                private String auditId;
                private String auditLogType;
                private String auditStatus;
                private String createDt;
                /**
                 * String-typed; an entry with any value here is still kept and printed, as nothing
                 * filters on it.
                 */
                private String deletedFlag;
                /**
                 * Identifier string; duplicates across entries in the list are not detected.
                 */
                private String id;
                private String lastUpdDt;
                private String nickName;
                private String remark;
                /**
                 * Not compared with the enclosing UserInfoBean.userId anywhere in this code.
                 */
                private String userId;
                private String userName;
                private String userType;

                /**
                 * Returns the stored text; callers sorting by date must parse it themselves.
                 */
                public String getAuditDate() {
                    return auditDate;
                }

                public void setAuditDate(String auditDate) {
                    this.auditDate = auditDate;
                }

                public String getAuditId() {
                    return auditId;
                }

                public void setAuditId(String auditId) {
                    this.auditId = auditId;
                }

                public String getAuditLogType() {
                    return auditLogType;
                }

                public void setAuditLogType(String auditLogType) {
                    this.auditLogType = auditLogType;
                }

                public String getAuditStatus() {
                    return auditStatus;
                }

                public void setAuditStatus(String auditStatus) {
                    this.auditStatus = auditStatus;
                }

                public String getCreateDt() {
                    return createDt;
                }

                public void setCreateDt(String createDt) {
                    this.createDt = createDt;
                }

                public String getDeletedFlag() {
                    return deletedFlag;
                }

                public void setDeletedFlag(String deletedFlag) {
                    this.deletedFlag = deletedFlag;
                }

                /**
                 * Returns the raw id string.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getLastUpdDt() {
                    return lastUpdDt;
                }

                public void setLastUpdDt(String lastUpdDt) {
                    this.lastUpdDt = lastUpdDt;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getUserType() {
                    return userType;
                }

                public void setUserType(String userType) {
                    this.userType = userType;
                }

                /**
                 * auditId, auditStatus, id, userId and userType print unquoted; the others are
                 * quoted, so an entry with only remark set to ok prints remark='ok' and id=null.
                 */
                @Override
                public String toString() {
                    return "UserAuditLogListBean{" +
                            "auditDate='" + auditDate + '\'' +
                            ", auditId=" + auditId +
                            ", auditLogType='" + auditLogType + '\'' +
                            ", auditStatus=" + auditStatus +
                            ", createDt='" + createDt + '\'' +
                            ", deletedFlag='" + deletedFlag + '\'' +
                            ", id=" + id +
                            ", lastUpdDt='" + lastUpdDt + '\'' +
                            ", nickName='" + nickName + '\'' +
                            ", remark='" + remark + '\'' +
                            ", userId=" + userId +
                            ", userName='" + userName + '\'' +
                            ", userType=" + userType +
                            '}';
                }
            }
        }

        /**
         * Consumption summary with counts, amounts and a time, all strings. totalPay is not summed
         * from the item lines and buyCount is not counted from them; each is stored as supplied.
         */
        public static class VipConsumeInfoBean {

            /**
             * Count as text; arithmetic needs parsing, and non-numeric content is accepted by the
             * setter.
             */
            private String buyCount;
            /**
             * Amount string with no currency or scale handling.
             */
            private String lastPay;
            /**
             * Time as text; no ordering check against anything else.
             */
            private String lastTime;
            /**
             * Stored independently of buyCount; nothing checks that refunds do not exceed
             * purchases.
             */
            private String refundCount;
            /**
             * Not computed from the itemList payPriceTotal values; the two can differ.
             */
            private String totalPay;

            /**
             * Returns the raw count string.
             */
            public String getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(String buyCount) {
                this.buyCount = buyCount;
            }

            public String getLastPay() {
                return lastPay;
            }

            public void setLastPay(String lastPay) {
                this.lastPay = lastPay;
            }

            public String getLastTime() {
                return lastTime;
            }

            public void setLastTime(String lastTime) {
                this.lastTime = lastTime;
            }

            public String getRefundCount() {
                return refundCount;
            }

            public void setRefundCount(String refundCount) {
                this.refundCount = refundCount;
            }

            /**
             * Returns the amount exactly as stored, e.g. "12.50" stays that string.
             */
            public String getTotalPay() {
                return totalPay;
            }

            public void setTotalPay(String totalPay) {
                this.totalPay = totalPay;
            }

            /**
             * Quotes all five fields, so an empty summary prints each as 'null'.
             */
            @Override
            public String toString() {
                return "VipConsumeInfoBean{" +
                        "buyCount='" + buyCount + '\'' +
                        ", lastPay='" + lastPay + '\'' +
                        ", lastTime='" + lastTime + '\'' +
                        ", refundCount='" + refundCount + '\'' +
                        ", totalPay='" + totalPay + '\'' +
                        '}';
            }
        }

        /**
         * One delivery or contact address in ResultBean.addressInfo. Codes for the region levels,
         * contact data, an emergency contact, a default marker and times are all strings with no
         * cross-checks. Several entries in the same list may be marked default, since nothing here
         * enforces a single one.
         */
        public static class AddressInfoBean {

            /**
             * One of several address strings; nothing combines it with attachaddress into
             * fulladdress.
             */
            private String address;
            private String attachaddress;
            private String buyerid;
            private String citycode;
            private String contactemail;
            private String contactperson;
            private String contactphone;
            private String contacttel;
            private String countrycode;
            private String createtime;
            private String emergencyperson;
            private String emergencyphone;
            /**
             * Stored independently of address, attachaddress and the region codes, so it can
             * disagree with them.
             */
            private String fulladdress;
            private String id;
            /**
             * String-typed marker; setting it on one entry does not clear it on others in the
             * list.
             */
            private String isdefault;
            private String platformid;
            private String postalcode;
            /**
             * Name kept as written; its accessors getProvicecode and setProvicecode follow the
             * same spelling.
             */
            private String provicecode;
            private String towncode;
            private String updatetime;
            private String villagecode;
            /**
             * Raw string with no interpretation in this class; printed unquoted.
             */
            private String yn;

            /**
             * Returns the address text as stored.
             */
            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAttachaddress() {
                return attachaddress;
            }

            public void setAttachaddress(String attachaddress) {
                this.attachaddress = attachaddress;
            }

            public String getBuyerid() {
                return buyerid;
            }

            public void setBuyerid(String buyerid) {
                this.buyerid = buyerid;
            }

            public String getCitycode() {
                return citycode;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public String getContactemail() {
                return contactemail;
            }

            public void setContactemail(String contactemail) {
                this.contactemail = contactemail;
            }

            public String getContactperson() {
                return contactperson;
            }

            public void setContactperson(String contactperson) {
                this.contactperson = contactperson;
            }

            public String getContactphone() {
                return contactphone;
            }

            public void setContactphone(String contactphone) {
                this.contactphone = contactphone;
            }

            public String getContacttel() {
                return contacttel;
            }

            public void setContacttel(String contacttel) {
                this.contacttel = contacttel;
            }

            public String getCountrycode() {
                return countrycode;
            }

            public void setCountrycode(String countrycode) {
                this.countrycode = countrycode;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getEmergencyperson() {
                return emergencyperson;
            }

            public void setEmergencyperson(String emergencyperson) {
                this.emergencyperson = emergencyperson;
            }

            public String getEmergencyphone() {
                return emergencyphone;
            }

            public void setEmergencyphone(String emergencyphone) {
                this.emergencyphone = emergencyphone;
            }

            public String getFulladdress() {
                return fulladdress;
            }

            public void setFulladdress(String fulladdress) {
                this.fulladdress = fulladdress;
            }

            /**
             * Returns the id string; duplicates between list entries are not prevented.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the raw default marker; callers picking a default must handle zero or
             * several marked entries.
             */
            public String getIsdefault() {
                return isdefault;
            }

            public void setIsdefault(String isdefault) {
                this.isdefault = isdefault;
            }

            public String getPlatformid() {
                return platformid;
            }

            public void setPlatformid(String platformid) {
                this.platformid = platformid;
            }

            public String getPostalcode() {
                return postalcode;
            }

            public void setPostalcode(String postalcode) {
                this.postalcode = postalcode;
            }

            public String getProvicecode() {
                return provicecode;
            }

            public void setProvicecode(String provicecode) {
                this.provicecode = provicecode;
            }

            public String getTowncode() {
                return towncode;
            }

            public void setTowncode(String towncode) {
                this.towncode = towncode;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getVillagecode() {
                return villagecode;
            }

            public void setVillagecode(String villagecode) {
                this.villagecode = villagecode;
            }

            public String getYn() {
                return yn;
            }

            public void setYn(String yn) {
                this.yn = yn;
            }

            /**
             * buyerid, id, isdefault, platformid and yn are unquoted, the other seventeen fields
             * quoted. With only postalcode set to 100000 the output contains postalcode='100000'
             * next to id=null.
             */
            @Override
            public String toString() {
                return "AddressInfoBean{" +
                        "address='" + address + '\'' +
                        ", attachaddress='" + attachaddress + '\'' +
                        ", buyerid=" + buyerid +
                        ", citycode='" + citycode + '\'' +
                        ", contactemail='" + contactemail + '\'' +
                        ", contactperson='" + contactperson + '\'' +
                        ", contactphone='" + contactphone + '\'' +
                        ", contacttel='" + contacttel + '\'' +
                        ", countrycode='" + countrycode + '\'' +
                        ", createtime='" + createtime + '\'' +
                        ", emergencyperson='" + emergencyperson + '\'' +
                        ", emergencyphone='" + emergencyphone + '\'' +
                        ", fulladdress='" + fulladdress + '\'' +
                        ", id=" + id +
                        ", isdefault=" + isdefault +
                        ", platformid=" + platformid +
                        ", postalcode='" + postalcode + '\'' +
                        ", provicecode='" + provicecode + '\'' +
                        ", towncode='" + towncode + '\'' +
                        ", updatetime='" + updatetime + '\'' +
                        ", villagecode='" + villagecode + '\'' +
                        ", yn=" + yn +
                        '}';
            }
        }

        /**
         * One order item line with ids, category levels, coupon and promotion references, prices,
         * quantity, state fields and three lists. Prices and quantity are strings and none is
         * computed from another; for example payPriceTotal is not multiplied out from payPrice and
         * num.
         */
        public static class ItemListBean {

            private String areaId;
            private String categoryId;
            private String cid;
            private String couponCode;
            private String couponId;
            private String createTime;
            private String creditId;
            private String deliveryStatus;
            private String deliveryType;
            private String directionalCouponID;
            private String extnServiceType;
            private String gbean;
            private String id;
            private String invoiceTime;
            private String invoiceUrl;
            private String itemId;
            private String levelOneCid;
            private String levelTwoCid;
            private String lockTime;
            /**
             * Quantity as text, so "2" must be parsed before use in arithmetic; non-numeric input
             * is stored without error.
             */
            private String num;
            private String orderId;
            private String orderItemState;
            private String orientation;
            /**
             * Unit amount string; no rounding or scale is applied.
             */
            private String payPrice;
            /**
             * Stored as supplied; it is not checked against payPrice times num, e.g. payPrice 5.00
             * and num 2 may sit beside any total.
             */
            private String payPriceTotal;
            private String platformCouponId;
            /**
             * Independent of sellPrice and promotionDiscount; nothing derives one from the others.
             */
            private String primitivePrice;
            /**
             * Discount text stored as is, not subtracted from any price here.
             */
            private String promotionDiscount;
            private String promotionId;
            private String promotionType;
            private String remark;
            /**
             * Stored separately from primitivePrice and payPrice.
             */
            private String sellPrice;
            private String sellerCategoryCode;
            private String sellerSkuCode;
            private String shopCouponId;
            private String shopFreightTemplateId;
            private String skuId;
            private String skuName;
            private String state;
            private String updateTime;
            private String useRecognitionCode;
            /**
             * Integer shop ids; paired in meaning with distributionShopNameList but nothing keeps
             * the two lists the same length or order.
             */
            private List<Integer> distributionShopList;
            /**
             * Names list kept separately from the id list above; a mismatch in size is not
             * detected.
             */
            private List<String> distributionShopNameList;
            /**
             * Gift entries for this line. OrderGiftsBean does not override toString, so in this
             * class's output each gift prints in Object's default form, class name plus hash code,
             * rather than its fields.
             */
            private List<OrderGiftsBean> orderGifts;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            /**
             * Returns the raw id string; levelOneCid and levelTwoCid are stored independently of
             * it.
             */
            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getCouponCode() {
                return couponCode;
            }

            public void setCouponCode(String couponCode) {
                this.couponCode = couponCode;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreditId() {
                return creditId;
            }

            public void setCreditId(String creditId) {
                this.creditId = creditId;
            }

            public String getDeliveryStatus() {
                return deliveryStatus;
            }

            public void setDeliveryStatus(String deliveryStatus) {
                this.deliveryStatus = deliveryStatus;
            }

            public String getDeliveryType() {
                return deliveryType;
            }

            public void setDeliveryType(String deliveryType) {
                this.deliveryType = deliveryType;
            }

            public String getDirectionalCouponID() {
                return directionalCouponID;
            }

            public void setDirectionalCouponID(String directionalCouponID) {
                this.directionalCouponID = directionalCouponID;
            }

            public String getExtnServiceType() {
                return extnServiceType;
            }

            public void setExtnServiceType(String extnServiceType) {
                this.extnServiceType = extnServiceType;
            }

            public String getGbean() {
                return gbean;
            }

            public void setGbean(String gbean) {
                this.gbean = gbean;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInvoiceTime() {
                return invoiceTime;
            }

            public void setInvoiceTime(String invoiceTime) {
                this.invoiceTime = invoiceTime;
            }

            public String getInvoiceUrl() {
                return invoiceUrl;
            }

            public void setInvoiceUrl(String invoiceUrl) {
                this.invoiceUrl = invoiceUrl;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getLevelOneCid() {
                return levelOneCid;
            }

            public void setLevelOneCid(String levelOneCid) {
                this.levelOneCid = levelOneCid;
            }

            public String getLevelTwoCid() {
                return levelTwoCid;
            }

            public void setLevelTwoCid(String levelTwoCid) {
                this.levelTwoCid = levelTwoCid;
            }

            public String getLockTime() {
                return lockTime;
            }

            public void setLockTime(String lockTime) {
                this.lockTime = lockTime;
            }

            /**
             * Returns the quantity string unparsed.
             */
            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderItemState() {
                return orderItemState;
            }

            public void setOrderItemState(String orderItemState) {
                this.orderItemState = orderItemState;
            }

            public String getOrientation() {
                return orientation;
            }

            public void setOrientation(String orientation) {
                this.orientation = orientation;
            }

            /**
             * Returns the unit amount as stored.
             */
            public String getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            /**
             * Returns the stored total, not a computed product.
             */
            public String getPayPriceTotal() {
                return payPriceTotal;
            }

            public void setPayPriceTotal(String payPriceTotal) {
                this.payPriceTotal = payPriceTotal;
            }

            public String getPlatformCouponId() {
                return platformCouponId;
            }

            public void setPlatformCouponId(String platformCouponId) {
                this.platformCouponId = platformCouponId;
            }

            public String getPrimitivePrice() {
                return primitivePrice;
            }

            public void setPrimitivePrice(String primitivePrice) {
                this.primitivePrice = primitivePrice;
            }

            public String getPromotionDiscount() {
                return promotionDiscount;
            }

            public void setPromotionDiscount(String promotionDiscount) {
                this.promotionDiscount = promotionDiscount;
            }

            public String getPromotionId() {
                return promotionId;
            }

            public void setPromotionId(String promotionId) {
                this.promotionId = promotionId;
            }

            public String getPromotionType() {
                return promotionType;
            }

            public void setPromotionType(String promotionType) {
                this.promotionType = promotionType;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
            }

            public String getSellerCategoryCode() {
                return sellerCategoryCode;
            }

            public void setSellerCategoryCode(String sellerCategoryCode) {
                this.sellerCategoryCode = sellerCategoryCode;
            }

            public String getSellerSkuCode() {
                return sellerSkuCode;
            }

            public void setSellerSkuCode(String sellerSkuCode) {
                this.sellerSkuCode = sellerSkuCode;
            }

            public String getShopCouponId() {
                return shopCouponId;
            }

            public void setShopCouponId(String shopCouponId) {
                this.shopCouponId = shopCouponId;
            }

            public String getShopFreightTemplateId() {
                return shopFreightTemplateId;
            }

            public void setShopFreightTemplateId(String shopFreightTemplateId) {
                this.shopFreightTemplateId = shopFreightTemplateId;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getUseRecognitionCode() {
                return useRecognitionCode;
            }

            public void setUseRecognitionCode(String useRecognitionCode) {
                this.useRecognitionCode = useRecognitionCode;
            }

            /**
             * Returns the live Integer list or null; unboxing a null element throws
             * NullPointerException in the caller.
             */
            public List<Integer> getDistributionShopList() {
                return distributionShopList;
            }

            /**
             * Keeps the caller's list reference.
             */
            public void setDistributionShopList(List<Integer> distributionShopList) {
                this.distributionShopList = distributionShopList;
            }

            /**
             * Returns the live names list, not aligned with getDistributionShopList by this code.
             */
            public List<String> getDistributionShopNameList() {
                return distributionShopNameList;
            }

            public void setDistributionShopNameList(List<String> distributionShopNameList) {
                this.distributionShopNameList = distributionShopNameList;
            }

            /**
             * Returns the live gift list; gifts added through it become part of this line.
             */
            public List<OrderGiftsBean> getOrderGifts() {
                return orderGifts;
            }

            /**
             * Stores the list as given; an empty list and null remain different.
             */
            public void setOrderGifts(List<OrderGiftsBean> orderGifts) {
                this.orderGifts = orderGifts;
            }

            /**
             * Concatenates the scalar fields and then the three lists. Fields such as num,
             * payPrice, sellPrice and id are unquoted, while couponCode, skuName, state and
             * similar ones are quoted, so num=null and skuName='null' can appear side by side.
             * Gift entries print in Object's default form.
             */
            @Override
            public String toString() {
                return "ItemListBean{" +
                        "areaId=" + areaId +
                        ", categoryId=" + categoryId +
                        ", cid=" + cid +
                        ", couponCode='" + couponCode + '\'' +
                        ", couponId='" + couponId + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", creditId=" + creditId +
                        ", deliveryStatus='" + deliveryStatus + '\'' +
                        ", deliveryType=" + deliveryType +
                        ", directionalCouponID='" + directionalCouponID + '\'' +
                        ", extnServiceType='" + extnServiceType + '\'' +
                        ", gbean=" + gbean +
                        ", id=" + id +
                        ", invoiceTime='" + invoiceTime + '\'' +
                        ", invoiceUrl='" + invoiceUrl + '\'' +
                        ", itemId=" + itemId +
                        ", levelOneCid=" + levelOneCid +
                        ", levelTwoCid=" + levelTwoCid +
                        ", lockTime='" + lockTime + '\'' +
                        ", num=" + num +
                        ", orderId=" + orderId +
                        ", orderItemState=" + orderItemState +
                        ", orientation=" + orientation +
                        ", payPrice=" + payPrice +
                        ", payPriceTotal=" + payPriceTotal +
                        ", platformCouponId='" + platformCouponId + '\'' +
                        ", primitivePrice=" + primitivePrice +
                        ", promotionDiscount=" + promotionDiscount +
                        ", promotionId=" + promotionId +
                        ", promotionType=" + promotionType +
                        ", remark='" + remark + '\'' +
                        ", sellPrice=" + sellPrice +
                        ", sellerCategoryCode='" + sellerCategoryCode + '\'' +
                        ", sellerSkuCode='" + sellerSkuCode + '\'' +
                        ", shopCouponId='" + shopCouponId + '\'' +
                        ", shopFreightTemplateId=" + shopFreightTemplateId +
                        ", skuId=" + skuId +
                        ", skuName='" + skuName + '\'' +
                        ", state='" + state + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", useRecognitionCode='" + useRecognitionCode + '\'' +
                        ", distributionShopList=" + distributionShopList +
                        ", distributionShopNameList=" + distributionShopNameList +
                        ", orderGifts=" + orderGifts +
                        '}';
            }

            /**
             * A gift attached to an item line: ids, names, a price, a threshold amount, a quantity
             * and audit-style person and time fields, all strings. orderItemIds and orderSkuIds
             * are single strings, not lists, so any separator inside them is left for the caller
             * to split.
             */
            public static class OrderGiftsBean {

                /**
                 * Template reference kept as text; giftTemplateId below is a separate field.
                 */
                private String activityTemplateId;
                private String channelId;
                private String createPerson;
                private String createTime;
                /**
                 * Raw string stored without interpretation.
                 */
                private String dr;
                private String giftActivityType;
                private String giftDesc;
                private String giftId;
                private String giftName;
                private String giftNo;
                /**
                 * Price as text, unparsed and not checked against lowestLimitAmt.
                 */
                private String giftPrice;
                private String giftTemplateId;
                private String giftType;
                private String id;
                private String itemId;
                /**
                 * Threshold amount kept as a String; no comparison with any order total happens
                 * here.
                 */
                private String lowestLimitAmt;
                private String orderId;
                /**
                 * Several ids may be packed into this one string; nothing here splits or validates
                 * them.
                 */
                private String orderItemIds;
                /**
                 * Packed like orderItemIds; the two are not kept in step.
                 */
                private String orderSkuIds;
                /**
                 * Count as text; parse before arithmetic.
                 */
                private String quantity;
                /**
                 * Single SKU id, separate from the packed orderSkuIds string.
                 */
                private String skuId;
                private String updatePerson;
                private String updateTime;

                /**
                 * Returns the template id as stored.
                 */
                public String getActivityTemplateId() {
                    return activityTemplateId;
                }

                public void setActivityTemplateId(String activityTemplateId) {
                    this.activityTemplateId = activityTemplateId;
                }

                public String getChannelId() {
                    return channelId;
                }

                public void setChannelId(String channelId) {
                    this.channelId = channelId;
                }

                public String getCreatePerson() {
                    return createPerson;
                }

                public void setCreatePerson(String createPerson) {
                    this.createPerson = createPerson;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getDr() {
                    return dr;
                }

                public void setDr(String dr) {
                    this.dr = dr;
                }

                public String getGiftActivityType() {
                    return giftActivityType;
                }

                public void setGiftActivityType(String giftActivityType) {
                    this.giftActivityType = giftActivityType;
                }

                public String getGiftDesc() {
                    return giftDesc;
                }

                public void setGiftDesc(String giftDesc) {
                    this.giftDesc = giftDesc;
                }

                public String getGiftId() {
                    return giftId;
                }

                public void setGiftId(String giftId) {
                    this.giftId = giftId;
                }

                public String getGiftName() {
                    return giftName;
                }

                public void setGiftName(String giftName) {
                    this.giftName = giftName;
                }

                public String getGiftNo() {
                    return giftNo;
                }

                public void setGiftNo(String giftNo) {
                    this.giftNo = giftNo;
                }

                /**
                 * Returns the price string unchanged.
                 */
                public String getGiftPrice() {
                    return giftPrice;
                }

                public void setGiftPrice(String giftPrice) {
                    this.giftPrice = giftPrice;
                }

                public String getGiftTemplateId() {
                    return giftTemplateId;
                }

                public void setGiftTemplateId(String giftTemplateId) {
                    this.giftTemplateId = giftTemplateId;
                }

                public String getGiftType() {
                    return giftType;
                }

                public void setGiftType(String giftType) {
                    this.giftType = giftType;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                /**
                 * Returns the threshold string; interpretation is up to the caller.
                 */
                public String getLowestLimitAmt() {
                    return lowestLimitAmt;
                }

                public void setLowestLimitAmt(String lowestLimitAmt) {
                    this.lowestLimitAmt = lowestLimitAmt;
                }

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                /**
                 * Returns the packed string as stored; callers must split it themselves.
                 */
                public String getOrderItemIds() {
                    return orderItemIds;
                }

                public void setOrderItemIds(String orderItemIds) {
                    this.orderItemIds = orderItemIds;
                }

                public String getOrderSkuIds() {
                    return orderSkuIds;
                }

                public void setOrderSkuIds(String orderSkuIds) {
                    this.orderSkuIds = orderSkuIds;
                }

                /**
                 * Returns the quantity string unparsed.
                 */
                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public String getSkuId() {
                    return skuId;
                }

                public void setSkuId(String skuId) {
                    this.skuId = skuId;
                }

                public String getUpdatePerson() {
                    return updatePerson;
                }

                public void setUpdatePerson(String updatePerson) {
                    this.updatePerson = updatePerson;
                }

                /**
                 * Returns the stored time string; no parsing is done.
                 */
                public String getUpdateTime() {
                    return updateTime;
                }

                /**
                 * Last setter of this bean, which has no toString override, so ItemListBean's
                 * output shows gifts only by identity.
                 */
                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }
    }
}
