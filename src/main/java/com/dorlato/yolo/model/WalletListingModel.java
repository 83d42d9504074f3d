/*
 * Holds a page and a search text as strings, assigned once in the constructor.
 */
package com.dorlato.yolo.model;

public class WalletListingModel {
    String page;

    public WalletListingModel(String page, String search) {
        this.page = page;
        this.search = search;
    }

    String search;
}
