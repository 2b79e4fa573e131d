/*
 * Response message carrying a list of time-sharing quotations;
 * BroadcastClientActivity.dispatchMessage casts message number 0 to this type and adds each entry
 * to the chart.
 */
package com.quarora.futurefinance.net.socket.bean.response;

import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 分时交易信息
 *
 */
public class TimeQuotationRes extends BaseScoketMsg {
	private static final long serialVersionUID = 7848032123638989962L;
	/**
	 * Starts as an empty list, so iterating it is safe until setQtn is called.
	 */
	private List<TimeQuotation> qtn = new ArrayList<TimeQuotation>();

	public List<TimeQuotation> getQtn() {
		return qtn;
	}

	public void setQtn(List<TimeQuotation> qtn) {
		this.qtn = qtn;
	}

	@Override
	public String toString() {
		return "TimeQuotationRes [qtn=" + qtn + "]";
	}

}
