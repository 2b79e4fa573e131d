/*
 * Holds one carousel banner: the image to show and the link opened when it is tapped, filled by
 * Gson from the fields of the same names.
 */
package com.quarora.futurefinance.home.bean;

import java.io.Serializable;

public class Banner implements Serializable{
	private static final long serialVersionUID = -6193818642960792738L;
	/**
	 * 图片URL
	 */
	private String img_url;
	/**
	 * 点击链接
	 */
	private String click_url;
	public String getClick_url() {
		return click_url;
	}
	public String getImg_url() {
		return img_url;
	}
	public void setClick_url(String click_url) {
		this.click_url = click_url;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	@Override
	public String toString() {
		// Used in the debug log after a banner tap.
		return "Banner [img_url=" + img_url + ", click_url=" + click_url + "]";
	}
	
}
