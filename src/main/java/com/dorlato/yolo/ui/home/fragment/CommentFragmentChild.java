/*
 * Shows the comments of one post in a paged RecyclerView laid out in reverse, so position 0 sits
 * at the bottom. newInstance stores the presenter and the post before the fragment is attached.
 * callWs asks the presenter for a page, and setAdapter builds the adapter from the first batch and
 * passes later batches to notifyAdapter. addComment puts a newly posted comment at position 0, and
 * reply taps go to the presenter's view.
 */
package com.dorlato.yolo.ui.home.fragment;

import android.view.View;

import com.dorlato.yolo.coreadapter.AbstractToroRecycleViewFragment;
import com.dorlato.yolo.data.entity.CommentEntity;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.CommentListing;
import com.dorlato.yolo.ui.home.adapter.CommentAdapter;
import com.dorlato.yolo.ui.home.presenter.CommentPresenter;
import com.dorlato.yolo.ui.home.view.CommentView;

import java.util.ArrayList;
import java.util.List;

public class CommentFragmentChild extends AbstractToroRecycleViewFragment<CommentEntity, CommentPresenter, CommentView> {

    CommentAdapter commentAdapter;
    CommentPresenter commentPresenter;
    PostEntity postEntity;

    /**
     * Both fields must be set here: callWs reads postEntity, and createView prefers
     * commentPresenter over the parent fragment.
     */
    public static CommentFragmentChild newInstance(CommentPresenter presenter, PostEntity postEntity) {
        CommentFragmentChild commentFragment = new CommentFragmentChild();
        commentFragment.commentPresenter = presenter;
        commentFragment.postEntity = postEntity;
        return  commentFragment;
    }


    @Override
    public void callWs(int page, int count) {
        // The page number is sent as a string, so page 2 becomes "2"; count is not sent.
        presenter.getCommentList(new CommentListing(page+"", postEntity.getPostId()));

    }

    @Override
    public void setAdapter(List<CommentEntity> list) {
        if(myRecyclerView!=null) {

            // Only the first batch builds the adapter and turns on reverse layout and multi-page
            // mode.
            if (commentAdapter == null) {
                getGridLayoutManager().setReverseLayout(true);
                commentAdapter = CommentAdapter.newInstance(list, new CommentAdapter.InterfaceCommentAdapter() {
                    @Override
                    public void onClickReplay(CommentEntity commentEntity) {
                        presenter.getView().onClickReplay(commentEntity);
                    }
                });
                myRecyclerView.setAdapter(commentAdapter);
                myRecyclerView.setPadding(0, 0, 0, 0);
                setMultiPageMode();

                crossfadeSuccess();
            }
            else {
                notifyAdapter(list);
            }
        }

    }

    @Override
    public void notifyAdapter(List<CommentEntity> list) {
        // Appends to the end of the list, which the reversed layout draws above the comments
        // already shown.
        for (CommentEntity commentEntity : list) {
            commentAdapter.getList().add(commentEntity);
        }
        commentAdapter.notifyDataSetChanged();
        crossfadeSuccess();
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent){ fragmentComponent.inject(this);}

    @Override
    protected CommentView createView() {
        // With no presenter from newInstance, the parent fragment is cast to CommentView, so it
        // must implement that interface.
        return commentPresenter != null ? commentPresenter.getView() : (CommentView) getParentFragment();
    }

    @Override
    protected void bindData() {
        // Reattaches an adapter kept across a rebuilt view and restores the reversed layout; with
        // no adapter on the first load, the failure state is shown with an empty message.
        if(commentAdapter != null) {
            myRecyclerView.setAdapter(commentAdapter);
                myRecyclerView.setPadding(0, 0, 0, 0);
                getGridLayoutManager().setReverseLayout(true);
                pbLoading.setVisibility(View.GONE);
                myRecyclerView.setVisibility(View.VISIBLE);
        }
        else if(isFirstLoad){
            crossfadeFail("");
        }
    }

    @Override
    public void showMessage(String message) {
        crossfadeFail(message);
    }

    public void addComment(CommentEntity newCommentEntity) {
        if(commentAdapter != null){
            getGridLayoutManager().setReverseLayout(true);
            // Index 0 is the bottom row under the reversed layout, so scrolling to 0 brings the
            // new comment into view.
            commentAdapter.getList().add(0,newCommentEntity);
            commentAdapter.notifyItemInserted(0);
            myRecyclerView.scrollToPosition(0);
        }
        else{
            // With no adapter yet, the new comment becomes a one-item list and the first-page
            // setup runs, apart from the reverse-layout call.
            List<CommentEntity> list = new ArrayList<>();
            list.add(newCommentEntity);

            commentAdapter  = CommentAdapter.newInstance(list, new CommentAdapter.InterfaceCommentAdapter() {
                @Override
                public void onClickReplay(CommentEntity commentEntity) {
                    presenter.getView().onClickReplay(commentEntity);
                }
            });
            myRecyclerView.setAdapter(commentAdapter);
            setMultiPageMode();
            crossfadeSuccess();
        }
    }
}
