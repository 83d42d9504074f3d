package com.dorlato.yolo.model;

/**
 * type is "all" or "my".
 */
public class StickerList {
    String type;
    String page;

    public StickerList(String type, String page) {
        this.type = type;
        this.page = page;
    }
}
