/*
 * Wraps a list of currency conversion entries, each giving a source currency, a target currency
 * and a rate. The rate is kept as text, so using it in a calculation means parsing it first. The
 * outer toString prints the list, and the list calls each entry's toString in turn.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;
import java.util.List;

public class ExchangeRateRes implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<ExchangeRateBean> data;

    public List<ExchangeRateBean> getData() {
        return data;
    }

    public void setData(List<ExchangeRateBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ExchangeRateRes [data=" + data + "]";
    }

    /**
     * As a non-static inner class, each entry needs an enclosing ExchangeRateRes to be created,
     * and Java serialization writes that enclosing object along with it.
     */
    public class ExchangeRateBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String from_currency;
        private String rate;
        private String to_currency;

        public String getFrom_currency() {
            return from_currency;
        }

        public String getRate() {
            return rate;
        }

        public String getTo_currency() {
            return to_currency;
        }

        public void setFrom_currency(String from_currency) {
            this.from_currency = from_currency;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setTo_currency(String to_currency) {
            this.to_currency = to_currency;
        }

        @Override
        public String toString() {
            return "ExchangeReteBean [from_currency=" + from_currency + ", to_currency=" + to_currency + ", rate=" + rate
                    + "]";
        }

    }

}
