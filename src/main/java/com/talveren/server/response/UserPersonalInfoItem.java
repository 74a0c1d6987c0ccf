/*
 * Request body filled by the caller before it is sent: record ids, login name, nickname and
 * contact, real name and ID number, three ID picture paths, payee bank data, home page and
 * personal details, and record timestamps with a deleted flag. The class has setters only, so code
 * can fill it but cannot read it back. The ids are boxed, so an id that was never set stays null,
 * not zero.
 */
package com.talveren.server.response;

/**
 * userInfo/updateUserPersonalInfo 的请求体：个人资料加上登录名、昵称和联系人。
 */
public class UserPersonalInfoItem {
    /**
     * id belongs to the personal info record and userId to the user who owns it; do not swap them.
     */
    private Integer id;
    private Integer userId;
    private String uname;
    private String nickname;
    private String linkMan;
    private String realName;
    private String idNum;
    /**
     * Three ID pictures: the front, the back, and one held in the hand.
     */
    private String personIdSrc;
    private String personIdBackSrc;
    private String handheldIdSrc;
    /**
     * The payee and bank data are held as text, so leading zeros in an account number or bank code
     * are kept.
     */
    private String payeeName;
    private String accountOpeningBank;
    private String bankAccount;
    private String bankCode;
    private String homePage;
    /**
     * Birthday and the other personal details are plain text; this class checks neither their
     * format nor their content.
     */
    private String birthday;
    private String sex;
    private String blood;
    private String origin;
    private String address;
    private String income;
    private String hobby;
    private String evaluate;
    /**
     * Timestamps and the deleted flag are also text, and their format is up to the caller.
     */
    private String createDt;
    private String lastUpdDt;
    private String deletedFlag;

    /**
     * None of the setters validates its input: any value, null included, is stored as given.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setPersonIdSrc(String personIdSrc) {
        this.personIdSrc = personIdSrc;
    }

    public void setPersonIdBackSrc(String personIdBackSrc) {
        this.personIdBackSrc = personIdBackSrc;
    }

    public void setHandheldIdSrc(String handheldIdSrc) {
        this.handheldIdSrc = handheldIdSrc;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setAccountOpeningBank(String accountOpeningBank) {
        this.accountOpeningBank = accountOpeningBank;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setLastUpdDt(String lastUpdDt) {
        this.lastUpdDt = lastUpdDt;
    }

    public void setDeletedFlag(String deletedFlag) {
        this.deletedFlag = deletedFlag;
    }
}
