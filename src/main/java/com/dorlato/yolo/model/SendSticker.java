/*
 * Holds a transaction id and a receiver id as strings, set once by the constructor.
 */
package com.dorlato.yolo.model;

public class SendSticker {
    String transaction_id;
    String receiver_id;

    public SendSticker(String transaction_id, String receiver_id) {
        this.transaction_id = transaction_id;
        this.receiver_id = receiver_id;
    }
}
