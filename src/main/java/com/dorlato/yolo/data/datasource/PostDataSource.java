/*
 * Repository for posts. Each method hands its request model to PostService and runs the call
 * through execute, so results arrive on the main thread and server error codes become errors.
 * Media uploads are bridged from the callback-based uploads3 into Singles. Deleting a post also
 * notifies listeners through the application bus and, once the server accepts it, removes the
 * post's media from S3. The session field is filled after construction by field injection.
 */
package com.dorlato.yolo.data.datasource;

import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.busmodel.UpdatePostBusModel;
import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.CommentEntity;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.RecentActivityEntity;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.data.service.PostService;
import com.dorlato.yolo.exception.ServerException;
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
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PostDataSource extends BaseDataSource implements PostRepository {
    @Inject
    Session session;
    private final PostService postService;

    @Inject
    public PostDataSource(AppExecutors executors, PostService postService) {
        super(executors);
        this.postService = postService;
    }

    @Override
    public Single<ResponseBody<PostEntity>> createPost(CreatePost post) {
        return execute(postService.createPost(post));
    }

    @Override
    public Single<ResponseBody<PostEntity>> updatePost(CreatePost post) {
        return execute(postService.updatePost(post));
    }

    @Override
    public Single<String> uploadImage(String image) {
        // Single.create is cold: the upload starts on subscription, and each new subscriber starts
        // another upload. An empty name from the callback becomes a ServerException with code 0.
        return Single.create(emitter -> uploads3("yolo/post_media/", image, imageUrl -> {
            if (!imageUrl.isEmpty()) {
                emitter.onSuccess(imageUrl);
            } else {
                emitter.onError(new ServerException("File uploading fail", 0));
            }
        }));
    }

    @Override
    public Single<String> uploadThumbImage(String image) {
        // Same as uploadImage, but stores the file under the thumb subfolder, which deletes3 also
        // clears.
        return Single.create(emitter -> uploads3("yolo/post_media/thumb/", image, imageUrl -> {
            if (!imageUrl.isEmpty()) {
                emitter.onSuccess(imageUrl);
            } else {
                emitter.onError(new ServerException("File uploading fail", 0));
            }
        }));
    }

    @Override
    public Single<ResponseBody<List<PostEntity>>> getPostList(PostList postList) {
        return execute(postService.getPostList(postList));
    }

    @Override
    public Single<ResponseBody<List<PostEntity>>> getUserPostList(UserPostList userPostList) {
        return execute(postService.getUserPostList(userPostList));
    }

    @Override
    public Single<ResponseBody> upDateLike(PostSatus postSatus) {
        return execute(postService.upDateLike(postSatus));
    }

    @Override
    public Single<ResponseBody> postComment(PostComment postSatus) {
        return execute(postService.postComment(postSatus));
    }

    @Override
    public Single<ResponseBody<List<CommentEntity>>> getCommentListing(CommentListing postSatus) {
        return execute(postService.getCommentListing(postSatus));
    }

    @Override
    public Single<ResponseBody<List<PostEntity>>> getPostListByLocation(PostListByLocation listByLocation) {
        return execute(postService.getPostListByLocation(listByLocation));
    }

    @Override
    public Single<ResponseBody<List<PostEntity>>> getPostListByTag(PostListByTag postListByTag) {
        return execute(postService.getPostListByTag(postListByTag));
    }

    @Override
    public Single<ResponseBody> deletePost(DeletePostModel deletePostModel) {
        // The delete event is posted as soon as this method is called, before subscription and
        // regardless of the server's answer. The entity it carries holds only the post id.
        PostEntity entity = new PostEntity();
        entity.setPostId(deletePostModel.getPost_id());
        Yolo.getBus().post(new UpdatePostBusModel(entity, UpdatePostBusModel.PostType.DELETE));
        // This runs only for a response the code check accepted, and it runs on the main thread;
        // deletes3 then moves the S3 work off that thread.
        return execute(postService.deletePost(deletePostModel)).doOnSuccess(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // Keeps the text after the last slash, so a media value ending in a/b/abc.jpg
                // gives abc.jpg, the bare name deletes3 expects.
                String imageUrl = deletePostModel.getPostEntity().getPostMedia().substring(deletePostModel.getPostEntity().getPostMedia().lastIndexOf("/") + 1);
                deletes3(imageUrl);
            }
        });
    }

    @Override
    public Single<ResponseBody> savePost(PostSatus postSatus) {
        return execute(postService.savePost(postSatus));
    }

    @Override
    public Single<ResponseBody<PostEntity>> getPostDetails(CreatePost createPost) {
        return execute(postService.getPostDetails(createPost));
    }

    @Override
    public Single<ResponseBody> sharePost(SocialPost socialPost) {
        return execute(postService.sharePost(socialPost));
    }

    @Override
    public Single<ResponseBody<List<RecentActivityEntity>>> getListOfRecentActivity(RecentActivityModel postSatus) {
        return execute(postService.getListOfRecentActivity(postSatus));
    }

    @Override
    public Single<ResponseBody<List<UserEntity>>> getLikeList(LikeList listOfLike) {
        return execute(postService.getLikeList(listOfLike));
    }

}
