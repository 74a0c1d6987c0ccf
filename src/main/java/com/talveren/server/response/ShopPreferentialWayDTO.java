package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 店铺优惠方式（xUtils 表 shoppreferentialwaydto）；界面不读它的内容。
 */
@Table(name = "shoppreferentialwaydto")
public class ShopPreferentialWayDTO {
}
