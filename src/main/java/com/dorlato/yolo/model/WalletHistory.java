/*
 * Extends AddWallet with a description, an insert date and a status, and adds getters for every
 * field. The constructor sets all of them but status, which has no setter here, so getStatus
 * returns null on objects built this way.
 */
package com.dorlato.yolo.model;

public class WalletHistory extends AddWallet {

    String description;
    String insertdate;
    String status;

    public WalletHistory(String amount, String order_id, String transaction_id, String payment_status, String description, String insertdate) {
        super(amount, order_id, transaction_id, payment_status);
        this.description = description;
        this.insertdate = insertdate;
    }

    /**
     * Both overrides return the same inherited fields as the parent getters.
     */
    @Override
    public String getAmount() {
        return amount;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    @Override
    public String getPayment_status() {
        return payment_status;
    }

    public String getDescription() {
        return description;
    }

    public String getInsertdate() {
        return insertdate;
    }

    public String getStatus() {
        return status;
    }
}
