/*
 * Hosts a child list fragment for tagging people and feeds it search text from editTextSearch.
 * Each text change pushes the field's full text into a subject. After 500 ms with no new value,
 * the text goes to the child's filter, minus one leading "#". Results reaching updateUserList are
 * passed to the child's adapter, and the Done click goes back.
 */
package com.dorlato.yolo.ui.post.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.SearchEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.post.presenter.CreatePostPresenter;
import com.dorlato.yolo.ui.post.view.CreatePostView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TagListFragment extends BaseFragment<CreatePostPresenter, CreatePostView> implements CreatePostView {

    @BindView(R.id.editTextSearch)
    AppCompatEditText editTextSearch;

    /**
     * Created once and kept across rebinds. While it is null, both filter text and results are
     * dropped.
     */
    TagListFragmentChild tagListFragmentChild;

    /**
     * Carries every text change. Being a PublishSubject, it replays no earlier value to a new
     * subscriber.
     */
    Subject<String> stringSubject = PublishSubject.create();

    TextWatcher searchWatcher;

    /**
     * Holds the single live search subscription. set disposes the previous one, so repeated
     * bindData calls do not stack subscriptions.
     */
    final SerialDisposable searchDisposable = new SerialDisposable();

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void bindData() {
        toolbar.setToolbarModeBack(getString(R.string.tag_people));
        setHasOptionsMenu(true);

        if (tagListFragmentChild == null) {
            // The child receives this fragment's presenter.
            tagListFragmentChild = TagListFragmentChild.newInstance(presenter);
            openChildFragment(tagListFragmentChild);
        }

        // The old watcher is removed first so that repeated bindData calls leave exactly one
        // listener on the field.
        if (searchWatcher != null) {
            editTextSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Emits the whole current text, not just the changed range.
                stringSubject.onNext(editTextSearch.getText().toString());
            }
        };
        editTextSearch.addTextChangedListener(searchWatcher);

        // Filter after typing pauses; a leading "#" is ignored.
        searchDisposable.set(stringSubject.debounce(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(search -> {
            // debounce times on a background scheduler, and observeOn returns the value to the
            // main thread before the child is touched. For example, "#ann" filters on "ann", and a
            // lone "#" becomes an empty filter.
            if (tagListFragmentChild != null) {
                if (!search.isEmpty() && search.indexOf("#") == 0) {
                    search = search.substring(1);
                }
                tagListFragmentChild.onAppliedFilter(search);
            }
        }));
    }

    @OnClick(R.id.done)
    public void onClickDone() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(R.string.search).setIcon(R.drawable.home_search).
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected CreatePostView createView() {
        return this;
    }

    @Override
    public void updateUserList(List<SearchEntity> searchEntities) {
        // Forwards presenter results to the child's adapter.
        if (tagListFragmentChild != null) {
            tagListFragmentChild.setAdapter(searchEntities);
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.tag_list_fragment;
    }

}
