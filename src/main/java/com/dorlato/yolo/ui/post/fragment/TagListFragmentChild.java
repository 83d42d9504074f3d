/*
 * Shows a list of users who can be tagged in a post, and hands the chosen one back to the calling
 * activity. Pages come from the shared CreatePostPresenter through callWs with an empty search
 * key, or through onAppliedFilter from page 1 with the typed text. setAdapter drops users already
 * in the session's tagged list before building a SearchAdapter. A tap on a row puts the user, as
 * Gson JSON, and the activity's x and y extras into the result, then finishes the activity.
 * bindData only reattaches the adapter that setAdapter last built.
 */
package com.dorlato.yolo.ui.post.fragment;

import android.app.Activity;
import android.content.Intent;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.coreadapter.AbstractToroRecycleViewFragment;
import com.dorlato.yolo.data.entity.SearchEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.ui.home.adapter.SearchAdapter;
import com.dorlato.yolo.ui.post.presenter.CreatePostPresenter;
import com.dorlato.yolo.ui.post.view.CreatePostView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TagListFragmentChild extends AbstractToroRecycleViewFragment<SearchEntity,
        CreatePostPresenter, CreatePostView> {

    /**
     * Holds the adapter last built by setAdapter. It stays null until a result arrives while the
     * recycler view exists, and onAppliedFilter resets it to null.
     */
    SearchAdapter searchAdapter;
    CreatePostPresenter createPostPresenter;
    /**
     * Filled by TagListFragmentChild_MembersInjector. It supplies the tagged-people list that
     * setAdapter filters against.
     */
    @Inject
    Session session;

    /**
     * createPostPresenter is set only here. An instance built any other way, as by the system when
     * it recreates the screen, has no presenter, and createView() takes the parent's view.
     */
    public static TagListFragmentChild newInstance(CreatePostPresenter createPostPresenter) {
        TagListFragmentChild tagListFragmentChild = new TagListFragmentChild();
        tagListFragmentChild.createPostPresenter = createPostPresenter;
        return tagListFragmentChild;
    }

    @Override
    protected void inject(FragmentComponent injector) {
        injector.inject(this);
    }

    @Override
    protected CreatePostView createView() {
        // The cast assumes the parent fragment implements CreatePostView; otherwise it throws
        // ClassCastException.
        return createPostPresenter != null ? createPostPresenter.getView() : (CreatePostView) getParentFragment();
    }

    @Override
    protected void bindData() {
        // With no adapter yet, nothing is attached and the list waits for setAdapter.
        if (searchAdapter != null) {
            myRecyclerView.setAdapter(searchAdapter);
            crossfadeSuccess();
        }
    }

    public void onAppliedFilter(String text) {
        // Clearing first means a bindData that runs before the filtered page arrives shows
        // nothing, rather than the old unfiltered list.
        searchAdapter = null;
        presenter.getUserList(1, text);
    }

    @Override
    public void callWs(int page, int pageSize) {
        // Only page is sent, with an empty key, so scrolling pages through unfiltered users.
        presenter.getUserList(page, "");
    }

    @Override
    public void setAdapter(List<SearchEntity> result) {

        // Hide users that are already tagged
        List<UserEntity> tagPeoples = session.getTaggedPeoples();
        // A null list means nobody is tagged yet, so nothing is removed.
        if (tagPeoples != null) {
            // One probe entity is reused and only its userId changes, so whether contains finds a
            // match depends on how UserEntity.equals treats its other fields.
            UserEntity user = new UserEntity();
            // Matches are collected and removed after the loop, because removing inside a for-each
            // would throw ConcurrentModificationException.
            List<SearchEntity> removeIfAvileable = new ArrayList<>();
            for (SearchEntity userEntity : result) {
                user.setUserId(userEntity.getId());
                if (tagPeoples.contains(user)) {
                    removeIfAvileable.add(userEntity);
                }
            }
            // This changes the caller's list in place. For example, [A, B, C] with B tagged
            // becomes [A, C].
            result.removeAll(removeIfAvileable);
        }

        // Without a recycler view the list is dropped and searchAdapter keeps its old value.
        if (myRecyclerView != null) {
            searchAdapter = SearchAdapter.newInstance(result, new SearchAdapter.SearchAdapterInterface() {
                @Override
                public void onClickOpenUserProfile(SearchEntity user) {
                    UserEntity userEntity = new UserEntity();
                    userEntity.setUserId(user.getId());
                    userEntity.setProfileImage(user.getProfileImage());
                    userEntity.setUserName(user.getName());
                    Intent intent = new Intent();
                    // Passes back the x and y floats the activity was started with, or 0 when they
                    // are absent.
                    intent.putExtra("x", getActivity().getIntent().getFloatExtra("x", 0));
                    intent.putExtra("y", getActivity().getIntent().getFloatExtra("y", 0));
                    intent.putExtra("user", new Gson().toJson(userEntity));
                    // The result has to be set before finish() so that it is delivered.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();

                }
            });
            myRecyclerView.setAdapter(searchAdapter);
            crossfadeSuccess();
        }
    }

    @Override
    public void notifyAdapter(List<SearchEntity> notifyAdapter) {

    }
}
