/*
 * Holds amount, sticker id and payment status as strings, each set by its own setter; none can be
 * read back here.
 */
package com.dorlato.yolo.model;

public class StickerModel {
    String amount;
    String sticker_id;
    String payment_status;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setStickerId(String sticker_id) {
        this.sticker_id = sticker_id;
    }

    public void setPaymentStatus(String payment_status) {
        this.payment_status = payment_status;
    }
}
