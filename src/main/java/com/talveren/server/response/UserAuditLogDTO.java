package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 商家档案的一条审核记录（xUtils 表 userauditlogdto）；界面不读它的内容。
 */
@Table(name = "userauditlogdto")
public class UserAuditLogDTO {
}
