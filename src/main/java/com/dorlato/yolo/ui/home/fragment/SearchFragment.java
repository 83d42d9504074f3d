/*
 * Runs the search screen: a tab row picks the result type, a text box supplies the query, and a
 * child fragment shows the results. Typed text passes through a debounced subject. Each settled
 * value, minus one leading '#', is written into the child's SearchUser, and then the child
 * reloads. A tab tap sets the type, resets the page and reloads, while an indicator slides under
 * the chosen tab. Presenter messages and lists are handed to the child.
 */
package com.dorlato.yolo.ui.home.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.SearchEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.SearchUser;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.home.presenter.SearchPresenter;
import com.dorlato.yolo.ui.home.view.SearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFragment extends BaseFragment<SearchPresenter, SearchView> implements SearchView {

  @BindView(R.id.textViewPeople)
  AppCompatTextView textViewPeople;
  @BindView(R.id.textViewPlaces)
  AppCompatTextView textViewPlaces;
  @BindView(R.id.textViewTags)
  AppCompatTextView textViewTags;
  @BindView(R.id.textViewTop)
  AppCompatTextView textViewTop;
  @BindView(R.id.imageViewTextSlider)
  AppCompatImageView imageViewTextSlider;
  /**
   * Created once and kept when the view is recreated, so its search type and adapter survive.
   */
  SearchFragmentChild searchFragmentChild;
  @BindView(R.id.editTextSearch)
  AppCompatEditText editTextSearch;
  /**
   * Lives on the fragment rather than the view, so it persists through view recreation.
   */
  Subject<String> stringSubject = PublishSubject.create();
  private final SerialDisposable searchDisposable = new SerialDisposable();

  @Override
  protected void inject(FragmentComponent fragmentComponent) {
    fragmentComponent.inject(this);
  }

  @Override
  protected void bindData() {
    toolbar.setToolbarModeFullScreen(false);
    // The first bind creates and opens the child, then selects Top through the same path as a tap.
    // Later binds keep the child and only move the indicator to the tab for its saved type.
    if (searchFragmentChild == null) {
      searchFragmentChild = SearchFragmentChild.newInstance(presenter);
      openChildFragment(searchFragmentChild);
      onViewClicked(textViewTop);//select top by default
    } else {
      // Posted so that the tabs are laid out and report real positions and widths.
      imageViewTextSlider.post(new Runnable() {
        @Override
        public void run() {
          if (imageViewTextSlider != null) {
            imageViewTextSlider.animate()
                    .translationX(getViewUserType().getX() + (getViewUserType().getWidth() / 2) - imageViewTextSlider.getLayoutParams().width / 2)
                    .start();
          }
        }
      });

    }

    editTextSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field rather than the changed span, so every emission is the complete
        // query.
        stringSubject.onNext(editTextSearch.getText().toString());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });


    // debounce emits only after 500 ms with no new value, so typing "#cat" quickly yields a single
    // request. debounce emits on a computation thread by default, which is why observeOn returns
    // to the main thread before the child is touched.
    searchDisposable.set(stringSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(text -> {
              if(searchFragmentChild!=null) {
                String s=text;
                // Only one leading '#' is dropped: "##cat" becomes "#cat". Empty text stays empty,
                // and the child then shows its stored lists.
                if(!s.isEmpty() && s.indexOf("#")==0){
                  s=s.substring(1);
                }
                searchFragmentChild.getSearchUser().setSearch(s);
                searchFragmentChild.onAppliedFilter();
              }
            }));



  }

  /**
   * Compares the child's type case-insensitively against Top, Places, then Tags; any other value
   * maps to the People tab.
   */
  private View getViewUserType() {
    return searchFragmentChild.searchUser.getType().equalsIgnoreCase(SearchUser.TYPE.TOP.getName()) ? textViewTop : searchFragmentChild.searchUser.getType().equalsIgnoreCase(SearchUser.TYPE.PLACES.getName()) ? textViewPlaces : searchFragmentChild.searchUser.getType().equalsIgnoreCase(SearchUser.TYPE.TAGS.getName()) ? textViewTags : textViewPeople;
  }

  @Override
  protected int createLayout() {
    return R.layout.search_fragment;
  }

  @Override
  protected SearchView createView() {
    return this;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Disposing here stops debounced text from reaching the child after the view is gone.
    searchDisposable.set(null);
  }

  @OnClick(R.id.imageViewTextClosed)
  public void onClickClosed() {
    getActivity().onBackPressed();
  }


  @OnClick({R.id.textViewTags, R.id.textViewPlaces, R.id.textViewTop, R.id.textViewPeople})
  public void onViewClicked(View view) {
    // Centres the indicator under the tab. For example, a tab at x 200 with width 100 and an
    // indicator 40 wide gives 200 + 50 - 20 = 230. The null check skips the animation if the field
    // is cleared before the runnable runs.
    imageViewTextSlider.post(new Runnable() {
      @Override
      public void run() {
        if (imageViewTextSlider != null) {
          imageViewTextSlider.animate()
                  .translationX(view.getX() + (view.getWidth() / 2) - imageViewTextSlider.getLayoutParams().width / 2)
                  .start();
        }
      }
    });


    // Every tab resets the page to "1" before reloading, so a new type always starts from the
    // first page.
    switch (view.getId()) {
      case R.id.textViewTags:
        searchFragmentChild.getSearchUser().setType(SearchUser.TYPE.TAGS);
        searchFragmentChild.getSearchUser().setPage("1");
        searchFragmentChild.onAppliedFilter();
        break;
      case R.id.textViewPlaces:
        searchFragmentChild.getSearchUser().setType(SearchUser.TYPE.PLACES);
        searchFragmentChild.getSearchUser().setPage("1");
        searchFragmentChild.onAppliedFilter();
        break;
      case R.id.textViewTop:
        searchFragmentChild.getSearchUser().setType(SearchUser.TYPE.TOP);
        searchFragmentChild.getSearchUser().setPage("1");
        searchFragmentChild.onAppliedFilter();
        break;
      case R.id.textViewPeople:
        searchFragmentChild.getSearchUser().setType(SearchUser.TYPE.PEOPLE);
        searchFragmentChild.getSearchUser().setPage("1");
        searchFragmentChild.onAppliedFilter();
        break;
    }

  }

  @Override
  public void showMessage(String message) {
    // Anything that arrives before the child exists is dropped.
    if(searchFragmentChild!=null) {
      searchFragmentChild.showMessage(message);
    }
  }

  @Override
  public void updateSearchList(List<SearchEntity> list) {
    if(searchFragmentChild!=null) {
      searchFragmentChild.setAdapter(list);
    }
  }


}
