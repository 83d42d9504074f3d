/*
 * Provides a base for presenters and a shared bottom-sheet picker. Each presenter holds one view,
 * set through setView, and an AppNavigator, filled by Dagger member injection or by setNavigator.
 * Subclasses must supply resume, pause and destroy, while start and stop are optional no-ops.
 * showBottomSheetDialog builds a list dialog whose rows are filtered by a search field. It
 * dismisses the dialog and then forwards the tapped row's string to the caller's listener.
 */
package com.dorlato.yolo.ui.base;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dorlato.yolo.R;
import com.dorlato.yolo.ui.listener.ItemEventListener;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;
import com.dorlato.yolo.utils.BottomSheetAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class BasePresenter<ViewT extends RootView> {

  /**
   * Written by BasePresenter_MembersInjector through direct field access, or replaced at any time
   * by setNavigator.
   */
  @Inject protected AppNavigator navigator;
  /**
   * Stays null until setView is called, so subclasses must not touch it before then.
   */
  protected ViewT view;

  /**
   * Empty by default, so subclasses override start and stop only when they need them.
   */
  public void start() {}

  public void stop() {}

  public void setNavigator(AppNavigator navigator) {
    this.navigator = navigator;
  }

  public void setView(ViewT view) {
    this.view = view;
  }

  public ViewT getView() {
    return view;
  }

  public abstract void resume();

  public abstract void pause();

  public abstract void destroy();


  // Show bottom sheet with passing data as a string format to the listener
  public static <T> void showBottomSheetDialog(Activity activity, List<T> list, String title, ItemEventListener itemEventListener, boolean isSearch) {
    // The layout is inflated with a null parent because the dialog supplies the container later,
    // in setContentView. The getParent call further down depends on that order.
    View view = activity.getLayoutInflater().inflate(R.layout.bottomsheet, null);
    RecyclerView mRecyclerViewMultiple = view
            .findViewById(R.id.recyclerViewMultiple);
    TextView heading = view.findViewById(R.id.dilogHeading);
    heading.setText(title);
    mRecyclerViewMultiple.setHasFixedSize(true);
    mRecyclerViewMultiple.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
    View searchLayout = view.findViewById(R.id.search_bar);
    AppCompatImageView buttondone = view.findViewById(R.id.buttondone);

    // The done icon is made visible only when isSearch is true. Otherwise it keeps whatever
    // visibility the layout gives it.
    if(isSearch) {
        buttondone.setVisibility(View.VISIBLE);
    }

    AppCompatButton mButtonSubmit = view
            .findViewById(R.id.buttonSubmit);
    BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);


    // Starts empty and is handed to the adapter. Nothing in this method reads it afterwards.
    ArrayList<String> selectedList = new ArrayList<>();

    // Submit is hidden because a choice is made by tapping a single row, through the listener
    // below.
    mButtonSubmit.setVisibility(View.GONE);
    AppCompatEditText editTextSearch = view
            .findViewById(R.id.editTextSearch);


    // Wraps the caller's listener so the dialog is dismissed first and the caller receives the
    // row's string afterwards.
    BottomSheetAdapter mBottomSheetAdapter = new BottomSheetAdapter(activity, mBottomSheetDialog, list, selectedList, new ItemEventListener() {
      @Override
      public void onItemEventFired(String data) {
        mBottomSheetDialog.dismiss();
        itemEventListener.onItemEventFired(data);

      }
    });


    editTextSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Refilters the adapter on every keystroke, using the full current text of the field.
        mBottomSheetAdapter.getFilter().filter(charSequence);
      }


      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });


    buttondone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Clearing the text fires onTextChanged, which already filters with an empty string. The
        // explicit filter call below repeats that reset.
        editTextSearch.setText("");

        InputMethodManager imm =  (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The soft keyboard is hidden only when the search field has focus. Otherwise there is
        // nothing to hide.
        if (editTextSearch.isFocused()) {
          imm.hideSoftInputFromWindow(editTextSearch.getWindowToken(),
                  InputMethodManager.HIDE_NOT_ALWAYS);
        }

        mBottomSheetAdapter.getFilter().filter("");

        // Toggles the search bar, so the same done icon both opens and closes search. Each press
        // also resets the filter.
        searchLayout.setVisibility(searchLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

      }
    });

    mRecyclerViewMultiple.setAdapter(mBottomSheetAdapter);
    mBottomSheetDialog.setContentView(view);
    // view.getParent() is non-null only after setContentView has run. The returned behavior is not
    // kept.
    BottomSheetBehavior.from((View) view.getParent());
    mBottomSheetDialog.show();

  }

}
