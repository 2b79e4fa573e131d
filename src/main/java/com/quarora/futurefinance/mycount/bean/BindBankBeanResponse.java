/*
 * Wraps a list of BankBeanItem records in one data field; the list is null until setData is
 * called.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;
import java.util.List;

public class BindBankBeanResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<BankBeanItem> data;

    public List<BankBeanItem> getData() {
        return data;
    }

    public void setData(List<BankBeanItem> data) {
        this.data = data;
    }

}
