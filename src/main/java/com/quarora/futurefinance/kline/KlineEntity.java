/*
 * Holds one K-line candle: open, low, high and close, a max and a min price, a deal count and a
 * time string. Candles are ordered by that string, and getDateKey turns the time's first ten
 * characters into an int key.
 */
package com.quarora.futurefinance.kline;

import android.text.TextUtils;

public final class KlineEntity implements Comparable {

	private double open;
	private double low;
	private double high;
	private double close;
	private double maxPrice;
	private double minPrice;
	private int dealCount;
	private String time;

	public final String getTime() {
		return time;
	}

	public final void setOpen(double open) {
		this.open = open;
	}

	public final void setDealCount(int dealCount) {
		this.dealCount = dealCount;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final double getOpen() {
		return open;
	}

	public final void setLow(double low) {
		this.low = low;
	}

	public final double getLow() {
		return low;
	}

	public final void setHigh(double high) {
		this.high = high;
	}

	@Override
	public final int compareTo(Object another) {
		// Compares time strings character by character, so the order is chronological only when
		// all times share one fixed-width format; both times must be non-null, and another must be
		// a KlineEntity.
		final KlineEntity anotherItem = (KlineEntity) another;
		return this.time.compareTo(anotherItem.time);
	}

	public final double getHigh() {
		return high;
	}

	public final void setClose(double close) {
		this.close = close;
	}

	public final double getClose() {
		return close;
	}

	public final void setMaxPrice(double maxPrice) {
		this.maxPrice = maxPrice;
	}

	public final double getMaxPrice() {
		return maxPrice;
	}

	public final void setMinPrice(double minPrice) {
		this.minPrice = minPrice;
	}

	public final double getMinPrice() {
		return minPrice;
	}

	public final int getDealCount() {
		return dealCount;
	}
	
	public final int getDateKey() {
		// A time longer than 10 characters keeps its first 10, e.g. "123456789012" gives
		// 1234567890; a shorter time is parsed whole, and a null, empty, non-numeric or
		// over-2147483647 key throws NumberFormatException.
		String key = time;
		if(!TextUtils.isEmpty(key) && time.length() > 10){
			key = time.substring(0, 10);
		}
		
		return Integer.parseInt(key);
	}

	@Override
	public final String toString() {
		return "KEntity [time=" + time + ", open=" + open + ", low=" + low + ", high=" + high + ", close=" + close + ", maxp="
				+ maxPrice + ", minp=" + minPrice + ", dealCount=" + dealCount + "]";
	}
}
