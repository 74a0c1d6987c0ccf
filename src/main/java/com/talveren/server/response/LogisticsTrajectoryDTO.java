/*
 * Groups the results of one logistics trajectory query: delivery details, the real courier and
 * waybill, the tracking entries, order dispatch work, a push-delivery record and the trade order.
 * It also holds a status code and message describing the query outcome. Setters store references
 * as given and getters return them, so nested objects are shared with the caller and nothing is
 * copied.
 */
package com.talveren.server.response;

import java.util.List;

public class LogisticsTrajectoryDTO {
	// 发货详情
	private DeliveryDTO deliveryDTO;
	// 真实快递公司和运单号
	private ItemDeliverySelfDTO itemDeliverySelfDTO;
	// 快递轨迹
	private List<ItemTrack> itemTracks;
	// 查询消息
	private String msg;
	// 订单分派
	private OrderDispatchWorkDTO orderDispatchWorkDTO;

	private PushDelivery pushDelivery;

	// 查询结果状态
	private int status;
	/**
	 * Unlike the fields above it has no label, and like each object field here it stays null until
	 * its setter runs.
	 */
	private TradeOrdersDTO tradeOrdersDTO;

	public void setDeliveryDTO(DeliveryDTO deliveryDTO) {
		this.deliveryDTO = deliveryDTO;
	}

	public DeliveryDTO getDeliveryDTO() {
		return this.deliveryDTO;
	}

	public void setItemDeliverySelfDTO(
			ItemDeliverySelfDTO itemDeliverySelfDTO) {
		this.itemDeliverySelfDTO = itemDeliverySelfDTO;
	}

	public ItemDeliverySelfDTO getItemDeliverySelfDTO() {
		return this.itemDeliverySelfDTO;
	}

	/**
	 * Keeps the caller's list reference itself, so later changes to that list show through
	 * getItemTracks.
	 */
	public void setItemTracks(List<ItemTrack> itemTracks) {
		this.itemTracks = itemTracks;
	}

	public List<ItemTrack> getItemTracks() {
		return this.itemTracks;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setOrderDispatchWorkDTO(
			OrderDispatchWorkDTO orderDispatchWorkDTO) {
		this.orderDispatchWorkDTO = orderDispatchWorkDTO;
	}

	public OrderDispatchWorkDTO getOrderDispatchWorkDTO() {
		return this.orderDispatchWorkDTO;
	}

	public void setPushDelivery(PushDelivery pushDelivery) {
		this.pushDelivery = pushDelivery;
	}

	public PushDelivery getPushDelivery() {
		return this.pushDelivery;
	}

	/**
	 * A primitive int, so a result whose status was never set reads as 0.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return this.status;
	}

	public TradeOrdersDTO getTradeOrdersDTO() {
		return tradeOrdersDTO;
	}

	public void setTradeOrdersDTO(TradeOrdersDTO tradeOrdersDTO) {
		this.tradeOrdersDTO = tradeOrdersDTO;
	}

}
