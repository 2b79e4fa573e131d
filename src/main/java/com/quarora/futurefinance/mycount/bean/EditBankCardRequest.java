/*
 * Carries the editable details of a bank card: bank_id, bank name, province, city, branch and card
 * number. It has the same location and name fields as BankBeanItem, but it holds bank_id where
 * that class holds id. It has no bank_code or is_default, so those two values cannot be carried by
 * this request. Every value is an unchecked string.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class EditBankCardRequest implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 银行所属市
     */
    private String bank_city;
    private String bank_id;
    /**
     * 绑定银行名称
     */
    private String bank_name;
    /**
     * 银行所属省份
     */
    private String bank_province;
    /**
     * 所属支行
     */
    private String branch_bank;
    /**
     * card_num is stored exactly as given; no format or length check is done here.
     */
    private String card_num;

    public String getBank_city() {
        return bank_city;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_province() {
        return bank_province;
    }

    public String getBranch_bank() {
        return branch_bank;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setBank_city(String bank_city) {
        this.bank_city = bank_city;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_province(String bank_province) {
        this.bank_province = bank_province;
    }

    public void setBranch_bank(String branch_bank) {
        this.branch_bank = branch_bank;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

}
