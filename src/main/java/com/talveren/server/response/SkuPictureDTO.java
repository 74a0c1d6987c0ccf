/*
 * Describes one picture of a SKU, with its URL and sort position, as a bean that xUtils can
 * persist and that Android can pass through a Parcel. writeToParcel and the Parcel constructor
 * must move the three fields in the same order. CREATOR connects them when a Parcel is read back.
 */
package com.talveren.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "skupicturedto")
public class SkuPictureDTO  implements Parcelable {
    /**
     * The key column is skuId alone, so the table holds at most one row per skuId value.
     */
    @Id(column = "skuId")
    @NoAutoIncrement
    private long skuId;
    private int sortNumber;
    private String picUrl;

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is picUrl, skuId, sortNumber, and the Parcel constructor reads in that
        // same order. Swapping any pair on one side only would misread the data.
        dest.writeString(picUrl);
        dest.writeLong(skuId);
        dest.writeInt(sortNumber);
    }

    /**
     * Declared explicitly because the Parcel constructor would otherwise remove the implicit
     * no-argument constructor.
     */
    public SkuPictureDTO(){

    }

    protected SkuPictureDTO(Parcel in) {
        this.picUrl = in.readString();
        this.skuId = in.readLong();
        this.sortNumber = in.readInt();
    }

    public static final Creator<SkuPictureDTO> CREATOR
            = new Creator<SkuPictureDTO>() {
        public SkuPictureDTO createFromParcel(Parcel in) {
            return new SkuPictureDTO(in);
        }

        public SkuPictureDTO[] newArray(int size) {
            return new SkuPictureDTO[size];
        }
    };
}
