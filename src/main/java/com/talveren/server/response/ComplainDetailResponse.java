package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 投诉详情（xUtils 表 complaindetailresponse）；界面不读它的内容。
 */
@Table(name = "complaindetailresponse")
public class ComplainDetailResponse {
}
