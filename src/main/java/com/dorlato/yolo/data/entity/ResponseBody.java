/*
 * Generic Gson envelope that the service interfaces decode replies into: the typed payload goes in
 * data, and the JSON "code" goes in responseCode.
 */
package com.dorlato.yolo.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseBody<TData> {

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
