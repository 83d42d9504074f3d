package com.dorlato.yolo.data.repository;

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

/**
 * Mirrors PostService method for method, with the same names and argument types, so an
 * implementation can delegate each call straight through. The exceptions are uploadImage and
 * uploadThumbImage. They yield a plain String rather than a ResponseBody, and PostService declares
 * no endpoint for them. getPostDetails reuses CreatePost as its request. Methods typed as raw
 * ResponseBody leave data untyped, so Gson fills it with generic maps, lists or primitives.
 */
public interface PostRepository {
    /**
     * to create post.
     */
    Single<ResponseBody<PostEntity>> createPost(CreatePost createPost);

    /**
     * to update post.
     */
    Single<ResponseBody<PostEntity>> updatePost(CreatePost updatePost);

    /**
     * for upload post image.
     */
    Single<String> uploadImage(String filePath);

    /**
     * for upload post Thumb image.
     */
    Single<String> uploadThumbImage(String filePath);


    /**
     * for delete post.
     */
    Single<ResponseBody> deletePost(DeletePostModel model);


    /**
     * for post post Comment.
     */
    Single<ResponseBody> postComment(PostComment comment);

    /**
     * for comment list.
     */
    Single<ResponseBody<List<CommentEntity>>> getCommentListing(CommentListing commentListing);

    /**
     * for get user list.
     */
    Single<ResponseBody<List<UserEntity>>> getLikeList(LikeList likeList);


    /**
     * for send post like.
     */
    Single<ResponseBody> upDateLike(PostSatus status);

    /**
     * List home fedd's.
     */
    Single<ResponseBody<List<PostEntity>>> getPostList(PostList postList);

    /**
     * List Post by location/
     */
    Single<ResponseBody<List<PostEntity>>> getPostListByLocation(PostListByLocation listByLocation);

    /**
     * for Post List by tag.
     */
    Single<ResponseBody<List<PostEntity>>> getPostListByTag(PostListByTag listByTag);

    /**
     * for user post  list.
     */
    Single<ResponseBody<List<PostEntity>>> getUserPostList(UserPostList userPostList);

    /**
     * for save post.
     */
    Single<ResponseBody> savePost(PostSatus status);

    /**
     * for share post.
     */
    Single<ResponseBody> sharePost(SocialPost socialPost);


    /**
     * for get Recent activity list.
     */
    Single<ResponseBody<List<RecentActivityEntity>>> getListOfRecentActivity(RecentActivityModel recentActivityModel);


    /**
     * for get Post/
     */
    Single<ResponseBody<PostEntity>> getPostDetails(CreatePost postId);
}
