/*
 * Plain holder for a product's name, attribute, amount and price, all kept as strings with getters
 * and setters.
 */
package com.talveren.dianshang.saller.ordercenter.waitpay;

//商品信息实体类

public class Product {

	private String proName;//商品名字
	private String attribute;//商品属性
	private String proAmount;//商品数量
	private String proPrice;//商品价格
	
	public Product(){
		super();
	}
	
	/**
	 * Arguments arrive as name, attribute, price, amount, so price comes before amount, unlike the
	 * field order.
	 */
	public Product(String proName,String attribute,String proPrice,String proAmount){
		super();
		this.proName=proName;
		this.attribute = attribute;
		this.proPrice=proPrice;
		this.proAmount=proAmount;
	}
	//这四个字段的get set方法
	public void setProName(String proName){
		this.proName=proName;
	}
	public String getProName(){
		return proName;
	}
	public void setAttribute(String attribute){
		this.attribute=attribute;
	}
	public String getAttribute(){
		return attribute;
	}
	public void setProAmount(String  proAmount){
		this.proAmount=proAmount;
	}
	
	public String getProAmount(){
		return proAmount;
	}
	
	public void setProPrice(String proPrice){
		this.proPrice=proPrice;
	}
	public String getProPrice(){
		return proPrice;
	}

}
