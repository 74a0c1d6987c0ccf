/*
 * Holds the settings and state of one presale activity entry with its item, shop and seller ids,
 * as flat fields moved only through getters and setters. Counts and ids are ints, the deductible
 * and deposit amounts and the rate are doubles, and times are unparsed strings. inPStatus and
 * inSStatus are lists of Integer. No constructor is declared, so Java supplies a no-arg one that
 * leaves strings and lists null and numbers at zero. No setter checks ranges or keeps fields
 * consistent with each other.
 */
package com.talveren.server.response;

import java.util.List;

public class AdvanceDTO {

    //    预售活动id
    private int advanceActivityId;
    //    预售商品详情页地址
    private String advanceActivityUrl;
    //  本次活动最大限购件数
    private int buyMaxCount;
    //购买类型
    private int buyType;
    //活动是否可以报名
    private int canApply;
    //创建时间
    private String createTime;
    //抵扣金额
    private double deductibleAmount;
    //    抵扣比例
    private double deductibleRate;
    //抵扣类型
    private int deductibleType;
    //    商品是否被删除
    private int deleted;
    //定金类型
    private int depositType;
    //    定金
    private double depositValue;
    //活动结束时间
    private String endTime;
    //  尾款支付截止时间
    private String finallySendTime;
    //    商家活动状态列表
    private List<Integer> inPStatus;
    //    平台活动状态列表
    private List<Integer> inSStatus;
    //    商品id
    private int itemId;
    //    单次购买限购上限
    private int limitCount;
    //预售限购设置
    private int limitType;
    //    商品名称
    private String name;
    //    报名时排序
    private int orderSort;
    //    添加原因
    private String pContent;
    //    商家报名id
    private int pId;
    //商家活动状态
    private int pStatus;
    //    参与时间
    private String participationTime;
    //    定金支付时间
    private String paymentTime;
    //    平台审核不通过的原因
    private String platformAuditContent;
    //    预售退款状态
    private int refundFlag;
    //    平台活动id
    private int sId;
    //    平台活动状态
    private int sStatus;
    //    商家审核内容
    private String sellerAuditContent;
    //    商家id
    private int sellerId;
    //    门店id
    private int shopId;
    //    指定预售的商品skuid
    private int skuId;
    //    商品已售卖数量
    private int soldCount;
    //    活动开始时间
    private String startTime;
    //    指定预售的商品的活动时间状态
    private int timeStatus;
    //    活动下商品预定总数
    private int totalCount;
    //    活动类型
    private int type;
    //    更新时间
    private String updateTime;

    public void setAdvanceActivityId(int advanceActivityId) {
        this.advanceActivityId = advanceActivityId;
    }

    public int getAdvanceActivityId() {
        return advanceActivityId;
    }

    /**
     * The URL is stored as plain text with no format check; null and empty strings are kept as
     * given.
     */
    public void setAdvanceActivityUrl(String advanceActivityUrl) {
        this.advanceActivityUrl = advanceActivityUrl;
    }

    public String getAdvanceActivityUrl() {
        return advanceActivityUrl;
    }

    /**
     * buyMaxCount and limitCount are stored independently. Setting limitCount to 5 while
     * buyMaxCount is 3 is accepted, since no setter compares them.
     */
    public void setBuyMaxCount(int buyMaxCount) {
        this.buyMaxCount = buyMaxCount;
    }

    public int getBuyMaxCount() {
        return buyMaxCount;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setCanApply(int canApply) {
        this.canApply = canApply;
    }

    public int getCanApply() {
        return canApply;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * deductibleAmount and deductibleRate are both kept whatever deductibleType holds; nothing
     * here chooses between them or clears the one that does not apply.
     */
    public void setDeductibleAmount(double deductibleAmount) {
        this.deductibleAmount = deductibleAmount;
    }

    public double getDeductibleAmount() {
        return deductibleAmount;
    }

    public void setDeductibleRate(double deductibleRate) {
        this.deductibleRate = deductibleRate;
    }

    public double getDeductibleRate() {
        return deductibleRate;
    }

    public void setDeductibleType(int deductibleType) {
        this.deductibleType = deductibleType;
    }

    public int getDeductibleType() {
        return deductibleType;
    }

    /**
     * deleted is an int, not a boolean, so any number can be stored, and an unset object reads 0.
     */
    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }

    public int getDepositType() {
        return depositType;
    }

    /**
     * depositValue is a double, so a decimal amount such as 0.1 is held as a binary approximation,
     * and nothing ties it to depositType.
     */
    public void setDepositValue(double depositValue) {
        this.depositValue = depositValue;
    }

    public double getDepositValue() {
        return depositValue;
    }

    /**
     * endTime, like every time field here, is stored as given with no parsing. Comparing two of
     * them as strings gives time order only if both share the same fixed-width format.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setFinallySendTime(String finallySendTime) {
        this.finallySendTime = finallySendTime;
    }

    public String getFinallySendTime() {
        return finallySendTime;
    }

    /**
     * Stores the caller's list itself, not a copy, so later additions made through that reference
     * show up in getInPStatus; setInSStatus behaves the same way.
     */
    public void setInPStatus(List<Integer> inPStatus) {
        this.inPStatus = inPStatus;
    }

    /**
     * Returns the stored list itself, or null if setInPStatus was never called, so callers
     * iterating it must check for null first.
     */
    public List<Integer> getInPStatus() {
        return inPStatus;
    }

    public void setInSStatus(List<Integer> inSStatus) {
        this.inSStatus = inSStatus;
    }

    public List<Integer> getInSStatus() {
        return inSStatus;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOrderSort(int orderSort) {
        this.orderSort = orderSort;
    }

    public int getOrderSort() {
        return orderSort;
    }

    /**
     * Accessor names capitalise the field's first letter, so pContent is reached through
     * getPContent and setPContent. pId, pStatus, sId and sStatus follow the same pattern.
     */
    public void setPContent(String pContent) {
        this.pContent = pContent;
    }

    public String getPContent() {
        return pContent;
    }

    public void setPId(int pId) {
        this.pId = pId;
    }

    public int getPId() {
        return pId;
    }

    public void setPStatus(int pStatus) {
        this.pStatus = pStatus;
    }

    public int getPStatus() {
        return pStatus;
    }

    public void setParticipationTime(String participationTime) {
        this.participationTime = participationTime;
    }

    public String getParticipationTime() {
        return participationTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPlatformAuditContent(String platformAuditContent) {
        this.platformAuditContent = platformAuditContent;
    }

    public String getPlatformAuditContent() {
        return platformAuditContent;
    }

    public void setRefundFlag(int refundFlag) {
        this.refundFlag = refundFlag;
    }

    public int getRefundFlag() {
        return refundFlag;
    }

    public void setSId(int sId) {
        this.sId = sId;
    }

    public int getSId() {
        return sId;
    }

    public void setSStatus(int sStatus) {
        this.sStatus = sStatus;
    }

    public int getSStatus() {
        return sStatus;
    }

    public void setSellerAuditContent(String sellerAuditContent) {
        this.sellerAuditContent = sellerAuditContent;
    }

    public String getSellerAuditContent() {
        return sellerAuditContent;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getSkuId() {
        return skuId;
    }

    /**
     * soldCount and totalCount are separate ints; nothing keeps soldCount within totalCount or
     * updates either when the other changes.
     */
    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setTimeStatus(int timeStatus) {
        this.timeStatus = timeStatus;
    }

    public int getTimeStatus() {
        return timeStatus;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * type, like the other int codes here, accepts any value, and an object whose setter was never
     * called reads 0.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
