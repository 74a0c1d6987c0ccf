package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 商家档案或商品详情附带的一条地址（xUtils 表 addressbase）；界面不读它的内容。
 */
@Table(name = "addressbase")
public class AddressBase {
}
