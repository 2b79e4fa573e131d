/*
 * Holds the device and session fields of a request header and fills them from the static values in
 * AppConstants. createHead builds a fresh instance from those globals at the moment it runs. A
 * later change to AppConstants, such as a new userSession, does not alter a header that was
 * already built.
 */
package com.quarora.futurefinance.net.bean;

import com.quarora.futurefinance.utils.common.AppConstants;

import java.io.Serializable;

public class HeaderBean implements Serializable {

	/**
	 * Fixed so that Java serialization stays compatible when fields change; Gson skips static
	 * fields, so this value never appears in the JSON.
	 */
	private static final long serialVersionUID = 3494855577748657768L;
	/**
	 * When a MessageBean is written out by Gson, these field names become the JSON keys exactly as
	 * spelled, so renaming one changes the wire format.
	 */
	private String appkey;
	private String appversion;
	private String manufacturer;
	private String modle;
	private String os;
	private String osversion;
	private String phonescreen;
	private String sourceid;
	private String udid;
	private String userid;
	private String usersession;
	private String ver;

	public HeaderBean() {
	}

	/**
	 * Neither reads nor changes this instance and always returns a new header, so it can be called
	 * on any HeaderBean, including an empty one.
	 */
	public HeaderBean createHead() {
		HeaderBean header = new HeaderBean();
		header.setAppkey(AppConstants.appKey);
		header.setAppversion(AppConstants.appVersion);
		header.setOs(AppConstants.os);
		header.setOsversion(AppConstants.osVersion);
		header.setSourceid(AppConstants.sourceId);
		header.setUdid(AppConstants.udid);
		header.setUserid(AppConstants.userId);
		header.setVer(AppConstants.version);
		header.setUsersession(AppConstants.userSession);
		header.setManufacturer(AppConstants.manufacturer);
		// The field spelled modle receives AppConstants.model.
		header.setModle(AppConstants.model);
		header.setPhonescreen(AppConstants.phoneScreen);
		return header;
	}

	public String getAppkey() {
		return appkey;
	}

	public String getAppversion() {
		return appversion;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getModle() {
		return modle;
	}

	public String getOs() {
		return os;
	}

	public String getOsversion() {
		return osversion;
	}

	public String getPhonescreen() {
		return phonescreen;
	}

	public String getSourceid() {
		return sourceid;
	}

	public String getUdid() {
		return udid;
	}

	public String getUserid() {
		return userid;
	}

	public String getUsersession() {
		return usersession;
	}

	public String getVer() {
		return ver;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public void setAppversion(String appversion) {
		this.appversion = appversion;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setModle(String modle) {
		this.modle = modle;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public void setOsversion(String osversion) {
		this.osversion = osversion;
	}

	public void setPhonescreen(String phonescreen) {
		this.phonescreen = phonescreen;
	}

	public void setSourceid(String sourceid) {
		this.sourceid = sourceid;
	}

	public void setUdid(String udid) {
		this.udid = udid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsersession(String usersession) {
		this.usersession = usersession;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}

	@Override
	public String toString() {

		// Returns Object's default class-name-and-hash string, not the field values.
		return super.toString();
	}

}
