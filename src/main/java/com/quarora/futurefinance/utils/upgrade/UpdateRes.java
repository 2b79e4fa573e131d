/*
 * Serializable holder for the update-check response, which UpgradeManager requests with
 * UpdateRes.class as the result type. Every value is kept as a string, including the numeric ones.
 * UpgradeManager parses version and filesize with ActivityTransition.parseInt and compares isforce
 * against string codes, and UpdateCallback copies the two websocket URLs into MyApplication.
 */
package com.quarora.futurefinance.utils.upgrade;

import java.io.Serializable;

public class UpdateRes implements Serializable {

	/**
	 * Keeps serialized instances readable across builds while the field set stays the same.
	 */
	private static final long serialVersionUID = 1139457295508713014L;

	private String date;
	private String content;
	private String isforce;
	private String version;
	private String url;
	private String websocket;
	private String filesize;
	private String websocketout;

	public String getContent() {
		return this.content;
	}

	public String getDate() {
		return this.date;
	}

	public String getFilesize() {
		return this.filesize;
	}

	public String getIsforce() {
		return this.isforce;
	}

	public String getUrl() {
		return this.url;
	}

	public String getVersion() {
		return this.version;
	}

	public String getWebsocket() {
		return this.websocket;
	}

	public String getWebsocketout() {
		return this.websocketout;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setFilesize(String filesize) {
		this.filesize = filesize;
	}

	public void setIsforce(String isforce) {
		this.isforce = isforce;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setWebsocket(String websocket) {
		this.websocket = websocket;
	}

	public void setWebsocketout(String websocketout) {
		this.websocketout = websocketout;
	}
}
