package com.talveren.server.response;

/**
 * 服务端执行写操作的结果，只随 AutoSetReadResponse 返回，界面不读它的内容。
 */
public class ExecuteResult {
}
