/*
 * Holds one comment, filled from server JSON by Gson through the SerializedName keys or built
 * locally with the constructor.
 */
package com.dorlato.yolo.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A comment on a post. reply_user_name is the name of the user a reply answers, "" otherwise.
 */
public class CommentEntity {

    @Expose
    @SerializedName("comment_id")
    private String commentId;

    @Expose
    @SerializedName("reply_user_name")
    private String replyUserName;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("post_id")
    private String postId;

    @Expose
    @SerializedName("user_profile_thumb")
    private String userProfileThumb;

    @Expose
    @SerializedName("user_name")
    private String userName;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("is_celebrity")
    private String isCelebrity;

    @Expose
    @SerializedName("insertdate")
    private String insertdate;

    /**
     * insertdate is not a constructor argument, so a locally built comment has a null insertdate;
     * only parsed ones carry it.
     */
    public CommentEntity(String commentId, String replyUserName, String comment, String postId,
                         String userProfileThumb, String userName, String userId, String isCelebrity) {
        this.commentId = commentId;
        this.replyUserName = replyUserName;
        this.comment = comment;
        this.postId = postId;
        this.userProfileThumb = userProfileThumb;
        this.userName = userName;
        this.userId = userId;
        this.isCelebrity = isCelebrity;
    }

    /**
     * commentId, replyUserName and postId have no getters; outside this class they are reached
     * only through Gson, for example when the object is serialized again.
     */
    public String getComment() {
        return comment;
    }

    public String getUserProfileThumb() {
        return userProfileThumb;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Kept as the string the JSON gives, not turned into a boolean.
     */
    public String getIsCelebrity() {
        return isCelebrity;
    }

    public String getInsertdate() {
        return insertdate;
    }
}
