/*
 * Carries the display data for one new-product entry: an Android Bitmap image plus code, name,
 * price, category and sort, all kept as plain strings with no parsing or checks. The full
 * constructor fills everything except newSwitch, which callers set afterwards through
 * setNewSwitch.
 */
package com.talveren.dianshang.saller.bean;

import android.graphics.Bitmap;

/**
 *新品上市
 */
public class NewproItem {
	private Bitmap proImage;
	private String proCode;
	private String proName;
	private String proPrice;
	private String proCategory;
	private String proSort;
	private Boolean newSwitch;
	
	public NewproItem(){
		super();
	}
	
	/**
	 * Arguments run image, name, code, category, sort, price, which is not the field order, so
	 * callers must pass the name before the code.
	 */
	public NewproItem(Bitmap proImage,String proName,String proCode,String proCategory,String proSort,String proPrice){
		this.proImage = proImage;
		this.proName=proName;
		this.proCode = proCode;
		this.proCategory = proCategory;
		this.proSort = proSort;
		this.proPrice = proPrice;
	}
	
	public void setProImage(Bitmap proImage)
	{
		this.proImage = proImage;
	}
	
	public Bitmap getProImage()
	{
		return this.proImage;
	}

	public void setProCode(String proCode)
	{
		this.proCode = proCode;
	}
	
	public String getProCode()
	{
		return this.proCode;
	}
	public void setProName(String proName)
	{
		this.proName = proName;
	}
	
	public String getProName()
	{
		return this.proName;
	}
	
	public void setProPrice(String proPrice)
	{
		this.proPrice = proPrice;
	}
	
	public String getProPrice()
	{
		return this.proPrice;
	}
	
	/**
	 * newSwitch is a Boolean wrapper and stays null until set here, so code that unboxes
	 * getNewSwitch must handle null.
	 */
	public void setNewSwitch(Boolean newSwitch)
	{
		this.newSwitch = newSwitch;
	}
	
	public Boolean getNewSwitch()
	{
		return this.newSwitch;
	}
	public void setProCategory(String Category)
	{
		this.proCategory =Category;
	}
	
	public String getProCategory()
	{
		return this.proCategory;
	}
	
	public void setProSort(String ProSort)
	{
		this.proSort =ProSort;
	}
	
	public String getProSort()
	{
		return this.proSort;
	}
}
