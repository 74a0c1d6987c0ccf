/*
 * Holds one background color string; the no-argument constructor leaves it null until setColor is
 * called.
 */
package com.talveren.dianshang.saller.bean;

/**
 * 背景颜色的类
 */
public class BackgroundItem {
	
	private String color;
	
	public BackgroundItem(String color){
		this.color=color;
	}
	
	public BackgroundItem(){
		
	}
	 
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	
	
	

}
