/*
 * Carries only the user id used to look up withdrawal discount information.
 */
package com.quarora.futurefinance.mycount.bean;

/**
 * 提取现金优惠信息
 */
public class RequestTakeCashFavorableInfo {
    private String User_id;

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String user_id) {
        // Works without this. only because the field User_id and the parameter user_id differ in
        // case; giving them the same spelling would turn this into a self-assignment.
        User_id = user_id;
    }
}
