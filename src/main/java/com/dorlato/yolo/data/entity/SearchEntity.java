/*
 * Holds one search hit parsed by Gson; AppSession also stores these as JSON in its recent-search
 * lists, where a new entry replaces any older one with the same id.
 */
package com.dorlato.yolo.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One search result. type is "people", "tags" or "places"; for tags and places id and
 * profile_image may be empty.
 */
public class SearchEntity {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("profile_image")
    private String profileImage;

    @Expose
    @SerializedName("desc")
    private String desc;

    /**
     * A string flag as the JSON gives it.
     */
    @Expose
    @SerializedName("is_celebrity")
    private String isCelebrity;

    /**
     * The same field tells the three kinds of hit apart, so one type serves every search list.
     */
    @Expose
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getDesc() {
        return desc;
    }

    public String getIsCelebrity() {
        return isCelebrity;
    }

    public String getType() {
        return type;
    }
}
