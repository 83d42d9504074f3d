/*
 * Contract for changing fragments on the UI thread. openFragment applies one Option, with an
 * optional back stack entry, a tag and a nullable list of view and string pairs. showFragment
 * shows one fragment while hiding the rest, and clearFragmentHistory takes a fragment tag.
 */
package com.dorlato.yolo.ui.manager;

import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.util.Pair;
import android.view.View;

import com.dorlato.yolo.ui.base.BaseFragment;

import java.util.List;

@UiThread
public interface FragmentHandler {

    enum Option {
        ADD,
        REPLACE,
        SHOW,
        HIDE
    }

    void openFragment(BaseFragment fragment, Option option, boolean addToBackStack, String tag,
                      @Nullable List<Pair<View, String>> sharedViewList);

    /*Show Hide And Go To Needed Fragment Instantly*/
    void showFragment(BaseFragment fragmentToShow, BaseFragment... fragmentsToHide);

    void clearFragmentHistory(String fragmentTag);
}
