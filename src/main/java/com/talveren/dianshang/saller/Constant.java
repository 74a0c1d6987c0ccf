package com.talveren.dianshang.saller;

/**
 * Fixed texts shared by several screens.
 */
public class Constant {

    /**
     * Tab titles of the order center. Index i belongs to OrderCenterActivity's status
     * {0, 1, 10, 2, 3, 4, 5, 6, 7, 8, 9, 13} at the same index (0 means every status).
     */
    public static final String[] ORDER_TYPE = {"全部", "待付款", "待付尾款", "待发货", "待收货", "待安装",
            "待评价", "已完成", "已取消", "已关闭", "待售后确认", "待财务退款"};

    /**
     * Store delivery types of a valet order, in the order of the radio buttons rb_delivery_1..3.
     * The text is stored with the order and shown as it is in the order lists.
     */
    public static final String[] STORE_DELIVERY_TYPE = {"门店自提", "门店配送", "快递配送"};
}
