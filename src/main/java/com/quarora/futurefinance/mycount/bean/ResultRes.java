/*
 * Holds a generic result: a code for success or failure, a message and a data string, as in the
 * sample of a failed trade-password check whose result is FAIL.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class ResultRes implements Serializable {

    private static final long serialVersionUID = 2025261961976398081L;

    //{"result":"FAIL","data":"aa","result_msg":"交易密码不正确"}

    private String result; //否 结果类码(数据请求成功或者失败)
    private String result_msg; //否 结果描述
    /**
     * Kept as a single string; any structured payload stays unparsed text here.
     */
    private String data; //否 数据

    public ResultRes() {
        super();
    }

    public String getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

}
