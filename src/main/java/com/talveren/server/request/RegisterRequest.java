package com.talveren.server.request;

/**
 * Body of addVip: a new member registered by the seller (login phone, email, name and region
 * codes).
 */
public class RegisterRequest {

    /** The member's phone, used as the login name. */
    private String userName;
    private String email;
    private String name;
    private String provinceCode;
    private String cityCode;
    private String countyCode;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }
}
