/*
 * Holds the values shown for one refund or exchange entry: an avatar Bitmap, buyer, dingdan,
 * tuikuan, two amounts, time and status. Every value except the image is a String, so amounts and
 * time are stored exactly as given with no parsing or validation. The class only pairs each field
 * with a getter and a setter.
 */
package com.talveren.dianshang.saller.bean;

import android.graphics.Bitmap;

/**
 * 填写退换货条目的时候传进来的数据
 */
public class RefundItem {

	private String dingdan;
	private String tuikuan;
	private String buyer;
	private Bitmap img_head;
	private String jine1;//付款金额
	private String jine2;//退款金额
	private String time;
	private String status;
	
	public RefundItem(){
		super();
	}
	
	/**
	 * Arguments come in the order img_head, buyer, tuikuan, dingdan, jine1, jine2, time, status,
	 * which is not the field order; tuikuan and dingdan are both strings, so the compiler does not
	 * catch a swap between them.
	 */
	public RefundItem(Bitmap img_head,String buyer,String tuikuan,String dingdan,String jine1,String jine2,String time,String status){

		this.img_head=img_head;
		this.buyer=buyer;
		this.tuikuan=tuikuan;
		this.dingdan=dingdan;
		this.jine1=jine1;
		this.jine2=jine2;
		this.time=time;
		this.status=status;
	}

	public Bitmap getImg_head() {
		return img_head;
	}

	public void setImg_head(Bitmap img_head) {
		this.img_head = img_head;
	}

	public String getBuyer() {
		return buyer;
	}

	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	public String getTuikuan() {
		return tuikuan;
	}

	public void setTuikuan(String tuikuan) {
		this.tuikuan = tuikuan;
	}

	public String getDingdan() {
		return dingdan;
	}

	public void setDingdan(String dingdan) {
		this.dingdan = dingdan;
	}

	public String getJine1() {
		return jine1;
	}

	public void setJine1(String jine1) {
		this.jine1 = jine1;
	}

	public String getJine2() {
		return jine2;
	}

	public void setJine2(String jine2) {
		this.jine2 = jine2;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	} 
	
	
	
}
