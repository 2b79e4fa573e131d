/*
 * Serializable holder of one user's account data, all kept as Strings, including amounts and the
 * 1/0-style flags, with a getter and setter per field and a toString that prints every field.
 * Nothing is parsed or validated, so callers compare flags and parse amounts themselves.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class User implements Serializable {

    /**
     * Fixed so serialized User objects stay readable after edits to the class; changing it makes
     * Java serialization reject previously stored instances with InvalidClassException. Every
     * field is a String, so the class serializes as is, but a new field of a non-serializable type
     * would make writing a User fail with NotSerializableException.
     */
    private static final long serialVersionUID = 8615410334940331166L;

    /**
     * 用户ID
     */
    private String ac_id;
    /**
     * 银行卡号
     */
    private String card_num;
    /**
     * 用户信息创建时间
     */
    private String created;
    /**
     * 用户冻结资金
     */
    private String freeze_money;
    /**
     * 最后登录时间
     */
    private String login_time;
    /**
     * 用户可用资金
     */
    private String money;
    /**
     * 支付密码
     */
    private String pay_password;
    /**
     * 真实姓名
     */
    private String real_name;
    /**
     * 信息修改时间
     */
    private String updated;
    /**
     * 用户邮箱
     */
    private String user_email;
    /**
     * 邮箱认证标识
     */
    private String user_email_yn;
    /**
     * 用户id
     */
    private String user_id;
    /**
     * 用户名
     */
    private String user_name;
    /**
     * 电话认证标识 (1:已认证 0:未认证)
     */
    private String user_phone_yn;
    /**
     * 实名认证标识（1:已认证 其他：未认证）
     */
    private String user_sm_yn;
    /**
     * 用户状态
     */
    private String user_status;
    /**
     * 用户电话
     */
    private String user_tel;
    /**
     * 用户类型
     */
    private String user_type;
    /**
     * 用户虚拟币
     */
    private String virtual_money;
    /**
     * 银行卡绑定标识 (1:已绑定 其他：未绑定)
     */
    private String user_bank_yn = "";
    /**
     * 总收益
     */
    private String total_money;

    private String have_child;

    /**
     * Only stored and returned; no method here computes or verifies it, so keeping it consistent
     * with the other fields is up to whoever sets them.
     */
    private String checksum;

    public String getAc_id() {
        return ac_id;
    }

    public String getCard_num() {
        return card_num;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getCreated() {
        return created;
    }

    public String getFreeze_money() {
        return freeze_money;
    }

    public String getHave_child() {
        return have_child;
    }

    public String getLogin_time() {
        return login_time;
    }

    /**
     * Amounts such as this come back as the raw String, or null if never set, so callers must
     * handle null before parsing.
     */
    public String getMoney() {
        return money;
    }

    public String getPay_password() {
        return pay_password;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getUpdated() {
        return updated;
    }

    /**
     * Reads the same field as getuser_bank_yn; unlike the other fields it returns "" rather than
     * null before any setter runs.
     */
    public String getUser_bank_yn() {
        return user_bank_yn;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getUser_email_yn() {
        return user_email_yn;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone_yn() {
        return user_phone_yn;
    }

    public String getUser_sm_yn() {
        return user_sm_yn;
    }

    public String getUser_status() {
        return user_status;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getVirtual_money() {
        return virtual_money;
    }

    /**
     * Lowercase-initial twin of getUser_bank_yn; both return the one field, so their results
     * always agree.
     */
    public String getuser_bank_yn() {
        return user_bank_yn;
    }

    public void setAc_id(String ac_id) {
        this.ac_id = ac_id;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setFreeze_money(String freeze_money) {
        this.freeze_money = freeze_money;
    }

    public void setHave_child(String have_child) {
        this.have_child = have_child;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    /**
     * Writes the field shared with setuser_bank_yn; passing null replaces the "" default, so both
     * getters can then return null.
     */
    public void setUser_bank_yn(String user_bank_yn) {
        this.user_bank_yn = user_bank_yn;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setUser_email_yn(String user_email_yn) {
        this.user_email_yn = user_email_yn;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_phone_yn(String user_phone_yn) {
        this.user_phone_yn = user_phone_yn;
    }

    public void setUser_sm_yn(String user_sm_yn) {
        this.user_sm_yn = user_sm_yn;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setVirtual_money(String virtual_money) {
        this.virtual_money = virtual_money;
    }

    /**
     * Same effect as setUser_bank_yn; whichever setter runs last decides what both getters return.
     */
    public void setuser_bank_yn(String user_bank_yn) {
        this.user_bank_yn = user_bank_yn;
    }

    /**
     * Concatenates all 23 fields in declaration order; unset fields print as null except
     * user_bank_yn, which prints empty, so a fresh instance yields "User [ac_id=null,
     * card_num=null, ... user_bank_yn=, total_money=null, ...]".
     */
    @Override
    public String toString() {
        // Any field added to the class has to be added here too, or it silently drops out of the
        // printed form.
        return "User [ac_id=" + ac_id + ", card_num=" + card_num + ", created=" + created + ", freeze_money=" + freeze_money + ", login_time=" + login_time
                + ", money=" + money + ", pay_password=" + pay_password + ", real_name=" + real_name + ", updated=" + updated + ", user_email=" + user_email
                + ", user_email_yn=" + user_email_yn + ", user_id=" + user_id + ", user_name=" + user_name + ", user_phone_yn=" + user_phone_yn + ", user_sm_yn="
                + user_sm_yn + ", user_status=" + user_status + ", user_tel=" + user_tel + ", user_type=" + user_type + ", virtual_money=" + virtual_money
                + ", user_bank_yn=" + user_bank_yn + ", total_money=" + total_money + ", have_child=" + have_child + ", checksum=" + checksum + "]";

    }

}
