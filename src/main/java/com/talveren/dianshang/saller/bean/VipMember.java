/*
 * Holds display data for one VIP member: an avatar Bitmap plus name, phone, date and income
 * strings, with a getter and setter for each and no checks on the values.
 */
package com.talveren.dianshang.saller.bean;

import android.graphics.Bitmap;

/**
 *VIP会员
 */
public class VipMember {

	private Bitmap VipImage;
	private String vipName;
	private String vipTel;
	private String vipDate;
	private String vipIncome;
	
	public VipMember(){
		super();
	}
	
	/**
	 * The vipPhone argument is stored in vipTel. The image goes to the capitalized VipImage field,
	 * which the lowercase parameter name does not shadow.
	 */
	public VipMember(Bitmap vipImage,String vipName,String vipPhone,String vipDate,String vipIncome){
		VipImage=vipImage;
		this.vipName = vipName;
		this.vipTel = vipPhone;
		this.vipDate = vipDate;
		this.vipIncome = vipIncome;
	}
	
	public void setVipImage(Bitmap VipImage)
	{
		this.VipImage = VipImage;
	}
	
	public Bitmap getVipImage()
	{
		return this.VipImage;
	}
	
	public void setVipDate(String date)
	{
		this.vipDate = date;
	}
	
	public String getVipDate()
	{
		return this.vipDate;
	}
	
	public void setVipIncome(String income)
	{
		this.vipIncome = income;
	}
	
	public String getVipIncome()
	{
		return this.vipIncome;
	}
	public void setVipName(String vipName)
	{
		this.vipName = vipName;
	}
	
	public String getVipName()
	{
		return this.vipName;
	}
	
	public void setVipTel(String vipTel)
	{
		this.vipTel = vipTel;
	}
	
	public String getVipTel()
	{
		return this.vipTel;
	}
}
