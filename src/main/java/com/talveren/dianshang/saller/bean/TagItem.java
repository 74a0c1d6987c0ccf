package com.talveren.dianshang.saller.bean;

/**
 * One value of a sale attribute (e.g. "红色" of "颜色") and whether it is chosen. Each attribute's
 * list ends with a placeholder named "end" that is drawn as the "add" button.
 */
public class TagItem {

    private int id;
    private int attrId;
    private int status;
    private String name;
    private boolean check;

    public TagItem(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAttrId() {
        return attrId;
    }

    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
