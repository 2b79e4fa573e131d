/*
 * Wraps a single Info record whose fields, all strings, describe one contract together with
 * trading limits and account funds. Both the wrapper and Info implement Serializable with fixed
 * serialVersionUID values, so instances can be written to object streams or passed where
 * Serializable is required. Info is a non-static inner class, so every Info carries a hidden
 * reference to the IndentureResponse that created it and is serialized together with it.
 */
package com.quarora.futurefinance.future.bean;

import java.io.Serializable;

public class IndentureResponse implements Serializable {
    /**
     * Fixed at 1L, so serialized instances stay readable after recompiling as long as the fields
     * remain compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until setInfo is called; toString then prints info=null rather than failing.
     */
    private Info info;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "IndentureResponse [info=" + info + "]";
    }

    /**
     * Being an inner class, an Info can only be created from an enclosing instance, as outer.new
     * Info(); its serialVersionUID is separate from the outer class's.
     */
    public class Info implements Serializable {

        private static final long serialVersionUID = 1L;
        private String oid;//合约标识

        private String instrument_id;//合约代码

        private String name;//合约名称

        private String point_price;//执行价

        private String price_quote;//行情定价

        private String symbol;//合约月份

        private String trading_unit;//交易单位

        private String fee;//手续费

        private String fee_step;//手续费增加的步进值

        private String margin;//保证金

        private String currency;//币种

        /**
         * max_quantity, available_out_money and total_out_money are strings, so any arithmetic on
         * them needs parsing first and has to handle null or non-numeric text.
         */
        private String max_quantity;//最多可买的数量

        private String available_out_money;//可用资金

        private String total_out_money;//总资金

        private String is_open;//市场状态：open=开，stop=闭仓，close=收，null为异常

        public String getAvailable_out_money() {
            return available_out_money;
        }

        public String getCurrency() {
            return currency;
        }

        public String getFee() {
            return fee;
        }

        public String getFee_step() {
            return fee_step;
        }

        public String getInstrument_id() {
            return instrument_id;
        }

        public String getIs_open() {
            return is_open;
        }

        public String getMargin() {
            return margin;
        }

        public String getMax_quantity() {
            return max_quantity;
        }

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public String getPoint_price() {
            return point_price;
        }

        public String getPrice_quote() {
            return price_quote;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTotal_out_money() {
            return total_out_money;
        }

        public String getTrading_unit() {
            return trading_unit;
        }

        public void setAvailable_out_money(String available_out_money) {
            this.available_out_money = available_out_money;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setFee_step(String fee_step) {
            this.fee_step = fee_step;
        }

        public void setInstrument_id(String instrument_id) {
            this.instrument_id = instrument_id;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public void setMargin(String margin) {
            this.margin = margin;
        }

        public void setMax_quantity(String max_quantity) {
            this.max_quantity = max_quantity;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setPoint_price(String point_price) {
            this.point_price = point_price;
        }

        public void setPrice_quote(String price_quote) {
            this.price_quote = price_quote;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTotal_out_money(String total_out_money) {
            this.total_out_money = total_out_money;
        }

        public void setTrading_unit(String trading_unit) {
            this.trading_unit = trading_unit;
        }

        @Override
        public String toString() {
            // The label reads IndentureResponse even though it prints Info's fields; the outer
            // toString embeds this text after info=, so the combined output is "IndentureResponse
            // [info=IndentureResponse [oid=...]]" with the label twice.
            return "IndentureResponse [oid=" + oid + ", instrument_id=" + instrument_id + ", name=" + name
                    + ", point_price=" + point_price + ", price_quote=" + price_quote + ", symbol=" + symbol
                    + ", trading_unit=" + trading_unit + ", fee=" + fee + ", fee_step=" + fee_step + ", margin="
                    + margin + ", currency=" + currency + ", max_quantity=" + max_quantity + ", available_out_money="
                    + available_out_money + ", total_out_money=" + total_out_money + ", is_open=" + is_open + "]";
        }

    }

}
