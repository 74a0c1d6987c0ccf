package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 投诉单（xUtils 表 complaindto）；界面不读它的内容。
 */
@Table(name = "complaindto")
public class ComplainDTO {
}
