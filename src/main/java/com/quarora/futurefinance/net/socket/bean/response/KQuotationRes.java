/*
 * K-line reply built by SocketMsgCodec for "no" 5 or 305. data holds "#"-separated records of
 * "time;open;low;high;close[;count]", which getKEntities turns into KlineEntity bars carrying the
 * overall maxp and minp. timerange uses the same "start:end#..." format and the same derived
 * getters as HistoryQuotationRes. The derived getters re-parse their strings on every call.
 */
package com.quarora.futurefinance.net.socket.bean.response;

import android.text.TextUtils;

import com.quarora.futurefinance.kline.KlineEntity;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KQuotationRes extends BaseScoketMsg implements Serializable{

	private static final long serialVersionUID = 7848032123638989962L;
	private String data;
	private double maxp;
	private double minp;
	private int min; // k 线间隔
	private String timerange;
	private int type;
	private int tradeLen;
	/**
	 * Filled only from JSON or setDealCount. The per-bar counts come from the sixth field of each
	 * data record instead.
	 */
	private int dealCount;
	private String name;

	public String getData() {
		return data;
	}

	public int getDealCount() {
		return dealCount;
	}

	/**
	 * Last span's end, or -1 if timerange is empty or the last span is not exactly "a:b".
	 */
	public int getEndTimeStamp() {
		int endTimeStamp = -1;
		if (!TextUtils.isEmpty(timerange)) {
			String mainStrings[] = timerange.split("\\#");
			String dataStrings[] = mainStrings[mainStrings.length - 1]
					.split("\\:");
			if (dataStrings.length == 2) {
				endTimeStamp = Integer.parseInt(dataStrings[1]);
			}
		}
		return endTimeStamp;
	}


	/**
	 * Records with one field are skipped. The time is parsed before the try, so a non-integer time
	 * throws out of the method. The round trip also normalizes the time, for example "0060" to
	 * "60". Failures inside the try drop only that record; a record with 2 to 4 fields fails on a
	 * missing index. Field order is open, low, high, close. Example: "1000;10;9;11;10.5;20" gives
	 * time "1000", open 10, low 9, high 11, close 10.5 and count 20. No bs offset is added here.
	 */
	public List<KlineEntity> getKEntities() {
		List<KlineEntity> handicaps = new ArrayList<KlineEntity>();
		if (!TextUtils.isEmpty(data)) {
			String mainStrings[] = data.split("\\#");
			for (int i = 0; i < mainStrings.length; i++) {
				String dataStrings[] = mainStrings[i].split("\\;");
				KlineEntity handicap = new KlineEntity();
				if (dataStrings.length > 1) {
					String time = new StringBuilder().append(
							Integer.parseInt(dataStrings[0])).toString();
					try {
						handicap.setTime(time);
						handicap.setOpen(Double.parseDouble(dataStrings[1]));
						handicap.setLow(Double.parseDouble(dataStrings[2]));
						handicap.setHigh(Double.parseDouble(dataStrings[3]));
						handicap.setClose(Double.parseDouble(dataStrings[4]));
						if (dataStrings.length >= 6) {
							handicap.setDealCount(Integer
									.parseInt(dataStrings[5]));
						}
						handicap.setMaxPrice(maxp);
						handicap.setMinPrice(minp);
						handicaps.add(handicap);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return handicaps;
	}

	public double getMaxp() {
		return maxp;
	}

	public int getMin() {
		return min;
	}

	public double getMinp() {
		return minp;
	}

	public String getName() {
		return name;
	}

	/**
	 * First span's start, or -1 if timerange is empty or the first span is not exactly "a:b".
	 */
	public int getStartTimeStamp() {
		int startTimeStamp = -1;
		if (!TextUtils.isEmpty(timerange)) {
			String mainStrings[] = timerange.split("\\#");
			String dataStrings[] = mainStrings[0].split("\\:");
			if (dataStrings.length == 2) {
				startTimeStamp = Integer.parseInt(dataStrings[0]);
			}
		}
		return startTimeStamp;
	}

	public String getTimerange() {
		return timerange;
	}


	/**
	 * Integer total of all well-formed span widths divided by 60. "100:200#300:400" gives 200/60 =
	 * 3.
	 */
	public int getTotalPointCount() {
		int totalPointCount = 0;
		if (!TextUtils.isEmpty(timerange)) {
			String mainStrings[] = timerange.split("\\#");
			for (int i = 0; i < mainStrings.length; i++) {
				String dataStrings[] = mainStrings[i].split("\\:");
				if (dataStrings.length == 2) {
					totalPointCount += (Integer.parseInt(dataStrings[1]) - Integer
							.parseInt(dataStrings[0]));
				}
			}
		}
		return totalPointCount / 60;
	}

	/**
	 * Rewrites the field on every call, ending with the width of the last well-formed span in
	 * minutes (1 if none). Earlier spans do not add to it.
	 */
	public int getTradeLen() {
		tradeLen = 1;
		if (!TextUtils.isEmpty(timerange)) {
			String mainStrings[] = timerange.split("\\#");
			for (int i = 0; i < mainStrings.length; i++) {
				String dataStrings[] = mainStrings[i].split("\\:");
				if (dataStrings.length == 2) {
					tradeLen = (Integer.parseInt(dataStrings[1]) - Integer
							.parseInt(dataStrings[0])) / 60;
				}
			}
		}
		return tradeLen;

	}

	public int getType() {
		return type;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setDealCount(int dealCount) {
		this.dealCount = dealCount;
	}


	public void setMaxp(double maxp) {
		this.maxp = maxp;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public void setMinp(double minp) {
		this.minp = minp;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTimerange(String timerange) {
		this.timerange = timerange;
	}

	public void setTradeLen(int tradeLen) {
		this.tradeLen = tradeLen;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "KQuotationRes [data=" + data + ", maxp=" + maxp + ", minp="
				+ minp + ", min=" + min + ", timerange=" + timerange
				+ ", type=" + type + ", tradeLen=" + tradeLen + ", dealCount="
				+ dealCount + ", name=" + name + "]";
	}


}
