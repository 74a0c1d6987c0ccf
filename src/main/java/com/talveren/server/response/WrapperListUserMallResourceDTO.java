/*
 * Holds the permission reply read-only. getResult gives the operator's menu entries as received,
 * or null if nothing set it.
 */
package com.talveren.server.response;

import java.util.List;

/**
 * getAuthority 的应答：result 为当前操作员的菜单权限列表。
 */
public class WrapperListUserMallResourceDTO {
    private int code;
    private String message;
    private List<UserMallResourceDTO> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<UserMallResourceDTO> getResult() {
        return result;
    }
}
