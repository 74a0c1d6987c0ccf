/*
 * Models the reply carrying a user's account data and personal profile as nested beans that have
 * getters only, so their values come only from building the object out of a reply. Callers check
 * code, then read result.userDTO for account fields and result.userPersonalInfo for profile
 * fields; either may be null when the reply leaves it out. Profile values are kept as text,
 * including dates and the codes for sex and blood type, so callers parse or map them themselves.
 */
package com.talveren.server.response;

/**
 * userInfo/listUserPersonalInfo 的应答：result 含账号信息和个人资料。
 */
public class PersonalInforResponse {
    /**
     * Status code of the reply; read it before using result.
     */
    private int code;
    private String message;
    /**
     * Null when the reply carries no result object, so check it before calling its getters.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * 账号信息和个人资料。
     */
    public static class ResultBean {
        private UserDTOBean userDTO;
        private UserPersonalInfoBean userPersonalInfo;

        public UserDTOBean getUserDTO() {
            return userDTO;
        }

        public UserPersonalInfoBean getUserPersonalInfo() {
            return userPersonalInfo;
        }

        /**
         * 账号信息。
         */
        public static class UserDTOBean {
            /** 登录名 */
            private String uname;
            private String nickname;
            /** 联系人 */
            private String linkMan;
            /** 绑定手机 */
            private String umobile;
            /** 绑定邮箱 */
            private String userEmail;
            /** 安全级别 */
            private String securityLevel;

            public String getUname() {
                return uname;
            }

            public String getNickname() {
                return nickname;
            }

            public String getLinkMan() {
                return linkMan;
            }

            public String getUmobile() {
                return umobile;
            }

            public String getUserEmail() {
                return userEmail;
            }

            public String getSecurityLevel() {
                return securityLevel;
            }
        }

        /**
         * 个人资料；保存时由 UserPersonalInfoItem 原样带回本界面不改的字段。
         */
        public static class UserPersonalInfoBean {
            /**
             * Boxed Integers, so an absent id stays null instead of reading as 0.
             */
            private Integer id;
            private Integer userId;
            private String realName;
            private String idNum;
            private String personIdSrc;
            private String personIdBackSrc;
            private String handheldIdSrc;
            /**
             * Payee and bank details, kept as plain text with no format checks here.
             */
            private String payeeName;
            private String accountOpeningBank;
            private String bankAccount;
            private String bankCode;
            private String homePage;
            /** yyyy-MM-dd */
            private String birthday;
            /** "1" 男，"2" 女，其他保密 */
            private String sex;
            /** "1".."4" 对应 A、B、AB、O */
            private String blood;
            /** 籍贯，省市区代码以逗号连接 */
            private String origin;
            private String address;
            private String income;
            private String hobby;
            /** 自我评价 */
            private String evaluate;
            /**
             * Creation time, last update time and deleted flag as server text, not parsed here.
             */
            private String createDt;
            private String lastUpdDt;
            private String deletedFlag;

            public Integer getId() {
                return id;
            }

            public Integer getUserId() {
                return userId;
            }

            public String getRealName() {
                return realName;
            }

            public String getIdNum() {
                return idNum;
            }

            public String getPersonIdSrc() {
                return personIdSrc;
            }

            public String getPersonIdBackSrc() {
                return personIdBackSrc;
            }

            public String getHandheldIdSrc() {
                return handheldIdSrc;
            }

            public String getPayeeName() {
                return payeeName;
            }

            public String getAccountOpeningBank() {
                return accountOpeningBank;
            }

            public String getBankAccount() {
                return bankAccount;
            }

            public String getBankCode() {
                return bankCode;
            }

            public String getHomePage() {
                return homePage;
            }

            /**
             * Returns the raw text, so callers must handle null or text not in the noted form.
             */
            public String getBirthday() {
                return birthday;
            }

            /**
             * Returns the raw code; null also falls under the "other" case and counts as
             * undisclosed.
             */
            public String getSex() {
                return sex;
            }

            /**
             * Raw code string; callers map it themselves and must handle null or values outside
             * "1" to "4".
             */
            public String getBlood() {
                return blood;
            }

            /**
             * Split on commas to get the separate region codes, e.g. three comma-joined codes give
             * three parts.
             */
            public String getOrigin() {
                return origin;
            }

            public String getAddress() {
                return address;
            }

            public String getIncome() {
                return income;
            }

            public String getHobby() {
                return hobby;
            }

            public String getEvaluate() {
                return evaluate;
            }

            public String getCreateDt() {
                return createDt;
            }

            public String getLastUpdDt() {
                return lastUpdDt;
            }

            public String getDeletedFlag() {
                return deletedFlag;
            }
        }
    }
}
