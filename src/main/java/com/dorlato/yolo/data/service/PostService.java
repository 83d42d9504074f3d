/*
 * Retrofit declaration of the post endpoints. Each method POSTs its argument, serialized to JSON,
 * to a path resolved against the client's base URL. It returns an RxJava Single that sends the
 * request on subscription and emits the decoded ResponseBody or an error, once. Methods that
 * return a raw ResponseBody give Gson no type for data, so only code and message come back typed.
 */
package com.dorlato.yolo.data.service;

import com.dorlato.yolo.data.entity.CommentEntity;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.RecentActivityEntity;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.model.CommentListing;
import com.dorlato.yolo.model.CreatePost;
import com.dorlato.yolo.model.DeletePostModel;
import com.dorlato.yolo.model.LikeList;
import com.dorlato.yolo.model.PostComment;
import com.dorlato.yolo.model.PostList;
import com.dorlato.yolo.model.PostListByLocation;
import com.dorlato.yolo.model.PostListByTag;
import com.dorlato.yolo.model.PostSatus;
import com.dorlato.yolo.model.RecentActivityModel;
import com.dorlato.yolo.model.SocialPost;
import com.dorlato.yolo.model.UserPostList;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Several methods share request shapes: createPost, updatePost and getPostDetails all take a
 * CreatePost body. getPostListByLocation and getPostListByTag post to the same
 * posts/post_by_search path, so the server can tell them apart only by the body's fields.
 * upDateLike and savePost both send a PostSatus, each to its own path. The like_list/ and
 * social_sharing/ paths end in a slash, which Retrofit keeps in the URL, so removing it changes
 * the address requested.
 */
public interface PostService  {
    /**
     * to create post.
     */
   @POST("posts/create_post")
   Single<ResponseBody<PostEntity>> createPost (@Body CreatePost createPost);
    /**
     * to update post.
     */
    @POST("posts/update_post")
    Single<ResponseBody<PostEntity>> updatePost (@Body CreatePost updatePost);


    /**
     * for delete post.
     */
    @POST("posts/delete_post")
    Single<ResponseBody> deletePost (@Body DeletePostModel model);


    /**
     * for Post Comment.
     */
    @POST("posts/new_comment")
    Single<ResponseBody> postComment (@Body PostComment comment);


    /**
     * for comment list.
     */
    @POST("posts/comment_list")
    Single<ResponseBody<List<CommentEntity>>> getCommentListing (@Body CommentListing commentListing);

    /**
     * for get user list.
     */
    @POST("posts/like_list/")
    Single<ResponseBody<List<UserEntity>>> getLikeList (@Body LikeList likeList);


    /**
     * for send post like.
     */
    @POST("posts/like_unlike")
    Single<ResponseBody> upDateLike (@Body PostSatus status);


    /**
     * List home fedd's.
     */
    @POST("user/home_feed")
    Single<ResponseBody<List<PostEntity>>> getPostList (@Body PostList postList);

    /**
     * List Post by location/
     */
    @POST("posts/post_by_search")
    Single<ResponseBody<List<PostEntity>>> getPostListByLocation (@Body PostListByLocation listByLocation);

    /**
     * for Post List by tag.
     */
    @POST("posts/post_by_search")
    Single<ResponseBody<List<PostEntity>>> getPostListByTag (@Body PostListByTag listByTag);

    /**
     * for user post  list.
     */
    @POST("user/posts_list")
    Single<ResponseBody<List<PostEntity>>> getUserPostList (@Body UserPostList userPostList);


    /**
     * save post
     */

    @POST("posts/save_unsave")
    Single<ResponseBody> savePost (@Body PostSatus status);


    /**
     * for share post.
     */
    @POST("posts/social_sharing/")
    Single<ResponseBody> sharePost (@Body SocialPost socialPost);

    /**
     * for get Recent activity list.
     */
    @POST("notification/recent_activity")
    Single<ResponseBody<List<RecentActivityEntity>>> getListOfRecentActivity (@Body RecentActivityModel recentActivityModel);

    /**
     * for get Post/
     */
    @POST("posts/post_details")
    Single<ResponseBody<PostEntity>> getPostDetails (@Body CreatePost postId);


}
