package com.talveren.server.response;

/**
 * Reply of freightTemplate/queryById: result is the one freight template asked for.
 */
public class FreightTemplastRespone {

    private int code;
    private String message;
    private ShopFreightTemplateDTO result;

    public int getCode() {
        return code;
    }

    public ShopFreightTemplateDTO getResult() {
        return result;
    }
}
