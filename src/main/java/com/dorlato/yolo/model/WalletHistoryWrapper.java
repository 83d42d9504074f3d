/*
 * Pairs a WalletHistory entry with an int view type, both held in public mutable fields.
 */
package com.dorlato.yolo.model;

public class WalletHistoryWrapper {

    public WalletHistory walletHistory;
    public int viewType;

    public WalletHistoryWrapper(WalletHistory walletHistory, int viewType) {
        this.walletHistory = walletHistory;
        this.viewType = viewType;
    }
}
