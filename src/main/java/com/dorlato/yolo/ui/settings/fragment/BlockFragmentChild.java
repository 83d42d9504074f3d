/*
 * Pages the blocked users into a RecyclerView. callWs asks the presenter for a page filtered by
 * the current search text, and results come back through setAdapter. The first result after
 * creation or a filter change builds a FollowersAdapter whose status-change taps go to the
 * presenter, and later pages are appended to it.
 */
package com.dorlato.yolo.ui.settings.fragment;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.coreadapter.AbstractToroRecycleViewFragment;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.BlockListingModel;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.settings.presenter.BlockPresenter;
import com.dorlato.yolo.ui.settings.view.BlockView;
import com.dorlato.yolo.ui.user.adapter.FollowersAdapter;

import java.util.List;

import javax.inject.Inject;

public class BlockFragmentChild extends AbstractToroRecycleViewFragment<UserEntity, BlockPresenter, BlockView> {

	FollowersAdapter followersAdapter;
	/**
	 * Presenter passed in by newInstance; createView returns its view, so results reach the
	 * BlockView that presenter holds.
	 */
	BlockPresenter blockPresenter;
	@Inject
	Session session;
	/**
	 * Starts empty, so requests sent before any search carry an empty filter.
	 */
	String seachText = "";

	public void setSeachText(String seachText) {
		this.seachText = seachText;
	}

	public static BlockFragmentChild newInstance(BlockPresenter blockPresenter) {
		BlockFragmentChild fragment = new BlockFragmentChild();
		fragment.blockPresenter = blockPresenter;
		return fragment;
	}


	@Override
	public void callWs(int page, int totalCount) {
		// The page is sent as a string: page 2 with text "al" builds BlockListingModel("2", "al").
		presenter.getBlockUsers(new BlockListingModel(page + "", seachText));
	}


	@Override
	protected void inject(FragmentComponent fragmentComponent) {
		fragmentComponent.inject(this);
	}


	@Override
	protected BlockView createView() {
		// Without a passed presenter, as when the fragment is created other than through
		// newInstance, the parent fragment is cast to BlockView and must implement it.
		return blockPresenter != null ? blockPresenter.getView() : (BlockView) getParentFragment();
	}

	@Override
	public void setAdapter(List<UserEntity> list) {
		// The adapter is built once per filter. Later pages are appended to it until
		// onAppliedFilter clears it, and notifyAdapter does nothing.
		if (myRecyclerView != null && followersAdapter == null) {
			followersAdapter = FollowersAdapter.newInstance(list, new FollowersAdapter.FollowersAdapterInterFace() {
				@Override
				public void onClickUserProfile(UserEntity userEntity) {

				}

				@Override
				public void onClickUpdateUserStatus(UserStatus userStatus) {
					presenter.updateUserStatus(userStatus);
				}
			}, session.getUser());
			myRecyclerView.setAdapter(followersAdapter);
			setMultiPageMode();
			crossfadeSuccess();
		} else if (followersAdapter != null) {
			followersAdapter.getList().addAll(list);
			followersAdapter.notifyDataSetChanged();
			crossfadeSuccess();
		}
	}

	@Override
	public void notifyAdapter(List<UserEntity> userEntities) {
		//Not needed
	}

	public void onAppliedFilter() {
		followersAdapter = null;
		resetPageCount();
	}

	@Override
	public void showMessage(String message) {
		crossfadeFail(message);
	}

	@Override
	protected void bindData() {
		// After view recreation an existing adapter is put back on the new RecyclerView, while a
		// null adapter waits for the next setAdapter.
		if (followersAdapter != null) {
			myRecyclerView.setAdapter(followersAdapter);
			setMultiPageMode();
			crossfadeSuccess();
		}
	}
}
