/*
 * Describes one category attribute: whether it is a key, detail or customizable attribute, how its
 * value is entered, and its name and ids. It also holds a list of PlantValueList entries offered
 * as values. Each field is a nullable wrapper or reference with a plain setter and getter.
 */
package com.talveren.server.response;

import java.util.List;

public class PlantCategoryResult {
    /**
     * 是否为关键属性(1表示关键属性，0表示明细属性，2 --表示 可自定义的属性)
     */
    private Integer keyAttr;
    /**
     * 属性类型(1 文本输入，2单选框，3多选框，4下拉列表,5 富文本，6图片)
     */
    private Integer attrType;
    /**
     * 属性名称
     */
    private String attrAttrName;


    /**
     * attrId, attrAttrId and attrCid are three separate Integer ids; nothing here derives one from
     * another, and each stays null until set.
     */
    private Integer attrId;

    private Integer attrAttrId;

    private Integer  attrCid;
    /**
     * Stays null until set, so code that iterates it must check for null first.
     */
    private List<PlantValueList> valueList;

    public void setKeyAttr(Integer keyAttr) {
        this.keyAttr = keyAttr;
    }

    public Integer getKeyAttr() {
        return this.keyAttr;
    }

    public void setAttrType(Integer attrType) {
        this.attrType = attrType;
    }

    public Integer getAttrType() {
        return this.attrType;
    }

    public void setAttrAttrName(String attrAttrName) {
        this.attrAttrName = attrAttrName;
    }

    public String getAttrAttrName() {
        return this.attrAttrName;
    }

    public Integer getAttrId() {
        return attrId;
    }

    public void setAttrId(Integer attrId) {
        this.attrId = attrId;
    }

    public Integer getAttrAttrId() {
        return attrAttrId;
    }

    public void setAttrAttrId(Integer attrAttrId) {
        this.attrAttrId = attrAttrId;
    }

    public Integer getAttrCid() {
        return attrCid;
    }

    public void setAttrCid(Integer attrCid) {
        this.attrCid = attrCid;
    }

    public void setValueList(List<PlantValueList> valueList) {
        this.valueList = valueList;
    }

    public List<PlantValueList> getValueList() {
        return this.valueList;
    }

}
