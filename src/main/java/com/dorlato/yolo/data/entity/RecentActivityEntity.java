/*
 * Holds one row of the activity list as parsed by Gson, with two small nested types for the
 * highlighted names and the posts the row points to.
 */
package com.dorlato.yolo.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One activity row. activity_type "post" or "post_list" shows the posts of post_list; desc words
 * equal to a desc_highlight name link to that user.
 */
public class RecentActivityEntity {

    @Expose
    @SerializedName("activity_type")
    private String activityType;

    @Expose
    @SerializedName("desc")
    private String desc;

    /**
     * Any of these lists is null when its key is missing from the JSON, so check before iterating.
     */
    @Expose
    @SerializedName("desc_highlight")
    private List<DescHighlight> descHighlight;

    @Expose
    @SerializedName("image_list")
    private List<String> imageList;

    @Expose
    @SerializedName("post_list")
    private List<PostList> postList;

    /**
     * Kept as the server's text; this class neither parses nor formats it.
     */
    @Expose
    @SerializedName("timestamp")
    private String timestamp;

    public String getActivityType() {
        return activityType;
    }

    public String getDesc() {
        return desc;
    }

    public List<DescHighlight> getDescHighlight() {
        return descHighlight;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<PostList> getPostList() {
        return postList;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Pairs a user id with a name; the id is what a matching word in desc leads to.
     */
    public static class DescHighlight {

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A reduced post with only its id and one media string, none of PostEntity's counts or flags.
     */
    public static class PostList {

        @Expose
        @SerializedName("post_id")
        private String postId;

        @Expose
        @SerializedName("post_media")
        private String postMedia;

        public String getPostId() {
            return postId;
        }

        public String getPostMedia() {
            return postMedia;
        }
    }
}
