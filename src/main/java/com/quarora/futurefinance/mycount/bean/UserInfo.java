/*
 * Login reply; the User object sits under user_info, and getUser_info returns it unchanged.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

/**
 * 登录返回: 用户信息包在 user_info 里
 */
public class UserInfo implements Serializable {
    private User user_info;

    public User getUser_info() {
        return user_info;
    }
}
