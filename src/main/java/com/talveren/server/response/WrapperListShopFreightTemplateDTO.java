/*
 * Carries the freight-template reply. There is no message getter, so only the code and the
 * template list can be read.
 */
package com.talveren.server.response;

import java.util.List;

/**
 * Reply of freightTemplate/getList: the shop's freight templates.
 */
public class WrapperListShopFreightTemplateDTO {

    private int code;
    private String message;
    private List<ShopFreightTemplateDTO> result;

    public int getCode() {
        return code;
    }

    public List<ShopFreightTemplateDTO> getResult() {
        return result;
    }
}
