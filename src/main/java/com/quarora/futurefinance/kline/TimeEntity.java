/*
 * One point of a time-sharing price series: current and previous price, lowest and highest price,
 * deal count and a time string. Points sort, compare equal and hash by time alone, so two points
 * with the same time count as one in sets and maps whatever their prices. getDateKey derives an
 * int key from the time's first ten characters.
 */
package com.quarora.futurefinance.kline;

import android.text.TextUtils;

import com.quarora.futurefinance.utils.common.ActivityTransition;

/**
 * <p>
 * 文件名称：TimeEntity.java
 * </p>
 */
public final class TimeEntity implements Comparable {

	private String time;
	private double curPrice;
	private double prePrice;
	private double lowestPrice;
	private double highestPrice;
	private int dealCount;

	public final int getDealCount() {
		return dealCount;
	}

	public final void setCurPrice(double curPrice) {
		this.curPrice = curPrice;
	}

	public final void setDealCount(int dealCount) {
		this.dealCount = dealCount;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final String getTime() {
		return time;
	}

	public final void setPrePrice(double prePrice) {
		this.prePrice = prePrice;
	}

	public final double getCurPrice() {
		return curPrice;
	}

	public final void setLowestPrice(double lowestPrice) {
		this.lowestPrice = lowestPrice;
	}

	public final double getPrePrice() {
		return prePrice;
	}

	public final void setHighestPrice(double highestPrice) {
		this.highestPrice = highestPrice;
	}

	@Override
	public final int compareTo(Object another) {
		// Plain string order on time, so it is chronological only for fixed-width times; both
		// times must be non-null.
		final TimeEntity anotherItem = (TimeEntity) another;
		return this.time.compareTo(anotherItem.time);
	}

	public final double getLowestPrice() {
		return lowestPrice;
	}

	@Override
	public final boolean equals(Object o) {
		boolean sameSame = false;

		if (o instanceof TimeEntity) {
			TimeEntity other = (TimeEntity) o;
			// Only the time is compared, through ActivityTransition.equal; prices and deal count
			// are ignored.
			sameSame = ActivityTransition.equal(this.time, other.time);
		}

		return sameSame;
	}

	@Override
	public final int hashCode() {
		// A null time hashes to 0; the hash uses time only, in line with equals.
		return time == null ? 0 : time.hashCode();
	}

	public final double getHighestPrice() {
		return highestPrice;
	}
	
	public final int getDateKey() {
		// Same rule as KlineEntity: a longer time keeps its first 10 characters, e.g.
		// "123456789012" gives 1234567890, and a null, empty or non-numeric key throws
		// NumberFormatException.
		String key = time;
		if(!TextUtils.isEmpty(key) && time.length() > 10){
			key = time.substring(0, 10);
		}
		return Integer.parseInt(key);
	}

	@Override
	public final String toString() {
		return "TimesEntity [time=" + time + ", curPrice=" + curPrice + ", prePrice=" + prePrice + ", lowestPrice="
				+ lowestPrice + ", hightestPrice=" + highestPrice + ", dealCount=" + dealCount + "]";
	}

}
