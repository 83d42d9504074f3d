/*
 * Base for list fragments that share an empty-state text, a full-screen loading bar and a small
 * bottom bar, and leave filling, refreshing and fetching of items to subclasses.
 */
package com.dorlato.yolo.coreadapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dorlato.yolo.R;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.base.RootView;

import java.util.List;

public abstract class AbstractAdapterFragment<T, P extends BasePresenter<V>, V extends RootView> extends BaseFragment<P, V> {

    @BindView(R.id.empty)
    public TextView empty;
    @BindView(R.id.pb_loading)
    public ProgressBar pbLoading;
    @BindView(R.id.progressBarMini)
    public ProgressBar progressBarMini;


    public abstract void setAdapter(List<T> items);

    public abstract void notifyAdapter(List<T> items);

    /**
     * Fetches one page of items; pages count from 1, and AbstractRecycleViewFragment always passes
     * 0 as the second argument.
     */
    public abstract void callWs(int page, int ZoneID);

    protected boolean flag;
}
