/*
 * Shows the users who liked one post by hosting a LikeListFragmentChild and acting as the view
 * that the shared FollowersPresenter reports to. bindData creates the child once, passing the
 * presenter and the "post_id" argument, and messages and user lists from the presenter go straight
 * on to that child. Strings pushed into stringSubject are debounced and handed to the child as
 * search text, followed by a filter reset that restarts its paging.
 */
package com.dorlato.yolo.ui.post.fragment;

import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.user.presenter.FollowersPresenter;
import com.dorlato.yolo.ui.user.view.FollowersView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LikeListFragment extends BaseFragment<FollowersPresenter, FollowersView> implements FollowersView {
    LikeListFragmentChild followersFragmentChild;
    Subject<String> stringSubject = PublishSubject.create();
    /**
     * SerialDisposable.set disposes the subscription it held before, so each bindData call leaves
     * only one live search subscription.
     */
    final SerialDisposable searchDisposable = new SerialDisposable();

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void bindData() {
        toolbar.setToolbarModeBack("Likes", false);
        // The child is built only on the first bind; later binds keep the same child and its
        // loaded list.
        if (followersFragmentChild == null) {
            followersFragmentChild = LikeListFragmentChild.newInstance(presenter, getArguments() != null ? getArguments().getString("post_id") : null);
            openChildFragment(followersFragmentChild);
        }
        // Only a value followed by 500 ms of quiet gets through: "a", "ab", "abc" sent within that
        // time deliver just "abc".
        searchDisposable.set(stringSubject.debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        if (followersFragmentChild != null) {
                            followersFragmentChild.setSeachText(s);
                            followersFragmentChild.onAppliedFilter();
                        }
                    }
                }));
    }

    @Override
    public void showMessage(String msg) {
        if (followersFragmentChild != null) {
            followersFragmentChild.showMessage(msg);
        }
    }

    @Override
    public void updateFollowList(List<UserEntity> result) {
        if (followersFragmentChild != null) {
            followersFragmentChild.setAdapter(result);

        }
    }

    @Override
    protected int createLayout() {
        return R.layout.following_fragment;
    }

    @Override
    protected FollowersView createView() {
        return this;
    }
}
