package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * One value of an item attribute (ItemAttrDTO.values, attribute/getType2AttrValueId). Stored by
 * xUtils in "itemattrvaluedto", keyed by id. check marks the value as chosen for the item on the
 * edit page; ids are ints so the page can compare them with ==.
 */
@Table(name = "itemattrvaluedto")
public class ItemAttrValueDTO {

    @Id(column = "id")
    @NoAutoIncrement
    private int id;
    private int attrId;
    private String name;
    private int status;
    private boolean check;

    public int getId() {
        return id;
    }

    public int getAttrId() {
        return attrId;
    }

    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
