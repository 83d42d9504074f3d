package com.dorlato.yolo.feed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.CreatePost;

/** Rows of the app's lists and posts as the server now holds them. */
final class Rows {

    private Rows() {
    }

    /** The row at that position, scrolled into view first. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Launch.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The post as the server shows it to the session's user. */
    static PostEntity onServer(String postId) {
        CreatePost details = new CreatePost();
        details.setPost_id(postId);
        return Launch.await(Injector.INSTANCE.getApplicationComponent().providePostRepository().getPostDetails(details)).data;
    }

    /** Waits until the server's like count and liked flag of the post are these. */
    static void waitForLikes(String postId, String count, String liked) {
        Launch.waitFor("likes " + count + "/" + liked, () -> {
            PostEntity post = onServer(postId);
            return post.getLikeCount().equals(count) && post.getIsLiked().equals(liked);
        });
    }
}
