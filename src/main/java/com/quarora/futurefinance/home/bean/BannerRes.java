/*
 * Holds the home-page reply as parsed by Gson: the banner list, the outer fee, and a HomeContent
 * block with contracts, notices and the participant number. The accessors below flatten
 * HomeContent so callers need not check it for null. getObjJson turns the whole object back into
 * the JSON string that is cached and compared.
 */
package com.quarora.futurefinance.home.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quarora.futurefinance.mycount.bean.BuyInfoNotice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerRes implements Serializable{
	
	private static final long serialVersionUID = 1309067227064642397L;
	private List<Banner> data;
	private HomeContent content;
	private String rate_fee;
	public List<String> getBannerUrls(){
		List<String> urls = new ArrayList<String>();
		// data must not be null; banners with an empty image URL are left out, so three banners
		// with one blank yield two URLs.
		for (int i = 0 ; i<= data.size()-1; i++) {
			if (!TextUtils.isEmpty(data.get(i).getImg_url())) {
				urls.add(data.get(i).getImg_url());
			}
		}
		return urls;
	} 
	public String[] getBuyInfoNotices(){
		// Returns null, not an empty array, when there is no content or no notices; otherwise one
		// string per notice, in list order.
		if (content!=null && content.getData()!=null && content.getData().size()>0) {
			String[] notices = new String[content.getData().size()];
			for(int index = 0; index < content.getData().size();index++){
			    notices[index] = content.getData().get(index).getContent();
			}
			return notices;
		}
		return null;
	} 
	public HomeContent getContent() {
		return content;
	}
	public List<HomeContractBean> getContract() {
		return content!=null ? content.getContract():null;
	}
	public List<Banner> getData() {
		return data;
	}
	public String getNumber(){
		// "" covers a missing content block, but a missing number inside it still comes back as
		// null.
		return content!=null ? content.getNumber():"";
	}
	/**
	 * 将对象转成json字符串
	 */
	public String getObjJson(){
		Gson gs = new Gson();
		// Gson writes every field of this object, including content, so a change in any field
		// changes the string.
		return gs.toJson(this);
	}
	public String getRate_fee() {
		return rate_fee;
	}
	
	public void setContent(HomeContent content) {
		this.content = content;
	}
	public void setData(List<Banner> data) {
		this.data = data;
	}
	public void setRate_fee(String rate_fee) {
		this.rate_fee = rate_fee;
	}
	@Override
	public String toString() {
		return "BannerRes [data=" + data + ", content=" + content + "]";
	}
	
	/**
	 * Content block of the reply; its own rate_fee is separate from the outer one that getRate_fee
	 * returns.
	 */
	public class HomeContent implements Serializable{
		private static final long serialVersionUID = 1L;
		private List<Banner> banner;
		private List<HomeContractBean> contract;
		private List<BuyInfoNotice> data;


		private String number;
		private String rate_fee;
		public List<Banner> getBanner() {
			return banner;
		}
		public List<HomeContractBean> getContract() {
			return contract;
		}
		public List<BuyInfoNotice> getData() {
			return data;
		}
		public String getNumber() {
			return number;
		}
		public String getRate_fee() {
			return rate_fee;
		}
		public void setBanner(List<Banner> banner) {
			this.banner = banner;
		}
		public void setContract(List<HomeContractBean> contract) {
			this.contract = contract;
		}
		public void setData(List<BuyInfoNotice> data) {
			this.data = data;
		}
		public void setNumber(String number) {
			this.number = number;
		}
		public void setRate_fee(String rate_fee) {
			this.rate_fee = rate_fee;
		}
		@Override
		public String toString() {
			return "HomeContent [banner=" + banner + ", contract=" + contract
					+ ", data=" + data + ", number=" + number + ", rate_fee="
					+ rate_fee + "]";
		}
	}
	
}
