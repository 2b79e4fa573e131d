/*
 * Plain data holder for a response record: seven String fields, each with a getter and setter that
 * store and return the value unchanged. Nothing is parsed or checked, so values such as the rate
 * stay text and unset fields read as null.
 */
package com.quarora.futurefinance.mycount.bean;

/*
* 自 动 提 现 优 惠 分 析 Response 数 据 实 体 类
* */
public class TakeCashFavorableInfoResponse {

    private String bank_code;
    private String bank_name;
    /**
     * 卡号
     */
    private String card_num;
    private String free_money;
    private String id;
    private String rate;
    /**
     * 用户id
     */
    private String User_id;


    public String getBank_code() {
        return bank_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCard_num() {
        return card_num;
    }

    public String getFree_money() {
        return free_money;
    }

    public String getId() {
        return id;
    }

    public String getRate() {
        return rate;
    }

    public String getUser_id() {
        return User_id;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public void setFree_money(String free_money) {
        this.free_money = free_money;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * The parameter differs from the field User_id only in case, which is why the assignment needs
     * no this.
     */
    public void setUser_id(String user_id) {
        User_id = user_id;
    }
}
