/*
 * Gson data holder for the redeem-points payload that Service.getPoints returns inside a
 * ResponseBody, with the points kept as text.
 */
package com.dorlato.yolo.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftPointEntity {

    @Expose
    @SerializedName("redeem_points")
    private String redeemPoints;

    private String message;

    public GiftPointEntity() {
    }

    public String getRedeemPoints() {
        return redeemPoints;
    }

    public void setRedeemPoints(String redeemPoints) {
        this.redeemPoints = redeemPoints;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
