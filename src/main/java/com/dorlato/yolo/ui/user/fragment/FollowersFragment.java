/*
 * Hosts one user's followers list in a child fragment and adds a search box that filters it. Each
 * text change goes into a subject. After 500 ms with no newer change, the last text goes to the
 * child, which drops its adapter and resets paging. The menu's search icon shows or hides the box.
 * Messages and result lists sent to this view by the presenter are passed on to the child.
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

public class FollowersFragment extends BaseFragment<FollowersPresenter, FollowersView> implements FollowersView {
    @BindView(R.id.editTextSearch)
    TextInputEditText editTextSearch;
    /**
     * Created on the first bindData with the same presenter and the user_id argument. It is null
     * before then, so every method that forwards to it checks for null.
     */
    FollowersFragmentChild followersFragmentChild ;
    /**
     * Carries every edit of the search box into the debounced stream set up in bindData.
     */
    Subject<String> stringSubject = PublishSubject.create();

    /**
     * Holds the search subscription; setting it again disposes the previous one, so a repeated
     * bindData keeps a single subscription.
     */
    private final SerialDisposable searchDisposable = new SerialDisposable();


    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void bindData() {
        toolbar.setToolbarModeBack(getString(R.string.followers), false);
        setHasOptionsMenu(true);
        if(followersFragmentChild == null){
            followersFragmentChild =  FollowersFragmentChild.newInstance(
                    presenter,
                    (getArguments() != null ? getArguments().getString("user_id") : null)) ;

            openChildFragment(followersFragmentChild);
        }


        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole field rather than the changed span, so the subject always gets
                // the full current text.
                stringSubject.onNext(editTextSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });



        // debounce emits a text only after 500 ms with no newer one, so typing "ab" quickly sends
        // just "ab", not "a". The result is handled on the main thread, where the child's views
        // may be touched.
        searchDisposable.set(stringSubject.debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String searchText) throws Exception {
                        if(followersFragmentChild != null){
                            followersFragmentChild.setSeachText(searchText);
                            followersFragmentChild.onAppliedFilter();
                        }
                    }
                }));

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the only item; onOptionsItemSelected does not check which item was tapped.
        MenuItem item = menu.add("Search");
        item.setIcon(R.drawable.home_search);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void showMessage(String message) {
        // Before the child exists, a message is dropped; afterwards the child shows it as a failed
        // state.
        if(followersFragmentChild != null){
            followersFragmentChild.showMessage(message);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item tap toggles the search box between visible and gone, then hides the keyboard.
        editTextSearch.setVisibility(editTextSearch.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        hideKeyBoard();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateFollowList(List<UserEntity> userEntities) {
        // Each result page goes to the child, which builds or extends its adapter.
        if(followersFragmentChild != null){
             followersFragmentChild.setAdapter(userEntities);
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.followers_fragment;
    }

    @Override
    protected FollowersView createView() {
        return this;
    }
}
