/*
 * Shows one user's posts in a RecyclerView, either as a three-column photo grid or as a one-column
 * full post feed, and loads them page by page through the injected presenter. callWs requests a
 * page, and the presenter's callback passes the list to setAdapter. On the first page setAdapter
 * builds the adapter for the current ProfileAdapterType; on later pages it appends to that
 * adapter. setProfileAdapterType switches mode by dropping both adapters and resetting paging, so
 * the next page builds a fresh adapter. The fragment also listens on the app bus for UserEntity
 * updates and hands them to the feed adapter on the main thread.
 */
package com.dorlato.yolo.ui.user.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.coreadapter.AbstractToroRecycleViewFragment;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.PostComment;
import com.dorlato.yolo.model.UserPostList;
import com.dorlato.yolo.ui.home.adapter.HomeAdapter;
import com.dorlato.yolo.ui.home.presenter.HomePresenter;
import com.dorlato.yolo.ui.user.adapter.PhotoAdapter;
import com.dorlato.yolo.ui.user.presenter.UserProfilePresenter;
import com.dorlato.yolo.ui.user.view.UserProfileView;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

/**
 * The generic base supplies the RecyclerView, grid layout manager, loading view, paging state and
 * the presenter used for every request here.
 */
public class PostListFragmentChild extends AbstractToroRecycleViewFragment<PostEntity, UserProfilePresenter, UserProfileView> {

    /**
     * Picks both the adapter built in setAdapter and the tagged flag sent by callWs; PHOT0S is
     * used until the parent picks a tab.
     */
    ProfileAdapterType profileAdapterType = ProfileAdapterType.PHOT0S;
    /**
     * An empty id makes callWs fall back to session.getUserId(), so the list then belongs to the
     * signed-in user.
     */
    String userId = "";
    /**
     * The parent's presenter, set only by newInstance and read only by createView to borrow the
     * parent's view; requests go through the injected presenter instead.
     */
    UserProfilePresenter userProfilePresenter;

    /**
     * Both adapters are created lazily by setAdapter; null means the next page starts a new
     * adapter rather than appending.
     */
    HomeAdapter homeAdapter;
    PhotoAdapter photoAdapter;

    @Inject
    Session session;

    /**
     * Nulling the adapters is what makes the next setAdapter build an adapter of the new type
     * instead of appending to the old list. Paging is reset so the new type loads from its first
     * page. bindData also calls this with the unchanged type on a first load when no adapter
     * exists.
     */
    public void setProfileAdapterType(ProfileAdapterType profileAdapterType) {
        this.profileAdapterType = profileAdapterType;
        crossfadeCallAgine();
        homeAdapter = null;
        photoAdapter = null;
        resetPageCount();

    }

    public PostListFragmentChild() {

    }

    /**
     * Both values go into fields rather than an arguments Bundle, so they live only on this
     * instance.
     */
    public static PostListFragmentChild newInstance(UserProfilePresenter userProfilePresenter, String userId) {
        PostListFragmentChild postListFragment = new PostListFragmentChild();
        postListFragment.userProfilePresenter = userProfilePresenter;
        postListFragment.userId = userId;
        return postListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy keep the bus subscription tied to the
        // fragment's lifetime.
        Yolo.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        Yolo.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void callWs(int page, int pageSize) {
        // Example: userId "" on page 2 in TAGGED mode sends UserPostList(sessionUserId, "2", "1").
        // PHOT0S and POST both send "0", so they fetch the same list and differ only in how it is
        // shown.
        presenter.getUserPostList(new UserPostList(userId.isEmpty() ? session.getUserId() : userId, String.valueOf(page), ProfileAdapterType.TAGGED == profileAdapterType ? "1" : "0"), new HomePresenter.PostListInterface() {
            @Override
            public void updatePostList(List<PostEntity> list) {
                setAdapter(list);
            }
        });
    }

    @Subscribe
    public void updateUserdata(UserEntity userEntity) {
        // isAdded is checked before getActivity() and again inside the runnable, because the
        // fragment may detach before the posted task runs. Only the feed adapter receives the
        // user; the photo grid is left alone.
        if (isAdded()) {
            new Handler(getActivity().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && homeAdapter != null)
                        homeAdapter.setUserEntity(userEntity);
                }
            });
        }
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected UserProfileView createView() {
        // Without a parent presenter, the parent fragment must implement UserProfileView, or the
        // cast throws ClassCastException.
        return userProfilePresenter != null ? userProfilePresenter.getView() : (UserProfileView) getParentFragment();
    }

    @Override
    public void showMessage(String message) {
        // Every presenter message ends the loading state through crossfadeFail.
        crossfadeFail(message);
    }


    @Override
    public void setAdapter(List<PostEntity> list) {
        // If the view is gone the page is dropped, and paging state is left as the base class has
        // it.
        if (myRecyclerView != null) {

            switch (profileAdapterType) {
                case PHOT0S:
                    // Grid mode: the first page creates the adapter with three columns, 1sdp
                    // padding on three sides and 45sdp at the bottom. Later pages append to the
                    // adapter's own list and refresh it as a whole.
                    if (photoAdapter == null) {
                        photoAdapter = PhotoAdapter.newInstance(list, new PhotoAdapter.PhotoAdapterInterface() {
                            @Override
                            public void onClickMedia(PostEntity postEntity) {
                                presenter.openPostDetails(postEntity);
                            }
                        });
                        getGridLayoutManager().setSpanCount(3);
                        myRecyclerView.setAdapter(photoAdapter);
                        myRecyclerView.setPadding(getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp),
                                getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp),
                                getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp),
                                getActivity().getResources().getDimensionPixelSize(R.dimen._45sdp));
                    } else {
                        photoAdapter.getList().addAll(list);
                        photoAdapter.notifyDataSetChanged();
                    }
                    break;
                case POST:
                    // Feed mode uses one column and bottom padding only. The session user is
                    // handed to the adapter at creation. Opening a profile here only hides the
                    // keyboard.
                    if (homeAdapter == null) {
                        homeAdapter = HomeAdapter.newInstance(list, new HomeAdapter.HomeAdapterInterface() {
                            @Override
                            public void onPostComment(PostComment postComment) {
                                presenter.postComment(postComment);
                            }

                            @Override
                            public void onClickComments(PostEntity postEntity) {
                                hideKeyBoard();
                                presenter.openCommentFragment(postEntity);
                            }

                            @Override
                            public void onClickOpenProfile(UserEntity postEntity) {
                                hideKeyBoard();
                            }

                            @Override
                            public void onClickLike(String postId, String flag) {
                                presenter.likePost(postId, flag);
                            }

                            @Override
                            public void onClickShare(PostEntity postEntity) {
                                sharePost(postEntity);
                            }

                            @Override
                            public void onClickLocation(String placeId) {
                                presenter.openLocationScreen(placeId);
                            }

                            @Override
                            public void onClickDeletePost(PostEntity postEntity) {
                                presenter.deletePost(postEntity);
                            }

                            @Override
                            public void onClickEditPost(PostEntity postEntity) {
                                presenter.openEditPost(postEntity);
                            }

                            @Override
                            public void onClickReport(PostEntity postEntity) {
                                presenter.openReportScreen(postEntity);
                            }

                            @Override
                            public void onClickBookMark(PostEntity postEntity) {
                                presenter.savePost(postEntity);
                            }

                            @Override
                            public void onClickLikeList(PostEntity postEntity) {
                                presenter.openLikeListFragment(postEntity);
                            }
                        }, session.getUser());
                        getGridLayoutManager().setSpanCount(1);
                        myRecyclerView.setPadding(0, 0, 0, getActivity().getResources().getDimensionPixelSize(R.dimen._45sdp));
                        myRecyclerView.setAdapter(homeAdapter);
                    } else {
                        homeAdapter.getList().addAll(list);
                        homeAdapter.notifyDataSetChanged();
                    }
                    break;
                // TAGGED renders the same grid as PHOT0S; the only difference is the "1" flag
                // callWs sends.
                case TAGGED:
                    if (photoAdapter == null) {
                        photoAdapter = PhotoAdapter.newInstance(list, new PhotoAdapter.PhotoAdapterInterface() {
                            @Override
                            public void onClickMedia(PostEntity postEntity) {
                                presenter.openPostDetails(postEntity);
                            }
                        });
                        getGridLayoutManager().setSpanCount(3);
                        myRecyclerView.setAdapter(photoAdapter);
                        myRecyclerView.setPadding(getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp),
                                getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp),
                                getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp),
                                getActivity().getResources().getDimensionPixelSize(R.dimen._45sdp));
                    } else {
                        photoAdapter.getList().addAll(list);
                        photoAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }

            // Runs after every delivered page, whichever mode built or extended the adapter.
            setMultiPageMode();
            crossfadeSuccess();

        }
    }


    /**
     * Reattaches an adapter that outlived an earlier view instead of fetching again. The feed
     * adapter wins only while the mode is POST; otherwise any existing photo adapter is reused.
     * The grid's span count is set in a posted runnable, so it is applied on a later main-thread
     * pass. With no adapter and a first load, the mode is set again to trigger a fresh load.
     */
    @Override
    protected void bindData() {

        if (homeAdapter != null && profileAdapterType == ProfileAdapterType.POST) {
            myRecyclerView.setAdapter(homeAdapter);
            getGridLayoutManager().setSpanCount(1);
            myRecyclerView.setPadding(0, 0, 0, getActivity().getResources().getDimensionPixelSize(R.dimen._45sdp));
            myRecyclerView.setAdapter(homeAdapter);
            pbLoading.setVisibility(View.GONE);
            myRecyclerView.setVisibility(View.VISIBLE);
        } else if (photoAdapter != null) {
            myRecyclerView.setAdapter(photoAdapter);
            myRecyclerView.setPadding(getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp),
                    getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp),
                    getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp),
                    getActivity().getResources().getDimensionPixelSize(R.dimen._45sdp));
            myRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    getGridLayoutManager().setSpanCount(3);
                }
            });
            pbLoading.setVisibility(View.GONE);
            myRecyclerView.setVisibility(View.VISIBLE);
        } else if (isFirstLoad) {
            setProfileAdapterType(profileAdapterType);
        }
        setMultiPageMode();
    }


    /**
     * PHOT0S and TAGGED both render the photo grid; POST renders the full post feed.
     */
    public enum ProfileAdapterType {
        PHOT0S, POST, TAGGED
    }

    @Override
    public void notifyAdapter(List<PostEntity> listObject) {

    }
}
