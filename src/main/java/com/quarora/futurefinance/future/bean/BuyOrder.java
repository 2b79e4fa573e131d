/*
 * Mutable bean of six String fields, each with a plain getter and setter. Nothing is validated or
 * converted, so amounts and prices stay as text and any unset field is null.
 */
package com.quarora.futurefinance.future.bean;

public class BuyOrder {
	private String amount;
	private String buyMethod;
	private String order_price_type;
	private String pid;
	private String price;
	private String stopLoss;

	public String getAmount() {
		return amount;
	}

	public String getBuyMethod() {
		return buyMethod;
	}

	public String getOrder_price_type() {
		return order_price_type;
	}

	public String getPid() {
		return pid;
	}

	public String getPrice() {
		return price;
	}

	public String getStopLoss() {
		return stopLoss;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBuyMethod(String buyMethod) {
		this.buyMethod = buyMethod;
	}

	public void setOrder_price_type(String order_price_type) {
		this.order_price_type = order_price_type;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setStopLoss(String stopLoss) {
		this.stopLoss = stopLoss;
	}

}
