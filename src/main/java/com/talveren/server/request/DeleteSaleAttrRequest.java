package com.talveren.server.request;

/**
 * One entry of the attribute/deleteSaleAttr body (APIAction sends it as a one-element list).
 * attrType "1" deletes a whole sale attribute by its id, "2" deletes a single value by its id.
 */
public class DeleteSaleAttrRequest {

    private Integer id;
    private String name;
    private String attrType;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAttrType(String attrType) {
        this.attrType = attrType;
    }
}
