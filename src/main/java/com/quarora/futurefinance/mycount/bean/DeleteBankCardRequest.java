/*
 * Request body that names the bank card to delete by its bank_id.
 */
package com.quarora.futurefinance.mycount.bean;

//删除银行卡
public class DeleteBankCardRequest {
    private String bank_id;

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }
}
