/*
 * Event carrying a single name string, stored as given and returned by getRequestName.
 */
package com.quarora.futurefinance.future.bean;

public class EventBusRequestOutterHistoryData {
	
	public String name;

	public EventBusRequestOutterHistoryData(String name) {
		this.name = name;
	}

	public String getRequestName() {
		return name;
	}

}
