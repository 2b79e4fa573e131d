/*
 * Reply that holds a single token string, read through getToken.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class EventsTokenResponse implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }
}
