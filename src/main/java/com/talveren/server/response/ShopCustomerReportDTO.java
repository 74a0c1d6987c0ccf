/*
 * Holds one customer row of a shop's customer report, stores it in the xUtils table
 * shopcustomerreportdto keyed by userId, and carries it between Android components through a
 * Parcel. writeToParcel and the protected Parcel constructor work as a pair: Parcel stores values
 * by position, not by name, so both must handle the eleven fields in the same order and with
 * matching types. CREATOR is the entry Android uses to rebuild single instances and arrays from a
 * parcel.
 */
package com.talveren.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 客户列表
 */
@Table(name = "shopcustomerreportdto")
public class ShopCustomerReportDTO implements Parcelable {
	private String address;
	private int buyShopNum;
	private String companyName;
	private String createDt;
	private String goodsPriceSum;
	private String nikeName;
	private int orderNum;
	private String phone;
	/**
	 * Primary key for xUtils, and NoAutoIncrement means no key is generated on insert, so userId
	 * has to be set before the object is saved.
	 */
	@Id(column = "userId")
	@NoAutoIncrement
	private Long userId;
	private String userName;
	/**
	 * Written as a Parcelable further down, so the nested bean's own write and read order must
	 * also stay matched.
	 */
	private ReceivingAddressResponse.ResultBean addressInfo;

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setBuyShopNum(int buyShopNum) {
		this.buyShopNum = buyShopNum;
	}

	public int getBuyShopNum() {
		return buyShopNum;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}

	public String getCreateDt() {
		return createDt;
	}

	public void setGoodsPriceSum(String goodsPriceSum) {
		this.goodsPriceSum = goodsPriceSum;
	}

	public String getGoodsPriceSum() {
		return goodsPriceSum;
	}

	public void setNikeName(String nikeName) {
		this.nikeName = nikeName;
	}

	public String getNikeName() {
		return nikeName;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public ReceivingAddressResponse.ResultBean getAddressInfo() {
		return addressInfo;
	}

	public void setAddressInfo(ReceivingAddressResponse.ResultBean addressInfo) {
		this.addressInfo = addressInfo;
	}

	@Override
	public String toString() {
		return "ShopCustomerReportDTO{" +
				"address='" + address + '\'' +
				", buyShopNum=" + buyShopNum +
				", companyName='" + companyName + '\'' +
				", createDt='" + createDt + '\'' +
				", goodsPriceSum=" + goodsPriceSum +
				", nikeName='" + nikeName + '\'' +
				", orderNum=" + orderNum +
				", phone='" + phone + '\'' +
				", userId=" + userId +
				", userName='" + userName + '\'' +
				", addressInfo='" + addressInfo + '\'' +
				'}';
	}

	/**
	 * Declared explicitly because adding the Parcel constructor removes the implicit no-argument
	 * one, and this keeps creating an empty instance possible.
	 */
	public ShopCustomerReportDTO() {

	}

	@Override
	public int describeContents() {
		// Zero tells Android the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.address);
		dest.writeInt(this.buyShopNum);
		dest.writeString(this.companyName);
		dest.writeString(this.createDt);
		dest.writeString(this.goodsPriceSum);
		dest.writeString(this.nikeName);
		dest.writeInt(this.orderNum);
		dest.writeString(this.phone);
		// writeLong takes a primitive, so userId is unboxed here and must be non-null whenever the
		// object is parcelled.
		dest.writeLong(this.userId);
		dest.writeString(this.userName);
		// Writes the nested bean's class name before its data, so a null addressInfo is written as
		// null and read back as null.
		dest.writeParcelable(this.addressInfo, flags);
	}

	protected ShopCustomerReportDTO(Parcel in) {
		this.address = in.readString();
		this.buyShopNum = in.readInt();
		this.companyName = in.readString();
		this.createDt = in.readString();
		this.goodsPriceSum = in.readString();
		this.nikeName = in.readString();
		this.orderNum = in.readInt();
		this.phone = in.readString();
		// Must keep this slot: reading the long one position early or late shifts every field read
		// after it.
		this.userId = in.readLong();
		this.userName = in.readString();
		// Passing the nested type's class loader lets Android find that class's CREATOR while
		// unparcelling.
		this.addressInfo = in.readParcelable(ReceivingAddressResponse.ResultBean.class.getClassLoader());
	}

	public static final Creator<ShopCustomerReportDTO> CREATOR = new Creator<ShopCustomerReportDTO>() {
		@Override
		public ShopCustomerReportDTO createFromParcel(Parcel source) {
			return new ShopCustomerReportDTO(source);
		}

		@Override
		public ShopCustomerReportDTO[] newArray(int size) {
			// Only allocates an array of nulls, which Android fills when it reads a typed array.
			return new ShopCustomerReportDTO[size];
		}
	};
}
