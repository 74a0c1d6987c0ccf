package com.talveren.server.response;

/**
 * todo/getTodoList 的应答：result 为待办计数。
 */
public class WrapperTodoListResponse {
    private int code;
    private String message;
    private TodoListResponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public TodoListResponse getResult() {
        return result;
    }
}
