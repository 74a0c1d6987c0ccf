package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * One master-data record (productManager/getMasterDataList) a new product can be created from.
 * Stored by xUtils in "goodmasterdataqueryoutdto", keyed by masterDataId. expand is the list row's
 * open/closed state and is never sent by the server.
 */
@Table(name = "goodmasterdataqueryoutdto")
public class GoodMasterDataQueryOutDTO {

    @Id(column = "masterDataId")
    @NoAutoIncrement
    private String masterDataId;
    private String masterDataName;
    //所属类目名称
    private String category;
    //主图相对地址
    private String imageUrl;
    private boolean expand;

    public String getMasterDataId() {
        return masterDataId;
    }

    public String getMasterDataName() {
        return masterDataName;
    }

    public String getCategory() {
        return category;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
