/*
 * Lists search results for one SearchUser query and reloads them on request. The parent sets the
 * type and text, then calls onAppliedFilter, which drops the adapter and asks for page 1. An empty
 * query shows the presenter's stored list for that type; any other query goes to the presenter's
 * search. Each list received replaces the adapter, and an item tap records the pick as recent,
 * then opens a profile, hashtag or location view.
 */
package com.dorlato.yolo.ui.home.fragment;

import android.view.View;

import com.dorlato.yolo.coreadapter.AbstractToroRecycleViewFragment;
import com.dorlato.yolo.data.entity.SearchEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.SearchUser;
import com.dorlato.yolo.ui.home.adapter.SearchAdapter;
import com.dorlato.yolo.ui.home.presenter.SearchPresenter;
import com.dorlato.yolo.ui.home.view.SearchView;

import java.util.List;

public class SearchFragmentChild extends AbstractToroRecycleViewFragment<SearchEntity, SearchPresenter, SearchView> {

  SearchPresenter searchPresenter;
  SearchAdapter searchAdapter;
  /**
   * Defaults are page "1", type Top and an empty search, so the first load shows the stored lists.
   */
  SearchUser searchUser = new SearchUser("1", SearchUser.TYPE.TOP, "");

  public SearchUser getSearchUser() {
    return searchUser;
  }

  public static SearchFragmentChild newInstance(SearchPresenter searchPresenter) {
    SearchFragmentChild fragment = new SearchFragmentChild();
    fragment.searchPresenter = searchPresenter;
    return fragment;
  }

  @Override
  public void callWs(int page, int totalItemCount) {

    if (!isAdded()) return;

    // With an empty search the page is ignored. Otherwise, for example, page 2 becomes "2" before
    // the request.
    if(searchUser.getSearch().isEmpty()){
      loadFromPreference();
    }else {
      searchUser.setPage("" + page);
      presenter.searchUser(searchUser);
    }

  }

  public void loadFromPreference() {
    // These are separate checks; a type matching none of them leaves the list unchanged.
    if (searchUser.getType().equalsIgnoreCase(SearchUser.TYPE.TOP.getName()))
      setAdapter(searchPresenter.getTop());

    if (searchUser.getType().equalsIgnoreCase(SearchUser.TYPE.PEOPLE.getName()))
      setAdapter(searchPresenter.getPeoples());

    if (searchUser.getType().equalsIgnoreCase(SearchUser.TYPE.TAGS.getName()))
      setAdapter(searchPresenter.getTags());

    if (searchUser.getType().equalsIgnoreCase(SearchUser.TYPE.PLACES.getName()))
      setAdapter(searchPresenter.getPlaces());

  }






  @Override
  public void setAdapter(List<SearchEntity> searchEntityList) {
    // Without a recycler view the list is discarded. Otherwise each call builds a new adapter.
    if (myRecyclerView != null) {
      searchAdapter = new SearchAdapter(searchEntityList, new SearchAdapter.SearchAdapterInterface() {
        @Override
        public void onClickOpenUserProfile(SearchEntity searchEntity) {
          hideKeyBoard();
          presenter.addResent(searchUser.getType(), searchEntity);

          // Types other than these three are only recorded as recent.
          if (searchEntity.getType().equalsIgnoreCase("people"))
            presenter.openOtherUserProfile(searchEntity);
          else if (searchEntity.getType().equalsIgnoreCase("tags"))
            presenter.openHasTagFragment(searchEntity);
          else if (searchEntity.getType().equalsIgnoreCase("places"))
            presenter.openLocationPostList(searchEntity);

        }
      });
      myRecyclerView.setAdapter(searchAdapter);
      crossfadeSuccess();
    }
  }

  @Override
  public void notifyAdapter(List<SearchEntity> searchEntityList) {

  }

  @Override
  protected void inject(FragmentComponent fragmentComponent) {
    fragmentComponent.inject(this);
  }

  @Override
  protected SearchView createView() {
    // Without a presenter, the parent fragment must implement SearchView, or the cast throws
    // ClassCastException.
    return searchPresenter != null ? searchPresenter.getView() : (SearchView) getParentFragment();
  }

  @Override
  protected void bindData() {


    // After view recreation the kept adapter is reattached and shown straight away, instead of the
    // loader.
    if (searchAdapter != null) {
      myRecyclerView.setAdapter(searchAdapter);
      pbLoading.setVisibility(View.GONE);
      myRecyclerView.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public void showMessage(String message) {
    crossfadeFail(message);
  }

  public void onAppliedFilter() {
    // Cleared first so that a later bindData cannot restore the previous results.
    searchAdapter=null;
    callWs(1,0);
  }

}
