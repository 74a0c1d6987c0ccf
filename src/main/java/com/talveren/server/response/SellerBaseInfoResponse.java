/*
 * Holds base information tied to bindUserId: addresses, bank and licence details, company address,
 * dealer, department and ERP category lists, and a UserInfoDTO. The xUtils annotations map it to
 * table sellerbaseinforesponse with bindUserId as the key. Each setter stores its argument as is,
 * and each getter returns the stored reference.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * Desc: 获取首页基础信息返回的值
 */
@Table(name = "sellerbaseinforesponse")
public class SellerBaseInfoResponse {

    /**
     * The key is not auto-incremented, so bindUserId must be set before a save; an int left unset
     * is 0, so every object never given an id has the same key, 0.
     */
    @Id(column = "bindUserId")
    @NoAutoIncrement
    private int bindUserId;

    //地址对象
    private List<AddressBase> addressList;

    //银行开户行
    private String bankAddress;

    //营业执照地址
    private String busLicAddress;

    //营业执照有效期
    private String businessLicenceInDate;

    //公司地址
    private String companyAddress;

    //经销商类别
    private List<String> dealerTypes;

    //所属部门
    private List<String> departments;

    //ERP类别
    private List<String> erpTypes;

    //用户信息对象
    private UserInfoDTO userInfoDTO;

    public void setBindUserId(int bindUserId) {
        this.bindUserId = bindUserId;
    }

    public int getBindUserId() {
        return bindUserId;
    }

    public void setAddressList(List<AddressBase> addressList) {
        this.addressList = addressList;
    }

    public List<AddressBase> getAddressList() {
        return addressList;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBusLicAddress(String busLicAddress) {
        this.busLicAddress = busLicAddress;
    }

    public String getBusLicAddress() {
        return busLicAddress;
    }

    /**
     * The licence validity is kept as a String, so no date parsing or format check happens here.
     */
    public void setBusinessLicenceInDate(String businessLicenceInDate) {
        this.businessLicenceInDate = businessLicenceInDate;
    }

    public String getBusinessLicenceInDate() {
        return businessLicenceInDate;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show
     * through getDealerTypes; departments, erpTypes and addressList work the same way.
     */
    public void setDealerTypes(List<String> dealerTypes) {
        this.dealerTypes = dealerTypes;
    }

    public List<String> getDealerTypes() {
        return dealerTypes;
    }

    public void setDepartments(List<String> departments) {
        this.departments = departments;
    }

    public List<String> getDepartments() {
        return departments;
    }

    public void setErpTypes(List<String> erpTypes) {
        this.erpTypes = erpTypes;
    }

    public List<String> getErpTypes() {
        return erpTypes;
    }

    public void setUserInfoDTO(UserInfoDTO userInfoDTO) {
        this.userInfoDTO = userInfoDTO;
    }

    public UserInfoDTO getUserInfoDTO() {
        return userInfoDTO;
    }
}
