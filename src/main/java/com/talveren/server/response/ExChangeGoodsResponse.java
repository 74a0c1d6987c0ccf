package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 换货单（xUtils 表 exchangegoodsresponse）；界面不读它的内容。
 */
@Table(name = "exchangegoodsresponse")
public class ExChangeGoodsResponse {
}
