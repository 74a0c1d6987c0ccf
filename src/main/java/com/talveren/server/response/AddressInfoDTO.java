/*
 * Holds one address entry as flat fields. Address lines, contacts, region codes and timestamps are
 * text, and buyerid, id, platformid, isdefault and yn are ints. The object is filled in one go
 * through the 22-argument constructor, or built empty and filled through setters. Getters return
 * exactly what was stored, with no formatting, parsing or checks.
 */
package com.talveren.server.response;

public class AddressInfoDTO {

    private String address;
    private String attachaddress;
    private int buyerid;
    private String citycode;
    private String contactemail;
    private String contactperson;
    private String contactphone;
    private String contacttel;
    private String countrycode;
    /**
     * createtime and updatetime are plain strings with no date parsing or format check. Sorting
     * them compares text, which matches time order only if every value uses the same fixed-width
     * layout.
     */
    private String createtime;
    private String emergencyperson;
    private String mergencyphone;
    /**
     * fulladdress is stored separately from address and the region codes, and nothing builds it
     * from them, so keeping it consistent is up to whoever sets the fields.
     */
    private String fulladdress;
    /**
     * id, buyerid and platformid are ints, so they read 0 when unset and cannot hold values above
     * 2147483647.
     */
    private int id;
    /**
     * isdefault is an int, not a boolean, so setIsdefault accepts any number, and an object built
     * with the no-arg constructor reads 0.
     */
    private int isdefault;
    private int platformid;
    private String postalcode;
    private String provicecode;
    private String towncode;
    private String updatetime;
    private String villagecode;
    /**
     * yn is likewise a raw int with no range check.
     */
    private int yn;

    /**
     * Arguments are positional and follow the field order. Many neighbouring parameters are all
     * String (contactemail, contactperson, contactphone and contacttel, for example), so swapping
     * two of them still compiles and silently stores each value in the other's field. Nothing is
     * validated: null strings and any int values are kept as given.
     */
    public AddressInfoDTO(String address, String attachaddress, int buyerid, String citycode, String contactemail, String contactperson, String contactphone, String contacttel, String countrycode, String createtime, String emergencyperson, String mergencyphone, String fulladdress, int id, int isdefault, int platformid, String postalcode, String provicecode, String towncode, String updatetime, String villagecode, int yn) {
        this.address = address;
        this.attachaddress = attachaddress;
        this.buyerid = buyerid;
        this.citycode = citycode;
        this.contactemail = contactemail;
        this.contactperson = contactperson;
        this.contactphone = contactphone;
        this.contacttel = contacttel;
        this.countrycode = countrycode;
        this.createtime = createtime;
        this.emergencyperson = emergencyperson;
        this.mergencyphone = mergencyphone;
        this.fulladdress = fulladdress;
        this.id = id;
        this.isdefault = isdefault;
        this.platformid = platformid;
        this.postalcode = postalcode;
        this.provicecode = provicecode;
        this.towncode = towncode;
        this.updatetime = updatetime;
        this.villagecode = villagecode;
        this.yn = yn;
    }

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

    public int getBuyerid() {
        return buyerid;
    }

    public void setBuyerid(int buyerid) {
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

    public String getMergencyphone() {
        return mergencyphone;
    }

    public void setMergencyphone(String mergencyphone) {
        this.mergencyphone = mergencyphone;
    }

    public String getFulladdress() {
        return fulladdress;
    }

    public void setFulladdress(String fulladdress) {
        this.fulladdress = fulladdress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public int getPlatformid() {
        return platformid;
    }

    public void setPlatformid(int platformid) {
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

    public int getYn() {
        return yn;
    }

    public void setYn(int yn) {
        this.yn = yn;
    }

    /**
     * Leaves every String field null and every int field 0; callers then fill fields through
     * setters in any order.
     */
    public AddressInfoDTO() {}
}
