/*
 * Each row holds one permission number that the operator has, and that number is also the table
 * key, so no number appears twice.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 操作员有权使用的菜单资源；id 即菜单权限号（xUtils 表 usermallresourcedto）。
 */
@Table(name = "usermallresourcedto")
public class UserMallResourceDTO {
    /** 权限号 */
    @Id(column = "id")
    @NoAutoIncrement
    private Integer id;

    /**
     * Returns a boxed value, which can be null.
     */
    public Integer getId() {
        return id;
    }
}
