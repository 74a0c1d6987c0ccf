/*
 * Holds one pick-up scan entry for a delivery: the scanned bar codes with the delivery id,
 * delivery detail id and quantity, the quantity kept as a String.
 */
package com.talveren.server.request;

import java.util.List;

public class DeliverAppScanPickUpParamList {

	/**
	 * The list is stored as given and not copied, so later changes by the caller show here; it
	 * stays null after the no-argument constructor.
	 */
	private List<String> barCodes;
	private String deliverDetailId;
	private String deliverId;
	private String deliverQuantity;
	
	public List<String> getBarCodes() {
		return barCodes;
	}
	public void setBarCodes(List<String> barCodes) {
		this.barCodes = barCodes;
	}
	public String getDeliverDetailId() {
		return deliverDetailId;
	}
	public void setDeliverDetailId(String deliverDetailId) {
		this.deliverDetailId = deliverDetailId;
	}
	public String getDeliverId() {
		return deliverId;
	}
	public void setDeliverId(String deliverId) {
		this.deliverId = deliverId;
	}
	public String getDeliverQuantity() {
		return deliverQuantity;
	}
	public void setDeliverQuantity(String deliverQuantity) {
		this.deliverQuantity = deliverQuantity;
	}
	
	public DeliverAppScanPickUpParamList(List<String> barCodes,
			String deliverDetailId, String deliverId, String deliverQuantity) {
		this.barCodes = barCodes;
		this.deliverDetailId = deliverDetailId;
		this.deliverId = deliverId;
		this.deliverQuantity = deliverQuantity;
	}
	public DeliverAppScanPickUpParamList() {
		super();
	}
	
	
}
