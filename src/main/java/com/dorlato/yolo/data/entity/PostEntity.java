/*
 * Holds one post parsed by Gson from the server's JSON, with setters only for the values a screen
 * changes in place: like and comment counts, the liked and saved flags, and the id. Because
 * equality and hash rest on postId alone, a list's indexOf finds the stored copy from a changed or
 * freshly fetched instance, which is what AbstractRecycleViewAdapter's addUpdateItem and
 * removeItem rely on.
 */
package com.dorlato.yolo.data.entity;

import com.dorlato.yolo.model.TagUser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A post as the server returns it. Counts, sizes and flags stay strings as the JSON gives them.
 * Two entities are equal when their post ids are equal.
 */
public class PostEntity {

    @Expose
    @SerializedName("post_id")
    private String postId;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("user_name")
    private String userName;

    @Expose
    @SerializedName("user_profile_thumb")
    private String userProfileThumb;

    @Expose
    @SerializedName("is_celebrity")
    private String isCelebrity;

    @Expose
    @SerializedName("caption")
    private String caption;

    @Expose
    @SerializedName("location")
    private String location;

    /**
     * Kept as the raw string; this class does not map it to a kind of media.
     */
    @Expose
    @SerializedName("media_type")
    private String mediaType;

    @Expose
    @SerializedName("post_media")
    private String postMedia;

    @Expose
    @SerializedName("post_media_thumb")
    private String postMediaThumb;

    /**
     * Width and height arrive as strings and must be parsed before any size math; a value missing
     * from the JSON stays null.
     */
    @Expose
    @SerializedName("width")
    private String width;

    @Expose
    @SerializedName("height")
    private String height;

    /**
     * Counts are strings, so a change means parsing, adjusting and writing text back, for example
     * parsing "12", adding one and storing "13".
     */
    @Expose
    @SerializedName("like_count")
    private String likeCount;

    @Expose
    @SerializedName("comment_count")
    private String commentCount;

    @Expose
    @SerializedName("is_liked")
    private String isLiked;

    @Expose
    @SerializedName("is_saved")
    private String isSaved;

    @Expose
    @SerializedName("insertdate")
    private String insertdate;

    @Expose
    @SerializedName("user_tag")
    private List<TagUser> userTag;

    public String getPostId() {
        return postId;
    }

    /**
     * Changing the id changes equals and hashCode, so a post already held in a HashSet or as a
     * HashMap key is no longer found there.
     */
    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserProfileThumb() {
        return userProfileThumb;
    }

    public String getIsCelebrity() {
        return isCelebrity;
    }

    public String getCaption() {
        return caption;
    }

    public String getLocation() {
        return location;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getPostMedia() {
        return postMedia;
    }

    public String getPostMediaThumb() {
        return postMediaThumb;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(String isLiked) {
        this.isLiked = isLiked;
    }

    public String getIsSaved() {
        return isSaved;
    }

    public void setIsSaved(String isSaved) {
        this.isSaved = isSaved;
    }

    public String getInsertdate() {
        return insertdate;
    }

    /**
     * Null when user_tag is missing from the JSON.
     */
    public List<TagUser> getUserTag() {
        return userTag;
    }

    @Override
    public boolean equals(Object o) {
        // A null postId makes this false for every argument, the post itself included, so such a
        // post is never found by indexOf or contains.
        return o instanceof PostEntity && postId != null && postId.equals(((PostEntity) o).postId);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids give equal hashes, and posts without an id all hash to
        // 0.
        return postId == null ? 0 : postId.hashCode();
    }
}
