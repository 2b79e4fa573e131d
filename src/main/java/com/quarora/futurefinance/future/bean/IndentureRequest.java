package com.quarora.futurefinance.future.bean;

import java.io.Serializable;

/**
 * Request of disc_detail for one contract.
 */
public class IndentureRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	private String oid;

	public void setOid(String oid) {
		this.oid = oid;
	}
}
