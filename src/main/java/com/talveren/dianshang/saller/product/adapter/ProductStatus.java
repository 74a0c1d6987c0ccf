/*
 * Maps product and after-sale status codes to display labels. Each constructor fills only one of
 * the three maps, so the overload picked decides which lookup works; the constructor arguments
 * themselves are never read. The other two maps stay empty and return their fallbacks.
 */
package com.talveren.dianshang.saller.product.adapter;

import java.util.HashMap;
import java.util.Map;

public class ProductStatus {

    /**
     * Filled only by the no-argument constructor.
     */
    private Map<Integer,String> status = new HashMap<>();//商品总状态
    private Map<String,String> statusName = new HashMap<>();//商品审核状态
    private Map<Integer,String> refund_state = new HashMap<>();//售后状态

    public ProductStatus(){
        //不驳回状态
        this.status.put(1,"未发布");
        this.status.put(2,"待审核");
        this.status.put(3,"待上架");
        this.status.put(4,"在售");
        this.status.put(5,"已下架");
        this.status.put(6,"锁定");
        this.status.put(7,"申请解锁");
        this.status.put(10,"上架状态待审核");

    }
    
    /**
     * The int value is ignored; this overload fills only statusName.
     */
    public ProductStatus(int i){
        this.statusName.put("NOT_PUBLISH","未发布");
        this.statusName.put("AUDITING","待审核");
        this.statusName.put("SHELVING","待上架");
        this.statusName.put("SALING","在售");
        this.statusName.put("UNSHELVED","已下架");
        this.statusName.put("LOCKED","锁定");
        this.statusName.put("APPLYING","申请解锁");
        this.statusName.put("NOT_EDIT","待编辑");
        this.statusName.put("SALING_AUDITING","上架状态待审核");
        this.statusName.put("DELETED","删除");
        this.statusName.put("REJECTED","审核驳回");
    }
    public ProductStatus(String s){
        // HashMap accepts a null key, so get(null) returns the same label as 0.
        this.refund_state.put(null,"无");
        this.refund_state.put(0,"无");
        this.refund_state.put(1,"退款待确认");
        this.refund_state.put(2,"拒绝退款/退货");
        this.refund_state.put(3,"等待买家退货");
        this.refund_state.put(4,"待收货");
        this.refund_state.put(5,"退款已关闭");
        this.refund_state.put(6,"退款成功");
        this.refund_state.put(7,"退款中");
        this.refund_state.put(8,"退款失败");
        this.refund_state.put(9,"待售后确认");
        this.refund_state.put(13,"待财务退款");
        this.refund_state.put(14,"用户已取消");
        this.refund_state.put(91,"退款待接收确认");
    }


    //根据值获取商品总状态
    public String getStatus(int key){
        // Any code of 20 or more is shown as rejected, e.g. 22 gives "审核驳回". A code below 20 that
        // is missing from the map, such as 8, gives "未知".
        if (key>=20) {
            return "审核驳回";
        }
        String s = status.get(key);
        return s == null ? "未知" : s;
    }

    //根据值获取商品审核状态
    public String getStatusName(String key){
        // On an instance built by another constructor the map is empty, so every key returns
        // "未知状态".
        String s = statusName.get(key);
        return s == null ? "未知状态" : s;
    }
    //返回售后状态
    public Map<Integer,String> getRefund_state(){
        // The live map is returned, so changes made by callers affect this instance.
        return this.refund_state;
    }

}
