/*
 * Holds the single gateway string returned for a recharge request, null until setGate_way runs;
 * the class neither parses nor validates it.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class RechargeTokenResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String gate_way;        //充值网关

    public RechargeTokenResponse() {
        super();
    }

    public String getGate_way() {
        return gate_way;
    }

    public void setGate_way(String gate_way) {
        this.gate_way = gate_way;
    }

}
