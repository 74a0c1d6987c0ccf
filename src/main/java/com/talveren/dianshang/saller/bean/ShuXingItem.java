/*
 * Holds an attribute's title and its tag list, plus server fields that only this class's setters
 * write.
 */
package com.talveren.dianshang.saller.bean;

import java.util.List;

/**
 * One sale attribute of the shop (e.g. "颜色") with its values as tags.
 */
public class ShuXingItem {

    private int id;
    private int status;
    private int attrChoseType;
    private String title;
    private List<TagItem> tags;

    /**
     * Keeps the given list itself rather than a copy, so getTags returns that same list and edits
     * through either reference are seen by both.
     */
    public ShuXingItem(String title, List<TagItem> tags) {
        this.title = title;
        this.tags = tags;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAttrChoseType(int attrChoseType) {
        this.attrChoseType = attrChoseType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TagItem> getTags() {
        return tags;
    }
}
