/*
 * Carries one user address to be saved: region codes from country down to town, contact name,
 * mobile and landline numbers, the full address text, a default flag and the user id. The field
 * comments say the id is left out when adding and is required when editing. The eleven-argument
 * constructor takes its values in field declaration order. The empty constructor leaves the
 * strings null and the three ints at 0, so the fields can be filled one by one through the
 * setters.
 */
package com.talveren.server.request;

/**
 * 保存新地址
 *
 */
public class SaveAddressRequest {


    private String citycode;// 城市编码
    private String contactperson;// 联系人
    private String contactphone;// 手机
    private String contactel;// 固定电话
    private String countrycode;// 国家编码
    private String fulladdress;// 详细地址
    /**
     * Because this is a primitive int, an id that is never set reads as 0, not null. So an unset
     * id and an explicit 0 cannot be told apart.
     */
    private int id;// id 新增不传，编辑必传
    /**
     * Only the values 1 and 0 are described, and the setter stores any int without checking it.
     */
    private int isdefault;// 1:默认 0：非默认
    private String provicecode;// 省份编码
    private String towncode;// 县编码
    /**
     * This user id is also a primitive int, so it defaults to 0 when left unset.
     */
    private int uid;// 用户id

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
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

    public String getContactel() {
        return contactel;
    }

    public void setContactel(String contactel) {
        this.contactel = contactel;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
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

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * The id cannot be left out here, unlike with the empty constructor plus setters. Watch the
     * many adjacent String parameters, since swapping two of them compiles without error.
     */
    public SaveAddressRequest(String citycode, String contactperson, String contactphone, String contactel, String countrycode, String fulladdress, int id, int isdefault, String provicecode, String towncode, int uid) {
        this.citycode = citycode;
        this.contactperson = contactperson;
        this.contactphone = contactphone;
        this.contactel = contactel;
        this.countrycode = countrycode;
        this.fulladdress = fulladdress;
        this.id = id;
        this.isdefault = isdefault;
        this.provicecode = provicecode;
        this.towncode = towncode;
        this.uid = uid;
    }

    public SaveAddressRequest() {

    }
}
