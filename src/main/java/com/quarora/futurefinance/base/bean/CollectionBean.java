/*
 * Abstract serializable base for request beans that fill in device and app fields when built: the
 * constructor copies app version, ver, manufacturer and OS version from the header held by the
 * RequestHeaderManager singleton, and sets v to an empty string. The setters can overwrite any of
 * these afterwards.
 */
package com.quarora.futurefinance.base.bean;

import com.quarora.futurefinance.net.RequestHeaderManager;
import com.quarora.futurefinance.net.bean.HeaderBean;

import java.io.Serializable;

public abstract class CollectionBean implements Serializable{
	private static final long serialVersionUID = -3446778750427944311L;
	
	public CollectionBean(){
		// The header is read once per construction, so later changes to it do not reach beans that
		// already exist.
		HeaderBean header = RequestHeaderManager.getInstance().getHeader();
		this.appversion = header.getAppversion();
		this.ver = header.getVer();
		// dt is filled from the header's manufacturer value.
		this.dt = header.getManufacturer();
		this.osv = header.getOsversion();
		this.v = "";
	}
	
	private String appversion;// 软件版本号
	
	private String ver;
	
	private String dt;// 手机生产商
	
	private String osv;// 操作系统版本
	
	private String v;
	
	public String getAppversion() {
		return appversion;
	}
	public String getDt() {
		return dt;
	}
	public String getOsv() {
		return osv;
	}
	public String getV() {
		return v;
	}
	public String getVer() {
		return ver;
	}

	public void setAppversion(String appversion) {
		this.appversion = appversion;
	}
	public void setDt(String dt) {
		this.dt = dt;
	}
	public void setOsv(String osv) {
		this.osv = osv;
	}
	public void setV(String v) {
		this.v = v;
	}
	public void setVer(String ver) {
		this.ver = ver;
	}

}
