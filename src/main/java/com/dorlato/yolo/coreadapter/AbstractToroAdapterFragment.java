/*
 * Abstract base that holds the shared loading, empty and mini progress views, and declares the
 * fetch and adapter methods each list fragment must provide.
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

public abstract class AbstractToroAdapterFragment<T, P extends BasePresenter<V>, V extends RootView> extends BaseFragment<P, V>  {
    protected boolean b;


    @BindView(R.id.pb_loading)
    public ProgressBar pbLoading;

    @BindView(R.id.empty)
    public TextView empty;

    @BindView(R.id.progressBarMini)
    public ProgressBar progressBarMini;


    /**
     * Requests one page of data. The swipe list fragment passes its page field and id 0, and
     * expects crossfadeSuccess or crossfadeFail to follow.
     */
    public abstract void callWs(int pageCount, int id);

    public abstract void notifyAdapter(List<T> object);

    public abstract void setAdapter(List<T> object);
}
