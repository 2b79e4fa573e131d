/*
 * Plain holder for a response's result code string and its message text, with unchecked getters
 * and setters.
 */
package com.quarora.futurefinance.base.bean;

/**
 * 响应消息的基本状态
 */
public class Result {

    private String result;
    private String result_msg;

    public String getResult() {
        return result;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }
}
