package com.talveren.server.response;

import java.util.List;

/**
 * A category attribute on the product page (ItemMasterDetailResponse.masterDataAttrType1/2, or
 * built from the platform category in edit mode). attrChoseType 1 is a pick-from-list attribute
 * whose values are the child entries (check = chosen); 2 is a free-text attribute whose text is
 * valueName (value is the master data's text). For a child entry, id is the value id and attrId
 * the attribute id.
 */
public class MasterDataAttrType {

    private Integer id;
    private Integer attrId;
    private String attrName;
    private String value;
    private String valueName;
    private int attrChoseType;
    private boolean check;
    private List<MasterDataAttrType> child;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setAttrId(Integer attrId) {
        this.attrId = attrId;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getValue() {
        return value;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public int getAttrChoseType() {
        return attrChoseType;
    }

    public void setAttrChoseType(int attrChoseType) {
        this.attrChoseType = attrChoseType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<MasterDataAttrType> getChild() {
        return child;
    }

    public void setChild(List<MasterDataAttrType> child) {
        this.child = child;
    }
}
