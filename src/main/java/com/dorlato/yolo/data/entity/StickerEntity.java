/*
 * Gson model of one sticker, used to decode sticker lists and purchase replies and, in
 * Service.buySticker, as the outgoing request body. Every field is exposed and held as a String,
 * so numbers and flags arrive and leave as text, and any numeric use needs parsing by the caller.
 */
package com.dorlato.yolo.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StickerEntity {

    /**
     * Amount as text: parse it before arithmetic, and expect Integer.parseInt or
     * Double.parseDouble to throw NumberFormatException on empty or non-numeric input.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("caption")
    private String caption;

    /**
     * Height and width both come as strings, so convert them before sizing an image; Gson leaves a
     * field null when the reply has no matching name.
     */
    @Expose
    @SerializedName("height")
    private String height;

    @Expose
    @SerializedName("insertdate")
    private String insertdate;

    /**
     * Flag held as text, so compare the string rather than casting; its values are whatever the
     * reply contains.
     */
    @Expose
    @SerializedName("is_active")
    private String isActive;

    @Expose
    @SerializedName("is_buy")
    private String isBuy;

    @Expose
    @SerializedName("price")
    private String price;

    /**
     * Identifier as text; when this object is the buy_sticker body, Gson by default sends only the
     * fields that are non-null.
     */
    @Expose
    @SerializedName("sticker_id")
    private String stickerId;

    @Expose
    @SerializedName("sticker_image")
    private String stickerImage;

    @Expose
    @SerializedName("sticker_image_thumb")
    private String stickerImageThumb;

    @Expose
    @SerializedName("transaction_id")
    private String transactionId;

    /**
     * insertdate and updatetime stay unparsed strings in whatever format the reply holds.
     */
    @Expose
    @SerializedName("updatetime")
    private String updatetime;

    @Expose
    @SerializedName("width")
    private String width;

    public StickerEntity() {
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getStickerImageThumb() {
        return stickerImageThumb;
    }

    public void setStickerImageThumb(String stickerImageThumb) {
        this.stickerImageThumb = stickerImageThumb;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getInsertdate() {
        return insertdate;
    }

    public void setInsertdate(String insertdate) {
        this.insertdate = insertdate;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getStickerImage() {
        return stickerImage;
    }

    public void setStickerImage(String stickerImage) {
        this.stickerImage = stickerImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getStickerId() {
        return stickerId;
    }

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }
}
