/*
 * Hosts the blocked-users list with a search box. bindData adds a BlockFragmentChild once, feeds
 * the text field into a subject and subscribes to a 500 ms debounce of it, which hands the latest
 * text to the child and resets its paging. The presenter talks to this view, and showMessage and
 * updateBlockUserList only forward to the child when it exists.
 */
package com.dorlato.yolo.ui.settings.fragment;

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
import com.dorlato.yolo.ui.settings.presenter.BlockPresenter;
import com.dorlato.yolo.ui.settings.view.BlockView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BlockFragment extends BaseFragment<BlockPresenter, BlockView> implements BlockView {

	@BindView(R.id.editTextSearch)
	TextInputEditText editTextSearch;
	/**
	 * Every text change is pushed here; being a field, the subject outlives view recreation and
	 * each new subscription reads from it.
	 */
	Subject<String> stringSubject = PublishSubject.create();
	TextWatcher searchWatcher;
	/**
	 * Holds the one live search subscription: setting a new one disposes the previous, so repeated
	 * bindData calls don't stack subscriptions.
	 */
	final SerialDisposable searchDisposable = new SerialDisposable();

	BlockFragmentChild blockFragmentChild;

	@Override
	protected void inject(FragmentComponent fragmentComponent) {
		fragmentComponent.inject(this);
	}

	@Override
	protected void bindData() {
		toolbar.setToolbarModeBack(getString(R.string.block_users), false);
		setHasOptionsMenu(true);
		// The child is kept in a field, so it is created and attached only on the first bind and
		// reused after view recreation.
		if (blockFragmentChild == null) {
			blockFragmentChild = BlockFragmentChild.newInstance(presenter);
			openChildFragment(blockFragmentChild);
		}
		// Removing the old watcher before adding a new one keeps one listener on the field, so
		// each keystroke emits once.
		if (searchWatcher != null) editTextSearch.removeTextChangedListener(searchWatcher);
		searchWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				stringSubject.onNext(editTextSearch.getText().toString());

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		};
		editTextSearch.addTextChangedListener(searchWatcher);

		// debounce emits only after 500 ms without new text: typing "ab" quickly and pausing sends
		// one "ab" half a second after the last key. observeOn returns the result to the main
		// thread for the child's UI calls.
		searchDisposable.set(stringSubject.debounce(500, TimeUnit.MILLISECONDS)
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(@NonNull String s) throws Exception {
						if (blockFragmentChild != null) {
							blockFragmentChild.setSeachText(s);
							blockFragmentChild.onAppliedFilter();
						}
					}
				}));
	}

	@Override
	public void onDestroyView() {
		// Disposing here stops debounced text from reaching the child once the view is gone.
		searchDisposable.set(null);
		super.onDestroyView();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		menu.add("Search").setIcon(R.drawable.home_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		super.onCreateOptionsMenu(menu, menuInflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any selected item toggles the search box between shown and gone, and the keyboard is
		// hidden either way.
		editTextSearch.setVisibility(editTextSearch.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		hideKeyBoard();
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected int createLayout() {
		return R.layout.followers_fragment;
	}

	@Override
	protected BlockView createView() {
		return this;
	}

	@Override
	public void showMessage(String message) {
		if (blockFragmentChild != null) blockFragmentChild.showMessage(message);
	}

	@Override
	public void updateBlockUserList(List<UserEntity> updateBlockUserList) {
		if (blockFragmentChild != null) blockFragmentChild.setAdapter(updateBlockUserList);
	}
}
