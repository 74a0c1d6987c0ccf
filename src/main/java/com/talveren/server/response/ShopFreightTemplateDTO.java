package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * A freight template of the shop (freightTemplate/getList, freightTemplate/queryById). Stored by
 * xUtils in "shopfreighttemplatedto", keyed by id.
 */
@Table(name = "shopfreighttemplatedto")
public class ShopFreightTemplateDTO {

    @Id(column = "id")
    @NoAutoIncrement
    private int id;
    private String templateName;

    public int getId() {
        return id;
    }

    public String getTemplateName() {
        return templateName;
    }
}
