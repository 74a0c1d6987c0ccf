/*
 * Holds one page query for the clerk list; all three values are set in the constructor and, being
 * boxed types, may be null.
 */
package com.talveren.server.request;

/**
 * 店员列表查询（authority/queryList）：权限模块类型、页码和搜索关键字。
 */
public class ListRequest {
    /** 权限模块类型，店铺为 2 */
    private Integer moduleType;
    /** 页码，从 1 开始 */
    private Integer page;
    /** 按账号或昵称过滤，空串表示不过滤 */
    private String keyword;

    public ListRequest(Integer moduleType, Integer page, String keyword) {
        this.moduleType = moduleType;
        this.page = page;
        this.keyword = keyword;
    }
}
