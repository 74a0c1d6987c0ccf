package com.talveren.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One SKU of the shop as offered for distribution (distribution/addItem): product, category,
 * prices, total stock, pictures and whether it is already distributed ("true"/"false"). comm is
 * not sent by the server: the screens keep the rebate percent typed for it there. Parcelable,
 * because the chosen SKUs travel between screens in intents.
 */
public class TradeInventoryOutDTO implements Parcelable {

    private int itemId;
    private long skuId;
    private int cid;
    private String cName;
    private String itemName;
    private String distribution;
    private double sellPrice;
    private double marketPrice;
    private int totalInventory;
    private List<SkuPictureDTO> skuPicture;
    /** Rebate percent typed for this SKU, as text. */
    private String comm;

    public int getItemId() {
        return itemId;
    }

    public long getSkuId() {
        return skuId;
    }

    public int getCid() {
        return cid;
    }

    public String getCName() {
        return cName;
    }

    public String getItemName() {
        return itemName;
    }

    public String getDistribution() {
        return distribution;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public int getTotalInventory() {
        return totalInventory;
    }

    public List<SkuPictureDTO> getSkuPicture() {
        return skuPicture;
    }

    public String getComm() {
        return comm;
    }

    public void setComm(String comm) {
        this.comm = comm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemId);
        dest.writeLong(skuId);
        dest.writeInt(cid);
        dest.writeString(cName);
        dest.writeString(itemName);
        dest.writeString(distribution);
        dest.writeDouble(sellPrice);
        dest.writeDouble(marketPrice);
        dest.writeInt(totalInventory);
        dest.writeTypedList(skuPicture);
        dest.writeString(comm);
    }

    /** Used by Gson when it builds the object from a reply. */
    public TradeInventoryOutDTO() {
    }

    protected TradeInventoryOutDTO(Parcel in) {
        itemId = in.readInt();
        skuId = in.readLong();
        cid = in.readInt();
        cName = in.readString();
        itemName = in.readString();
        distribution = in.readString();
        sellPrice = in.readDouble();
        marketPrice = in.readDouble();
        totalInventory = in.readInt();
        skuPicture = in.createTypedArrayList(SkuPictureDTO.CREATOR);
        comm = in.readString();
    }

    public static final Creator<TradeInventoryOutDTO> CREATOR = new Creator<TradeInventoryOutDTO>() {
        @Override
        public TradeInventoryOutDTO createFromParcel(Parcel source) {
            return new TradeInventoryOutDTO(source);
        }

        @Override
        public TradeInventoryOutDTO[] newArray(int size) {
            return new TradeInventoryOutDTO[size];
        }
    };
}
