package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * One dictionary entry: a code and its display name (delivery/selectDeliveryCompany answers the
 * courier companies this way). Stored by xUtils in "dictionarydto", keyed by code.
 */
@Table(name = "dictionarydto")
public class DictionaryDTO {

    @Id(column = "code")
    @NoAutoIncrement
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
