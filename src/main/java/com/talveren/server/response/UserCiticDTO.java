package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 商家档案的中信银行账户部分（xUtils 表 userciticdto）；界面不读它的内容。
 */
@Table(name = "userciticdto")
public class UserCiticDTO {
}
