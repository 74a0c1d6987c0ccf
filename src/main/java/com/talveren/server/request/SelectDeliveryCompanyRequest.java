package com.talveren.server.request;

/**
 * 查询物流公司
 */
public class SelectDeliveryCompanyRequest {
}
