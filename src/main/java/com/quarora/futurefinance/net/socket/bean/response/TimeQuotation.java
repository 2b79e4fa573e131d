/*
 * Live quotation whose string v packs "#"-separated fields, each read by position through
 * getVSubString: 0 for the current price, 1 to 4 for the buy1 and sell1 pairs, 5 and 6 for the
 * high and low, 7 for the previous price, 8 and 9 for the "1" flags, and 10 for the count. Getters
 * return the raw text. getPecent, getPriceDistance and getTimesEntity parse positions 0 and 7 (and
 * 5 and 6) into numbers, and they swallow parse failures.
 */
package com.quarora.futurefinance.net.socket.bean.response;

import android.text.TextUtils;

import com.quarora.futurefinance.kline.TimeEntity;

public class TimeQuotation{

	private int t;
	private int type;
	private int tm;
	private String v;
	private String name;

	/**
	 * Returns "" when v is empty or has no field at that position. For v="10.5#10.4", index 1
	 * gives "10.4" and index 7 gives "". An empty result makes parseDouble throw in the numeric
	 * helpers, and they catch it.
	 */
	private String getVSubString(int index) {
		String result = "";
		if (!TextUtils.isEmpty(v)) {
			String[] values = v.split("\\#");
			if (index < values.length) {
				result = values[index];
			}
		}
		return result;
	}

	public String getBuy1Price() {
		return getVSubString(1);
	}

	public String getBuy1Volume() {
		return getVSubString(2);
	}

	public String getCurPrice() {
		return getVSubString(0);
	}

	public String getDealCount() {
		return getVSubString(10);
	}

	public String getHighestPrice() {
		return getVSubString(5);
	}

	public String getName() {
		return name;
	}

	/**
	 * Gives a fraction, not a percentage: current 10.5 and previous 10.0 give 0.05. It stays 0
	 * when the previous value is 0 or either field fails to parse.
	 */
	public double getPecent() {
		double percent = 0;
		try {
			double curPrice = Double.parseDouble(getCurPrice());
			double prePrice = Double.parseDouble(getPrePrice());
			if (prePrice != 0) {
				percent = (curPrice - prePrice) / prePrice;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return percent;
	}

	public String getPrePrice() {
		return getVSubString(7);
	}

	/**
	 * Plain difference, such as 10.5 - 10.0 = 0.5. A parse failure leaves 0, the same as an
	 * unchanged price.
	 */
	public double getPriceDistance() {
		double distance = 0;
		try {
			double curPrice = Double.parseDouble(getCurPrice());
			double prePrice = Double.parseDouble(getPrePrice());
			distance = curPrice - prePrice;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return distance;
	}

	public String getSell1Price() {
		return getVSubString(3);
	}

	public String getSell1Volume() {
		return getVSubString(4);
	}

	public int getT() {
		return t;
	}

	/**
	 * Setters run in order, and the first parse failure stops the rest. A missing position 7
	 * leaves the time and current price set while the others keep their defaults. Empty v returns
	 * an entity with nothing set. The time comes from tm, not from v.
	 */
	public TimeEntity getTimesEntity() {
		TimeEntity timeEntity = new TimeEntity();
		if (!TextUtils.isEmpty(v)) {
			try {
				timeEntity.setTime(new StringBuilder().append(tm).toString());
				timeEntity.setCurPrice(Double.parseDouble(getCurPrice()));
				timeEntity.setPrePrice(Double.parseDouble(getPrePrice()));
                timeEntity.setLowestPrice(Double.parseDouble(getlowestPrice()));
                timeEntity.setHighestPrice(Double.parseDouble(getHighestPrice()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return timeEntity;
	}

	public int getTm() {
		return tm;
	}

	public int getType() {
		return type;
	}

	public String getV() {
		return v;
	}

    public String getlowestPrice(){
        return getVSubString(6);
    }

	/**
	 * True only when position 9 is exactly "1"; a missing field or any other text gives false.
	 */
	public boolean isAllowBuy() {
		return "1".equals(getVSubString(9));
	}

	/**
	 * True only when position 8 is exactly "1".
	 */
	public boolean isOpen() {
		return "1".equals(getVSubString(8));
	}


	public void setName(String name) {
		this.name = name;
	}

	public void setT(int t) {
		this.t = t;
	}

	public void setTm(int tm) {
		this.tm = tm;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setV(String v) {
		this.v = v;
	}

	@Override
	public String toString() {
		return "TimeQuotation [type=" + type + ", t=" + t + ", tm=" + tm
				+ ", v=" + v + ", name=" + name + "]";
	}

}
