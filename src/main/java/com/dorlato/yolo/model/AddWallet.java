/*
 * Holds a wallet top-up's amount, order id, transaction id and payment status, all as text; only
 * amount and status have getters here.
 */
package com.dorlato.yolo.model;

public class AddWallet {
    String amount;
    String order_id;
    String transaction_id;

    public AddWallet(String amount, String order_id, String transaction_id, String payment_status) {
        this.amount = amount;
        this.order_id = order_id;
        this.transaction_id = transaction_id;
        this.payment_status = payment_status;
    }

    String payment_status;

    public String getAmount() {
        return amount;
    }

    public String getPayment_status() {
        return payment_status;
    }
}
