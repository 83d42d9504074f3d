/*
 * Same envelope shape as ResponseBody: a payload of type TData under "data", text under "message",
 * and the integer "code" as responseCode.
 */
package com.dorlato.yolo.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseEntity<TData> {

    @Expose
    @SerializedName("data")
    public TData data;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("code")
    public int responseCode;
}
