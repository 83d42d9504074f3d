/*
 * Shows the users someone follows by hosting one FollowingFragmentChild, which does the paged
 * loading and display, and adding a search field whose text filters that list. Each text change
 * pushes the field's text into a subject, which is debounced so only the last value after 500 ms
 * of quiet reaches the child. The child then gets that value as its search text, followed by a
 * filter reset. As the presenter's view, this fragment passes list results and messages on to the
 * child and drops them while no child exists. The menu's search item shows or hides the search
 * field.
 */
package com.dorlato.yolo.ui.user.fragment;

import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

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

public class FollowingFragment extends BaseFragment<FollowersPresenter, FollowersView> implements FollowersView {

    @BindView(R.id.editTextSearch)
    TextInputEditText editTextSearch;

    /**
     * Carries the search text from the text watcher to the debounced subscription set up in
     * bindData.
     */
    Subject<String> stringSubject = PublishSubject.create();

    /**
     * Created on the first bindData only and reused after that, so a rebind does not open a second
     * child.
     */
    FollowingFragmentChild followersFragmentChild;

    /**
     * set() disposes any earlier subscription, so repeated bindData calls leave only one search
     * subscription live.
     */
    private final SerialDisposable searchDisposable = new SerialDisposable();

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected FollowersView createView() {
        // The fragment implements FollowersView itself, so the presenter's results come straight
        // back here.
        return this;
    }

    @Override
    protected int createLayout() {
        return R.layout.following_fragment;
    }

    @Override
    protected void bindData() {
        toolbar.setToolbarModeBack(getString(R.string.following), false);
        setHasOptionsMenu(true);
        if (followersFragmentChild == null) {
            // The child shares this fragment's presenter and gets the user_id argument, or null
            // without arguments, in which case the child falls back to the session's user.
            followersFragmentChild = FollowingFragmentChild.newInstance(presenter, getArguments() != null ? getArguments().getString("user_id") : null);
            openChildFragment(followersFragmentChild);
        }
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Sends the field's whole text, not just the changed span, so each emission is a
                // complete query.
                stringSubject.onNext(editTextSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Typing "a" then "b" 200 ms apart emits only "ab", 500 ms after the last key; debounce
        // emits on RxJava's computation scheduler, so observeOn moves the result back to the main
        // thread before the child's views are touched.
        searchDisposable.set(stringSubject.debounce(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        if (followersFragmentChild != null) {
                            followersFragmentChild.setSeachText(s);
                            // The text is set before the reset, so the next page request built in
                            // the child's callWs carries the new query.
                            followersFragmentChild.onAppliedFilter();
                        }
                    }
                }));
    }

    @Override
    public void showMessage(String message) {

        if (followersFragmentChild != null) {
            followersFragmentChild.showMessage(message);
        }
    }

    @Override
    public void updateFollowList(List<UserEntity> userEntities) {
        if (followersFragmentChild != null) {
            followersFragmentChild.setAdapter(userEntities);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem menuItem = menu.add("Search");
        menuItem.setIcon(R.drawable.home_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item toggles the search field between visible and gone, and the keyboard is
        // hidden on every toggle.
        editTextSearch.setVisibility(editTextSearch.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
        hideKeyBoard();
        return super.onOptionsItemSelected(item);
    }
}
