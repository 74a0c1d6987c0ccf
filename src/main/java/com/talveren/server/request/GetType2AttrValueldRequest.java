package com.talveren.server.request;

/**
 * One entry of the attribute/getType2AttrValueId body: a free-text (type 2) attribute and the text
 * entered for it. The reply gives the value id the back end stores for that text.
 */
public class GetType2AttrValueldRequest {

    private Integer attrId;
    private String attrValue;

    public void setAttrId(Integer attrId) {
        this.attrId = attrId;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }
}
