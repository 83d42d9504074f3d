/*
 * Carries a page value and a search text, both strings set once by the constructor.
 */
package com.dorlato.yolo.model;

public class BlockListingModel {
    String page;

    public BlockListingModel(String page, String search) {
        this.page = page;
        this.search = search;
    }

    String search;
}
