package com.talveren.server.request;

/**
 * Query of checkAddVip (phone only: may this phone be registered as a member?) and of checkAddSMS
 * (phone and the SMS code sent to it). Both go through postWidthParameter, so the fields become
 * query parameters in this order; an unset code is sent as the text "null".
 */
public class CheckAddSMS {

    private String phone;
    private String code;

    public CheckAddSMS(String phone) {
        this.phone = phone;
    }

    public CheckAddSMS(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
