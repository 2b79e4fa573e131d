/*
 * Pairs a content string with an int value. Unlike the lever strings in ModifyLeverRequest and
 * AddChlidAccountRequest, value can be compared numerically, and it is 0 until set.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class LeverBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String content;
    private int value;

    public String getContent() {
        return content;
    }

    public int getValue() {
        return value;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "LeverBean [content=" + content + ", value=" + value + "]";
    }

}
