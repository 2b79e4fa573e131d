/*
 * Carries the ID card number and real name submitted for identity verification; the class stores
 * both as given and checks neither format nor length.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * 实名认证请求
 *
 */
public class RealNameAuthenticationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String card_num; //身份证号

    private String real_name; //真实姓名

    /**
     * Leaves both fields null until set.
     */
    public RealNameAuthenticationRequest() {
        super();
    }

    public String getCard_num() {
        return card_num;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

}
