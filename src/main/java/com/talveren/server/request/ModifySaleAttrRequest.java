package com.talveren.server.request;

/**
 * One entry of the attribute/modifySaleAttr body (sent as a one-element list): gives the sale
 * attribute value (attrType "2") or sale attribute (attrType "1", as in deleteSaleAttr) with the
 * given id the new name.
 */
public class ModifySaleAttrRequest {

    private Integer id;
    private String name;
    private String attrType;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAttrType(String attrType) {
        this.attrType = attrType;
    }
}
