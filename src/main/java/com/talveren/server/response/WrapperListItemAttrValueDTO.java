package com.talveren.server.response;

import java.util.List;

/**
 * Reply of attribute/getType2AttrValueId: one stored value (attrId, id) per free-text attribute
 * sent, in request order.
 */
public class WrapperListItemAttrValueDTO {

    private int code;
    private String message;
    private List<ItemAttrValueDTO> result;

    public int getCode() {
        return code;
    }

    public List<ItemAttrValueDTO> getResult() {
        return result;
    }
}
