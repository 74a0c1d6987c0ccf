/*
 * Describes one row of a product list: name, code, price and category as strings, plus two Boolean
 * flags that track the row's state. The four-argument constructor sets only the strings, leaving
 * both flags null until their setters run.
 */
package com.talveren.dianshang.saller.bean;

/**
 *产品列表条目
 */
public class ProductListItem {
	private String proName;
	private String price;
	private String belongCategory;
	private String proCode;
	private Boolean isExpand;  //该产品是否已展开
	private Boolean setAsNew; //是否上架新品
	public ProductListItem(){
		super();
	}
	
	/**
	 * Parameter order is name, code, price, category; all four are strings, so swapping code and
	 * price still compiles.
	 */
	public ProductListItem(String proName,String proCode,String price,String belongCategory){
		this.proName = proName;
		this.proCode=proCode;
		this.price= price;
		this.belongCategory= belongCategory;
	}
	
	public void setProName(String proName)
	{
		this.proName = proName;
	}
	
	public String getProName()
	{
		return this.proName;
	}
	
	public void setPrice(String price)
	{
		this.price = price;
	}
	
	public String getPrice()
	{
		return this.price;
	}
	
	public void setBelongCategory(String belongCategory)
	{
		this.belongCategory = belongCategory;
	}
	
	public String getBelongCategory()
	{
		return this.belongCategory;
	}
	
	public void setProCode(String proCode)
	{
		this.proCode = proCode;
	}
	
	public String getProCode()
	{
		return this.proCode;
	}
	
	public void setExpand(Boolean isExpand)
	{
		this.isExpand = isExpand;
	}
	
	/**
	 * Returns the Boolean wrapper, so a flag that was never set comes back null rather than false.
	 */
	public Boolean getExpand()
	{
		return this.isExpand;
	}
	
	public void setSetAsNew(Boolean setAsNew)
	{
		this.setAsNew = setAsNew;
	}
	
	public Boolean getSetAsNew()
	{
		return this.setAsNew;
	}
	
}
