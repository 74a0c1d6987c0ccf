/*
 * Holds one attribute value: its id, an attrAttrId, its display name and a check flag for optional
 * attributes.
 */
package com.talveren.server.response;

public class PlantValueList {
    /**
     * 属性值Id
     */
    private Integer attrValueId;
    private Integer attrAttrId;
    private String attrValueName;

    /**
     * 判断是否自选属性
     */
    private boolean check;

    /**
     * check is a primitive boolean, so it starts false and isCheck never yields null, while the
     * Integer ids stay null until set.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public Integer getAttrValueId() {
        return attrValueId;
    }

    public void setAttrValueId(Integer attrValueId) {
        this.attrValueId = attrValueId;
    }

    public Integer getAttrAttrId() {
        return attrAttrId;
    }

    public void setAttrAttrId(Integer attrAttrId) {
        this.attrAttrId = attrAttrId;
    }

    public void setAttrValueName(String attrValueName) {
        this.attrValueName = attrValueName;
    }

    public String getAttrValueName() {
        return this.attrValueName;
    }

}
