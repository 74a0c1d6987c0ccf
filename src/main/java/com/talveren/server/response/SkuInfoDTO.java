/*
 * Describes one SKU as a persistable bean keyed by skuId. It groups text details, price, size and
 * stock numbers, and two nested lists for sell prices and pictures. Values go in and out only
 * through plain setters and getters with no checks, so nulls, negative stock or empty lists pass
 * through unchanged.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

@Table(name = "skuinfodto")
public class SkuInfoDTO {
    /**
     * skuId is the primary key and is not generated. The stored key is whatever setSkuId was
     * given, or 0 if it was never called.
     */
    @Id(column = "skuId")
    @NoAutoIncrement
    private int skuId;
	private String attributes;
	/**
	 * The setter stores the list reference it receives and the getter returns that same reference,
	 * so any holder's changes to the list are seen by all. The same holds for skuPics.
	 */
	private List<SellPriceDTO> sellPrices;
	private String sellerSkuCode;
	private String skuAd;
	private String skuAdPicture;
	private String skuDescribeUrl;
	/**
	 * Guide price, volume and weight are doubles, so they carry binary floating-point rounding;
	 * for example, 0.1 + 0.2 does not equal 0.3 exactly.
	 */
	private double skuGuidePrice;
	private int skuInventory;
	private String skuName;
    private List<SkuPictureDTO> skuPics;
	private int skuType;
	private double skuVolume;
	private double skuWeight;

	public void setAttributes(String attributes) {
		this.attributes = attributes;
	}

	public String getAttributes() {
		return attributes;
	}

	public void setSellPrices(List<SellPriceDTO> sellPrices) {
		this.sellPrices = sellPrices;
	}

	public List<SellPriceDTO> getSellPrices() {
		return sellPrices;
	}

	public void setSellerSkuCode(String sellerSkuCode) {
		this.sellerSkuCode = sellerSkuCode;
	}

	public String getSellerSkuCode() {
		return sellerSkuCode;
	}

	public void setSkuAd(String skuAd) {
		this.skuAd = skuAd;
	}

	public String getSkuAd() {
		return skuAd;
	}

	public void setSkuAdPicture(String skuAdPicture) {
		this.skuAdPicture = skuAdPicture;
	}

	public String getSkuAdPicture() {
		return skuAdPicture;
	}

	public void setSkuDescribeUrl(String skuDescribeUrl) {
		this.skuDescribeUrl = skuDescribeUrl;
	}

	public String getSkuDescribeUrl() {
		return skuDescribeUrl;
	}

	public void setSkuGuidePrice(double skuGuidePrice) {
		this.skuGuidePrice = skuGuidePrice;
	}

	public double getSkuGuidePrice() {
		return skuGuidePrice;
	}

	public void setSkuId(int skuId) {
		this.skuId = skuId;
	}

	public int getSkuId() {
		return skuId;
	}

	public void setSkuInventory(int skuInventory) {
		this.skuInventory = skuInventory;
	}

	public int getSkuInventory() {
		return skuInventory;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuPics(List<SkuPictureDTO> skuPics) {
		this.skuPics = skuPics;
	}

	public List<SkuPictureDTO> getSkuPics() {
		return skuPics;
	}

	public void setSkuType(int skuType) {
		this.skuType = skuType;
	}

	public int getSkuType() {
		return skuType;
	}

	public void setSkuVolume(double skuVolume) {
		this.skuVolume = skuVolume;
	}

	public double getSkuVolume() {
		return skuVolume;
	}

	public void setSkuWeight(double skuWeight) {
		this.skuWeight = skuWeight;
	}

	public double getSkuWeight() {
		return skuWeight;
	}
}
