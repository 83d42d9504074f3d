/*
 * Holds one comment row's views, which ButterKnife binds from the row layout, plus the comment and
 * reply listener that CommentAdapter sets on each bind. Tapping the reply text forwards the
 * current comment to that listener.
 */
package com.dorlato.yolo.ui.home.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.CommentEntity;

public class CommentHolder extends RecyclerView.ViewHolder{

    /**
     * These fields stay null until ButterKnife.bind runs in the constructor.
     */
    @BindView(R.id.imageViewProfile)
    AppCompatImageView imageViewProfile;
    @BindView(R.id.textViewName)
    AppCompatTextView textViewName;
    @BindView(R.id.textViewComment)
    AppCompatTextView textViewComment;
    @BindView(R.id.textViewTime)
    AppCompatTextView textViewTime;
    @BindView(R.id.textViewReply)
    AppCompatTextView textViewReply;
    @BindString(R.string.just_now)
    String justnow;

    /**
     * CommentAdapter sets both of these on every bind rather than at construction, so onClickReply
     * reports whichever row the holder currently shows.
     */
    CommentEntity commentEntity;

    CommentAdapter.InterfaceCommentAdapter interfaceCommentAdapter;

    public CommentHolder(View itemView) {
        super(itemView);
        // Must run in the constructor so the view fields exist before CommentAdapter binds data
        // into them.
        ButterKnife.bind(this,itemView);
    }

    @OnClick(R.id.textViewReply)
    public void onClickReply(){
        interfaceCommentAdapter.onClickReplay(commentEntity);
    }
}
