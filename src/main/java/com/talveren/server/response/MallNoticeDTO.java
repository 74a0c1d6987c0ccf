package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 商城公告（xUtils 表 mallnoticedto），随 NoticeDetailResponse 返回；界面不读它的内容。
 */
@Table(name = "mallnoticedto")
public class MallNoticeDTO {
}
