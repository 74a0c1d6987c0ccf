/*
 * Holds the seller profile reply read-only. All profile sections arrive inside the one
 * SellerBaseInfoResponse that getResult returns, which is null if unset.
 */
package com.talveren.server.response;

/**
 * sellerInfo/initLoad 的应答：result 为商家档案（联系人、营业执照、组织机构、纳税、银行账户、公司经营各部分）。
 */
public class WrapperSellerBaseInfoResponse {
    private int code;
    private String message;
    private SellerBaseInfoResponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SellerBaseInfoResponse getResult() {
        return result;
    }
}
