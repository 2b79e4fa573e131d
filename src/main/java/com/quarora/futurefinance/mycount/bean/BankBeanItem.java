/*
 * Describes one bound bank card: province and city, bank code and name, branch, card number, an id
 * and a default flag. Every value, including is_default, is a String, so deciding whether a card
 * is the default means comparing text rather than reading a boolean. BankBeanResponse uses it as
 * its type parameter, and BindBankBeanResponse holds a list of it.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class BankBeanItem implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 银行所属市
     */
    private String bank_city;
    /**
     * 银行代码
     */
    private String bank_code;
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
    private String card_num;
    /**
     * The id is a String like every other field here, so this class implies no numeric ordering or
     * range for it.
     */
    private String id;
    /**
     * 是否默认
     */
    private String is_default;

    public String getBank_city() {
        return bank_city;
    }

    public String getBank_code() {
        return bank_code;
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

    public String getId() {
        return id;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setBank_city(String bank_city) {
        this.bank_city = bank_city;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
