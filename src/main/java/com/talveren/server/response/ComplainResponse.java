package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 投诉列表中的一项（xUtils 表 complainresponse）；界面不读它的内容。
 */
@Table(name = "complainresponse")
public class ComplainResponse {
}
