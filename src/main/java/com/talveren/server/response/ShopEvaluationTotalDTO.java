/*
 * Aggregated evaluation figures for one shop, stored in the xUtils table shopevaluationtotaldto
 * with shopId as primary key. Three of the four scores are paired with a details object, each of a
 * different type, while shopReputation has none. The class only stores these values and derives
 * nothing from them.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "shopevaluationtotaldto")
public class ShopEvaluationTotalDTO {
	/**
	 * Both totals are int, so dividing one by the other truncates, for example 9 / 2 gives 4,
	 * unless one side is cast to double first.
	 */
	private int allCount;
	private int allSum;
	private double shopArrival;
	private inline_model_1 shopArrivalDetails;
	private double shopDescription;
	private inline_model_2 shopDescriptionDetails;
	@Id(column = "shopId")
	@NoAutoIncrement
	private int shopId;
	private double shopReputation;
	private double shopService;
	private inline_model_3 shopServiceDetails;

	public void setAllCount(int allCount) {
		this.allCount = allCount;
	}

	public int getAllCount() {
		return allCount;
	}

	public void setAllSum(int allSum) {
		this.allSum = allSum;
	}

	public int getAllSum() {
		return allSum;
	}

	public void setShopArrival(double shopArrival) {
		this.shopArrival = shopArrival;
	}

	public double getShopArrival() {
		return shopArrival;
	}

	public void setShopArrivalDetails(inline_model_1 shopArrivalDetails) {
		this.shopArrivalDetails = shopArrivalDetails;
	}

	public inline_model_1 getShopArrivalDetails() {
		return shopArrivalDetails;
	}

	public void setShopDescription(double shopDescription) {
		this.shopDescription = shopDescription;
	}

	public double getShopDescription() {
		return shopDescription;
	}

	public void setShopDescriptionDetails(inline_model_2 shopDescriptionDetails) {
		this.shopDescriptionDetails = shopDescriptionDetails;
	}

	public inline_model_2 getShopDescriptionDetails() {
		return shopDescriptionDetails;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public int getShopId() {
		return shopId;
	}

	public void setShopReputation(double shopReputation) {
		this.shopReputation = shopReputation;
	}

	public double getShopReputation() {
		return shopReputation;
	}

	public void setShopService(double shopService) {
		this.shopService = shopService;
	}

	public double getShopService() {
		return shopService;
	}

	public void setShopServiceDetails(inline_model_3 shopServiceDetails) {
		this.shopServiceDetails = shopServiceDetails;
	}

	public inline_model_3 getShopServiceDetails() {
		return shopServiceDetails;
	}

}
