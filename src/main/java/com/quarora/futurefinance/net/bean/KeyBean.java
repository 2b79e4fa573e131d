/*
 * Plain serializable holder for the four string values of a message's key section, carried
 * alongside the header and body in MessageBean; it computes nothing itself.
 */
package com.quarora.futurefinance.net.bean;

import java.io.Serializable;

public class KeyBean implements Serializable{

	private static final long serialVersionUID = 3238099927044309846L;
	/**
	 * As with the header, Gson writes these field names verbatim as JSON keys and leaves out any
	 * that are null.
	 */
	private String compress;
	private String digest;
	private String msgtime;
	private String transactiontype;

	public String getCompress() {
		return compress;
	}

	public String getDigest() {
		return digest;
	}

	public String getMsgtime() {
		return msgtime;
	}

	public String getTransactiontype() {
		return transactiontype;
	}

	public void setCompress(String compress) {
		this.compress = compress;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}

	public void setMsgtime(String msgtime) {
		this.msgtime = msgtime;
	}

	public void setTransactiontype(String transactiontype) {
		this.transactiontype = transactiontype;
	}

}
