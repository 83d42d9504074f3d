/*
 * Pages through recent-activity entries for the parent tab screen. The base fragment asks for a
 * page through callWs, which sends the shared model with the last loaded row's timestamp as its
 * cursor. Replies come back through the parent's setRecentActivityList into setAdapter. The first
 * reply after a reset builds the adapter and turns on multi-page mode, and later replies are
 * appended to it. The parent changes the filter by writing into the shared model and then calling
 * onAppliedFilter.
 */
package com.dorlato.yolo.ui.settings.fragment;

import android.view.View;

import com.dorlato.yolo.coreadapter.AbstractToroRecycleViewFragment;
import com.dorlato.yolo.data.entity.RecentActivityEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.RecentActivityModel;
import com.dorlato.yolo.ui.settings.adapter.RecentAdapter;
import com.dorlato.yolo.ui.settings.presenter.RecentActivityPresenter;
import com.dorlato.yolo.ui.settings.view.RecentActivityView;

import java.util.List;

public class RecentActivityFragmentChild extends AbstractToroRecycleViewFragment<RecentActivityEntity, RecentActivityPresenter, RecentActivityView> {

    RecentActivityPresenter recentActivityPresenter;

    RecentAdapter recentAdapter;

    /**
     * Created together with the fragment and handed to the parent through getRecentActivityModel,
     * which writes the filter type into it. It also carries the paging timestamp.
     */
    RecentActivityModel recentActivityModel=new RecentActivityModel();

    public RecentActivityModel getRecentActivityModel() {
        return recentActivityModel;
    }

    /**
     * The parent's presenter is kept in recentActivityPresenter and used for row clicks and createView.
     * List requests go through the injected presenter.
     */
    public static RecentActivityFragmentChild newInstance(RecentActivityPresenter contactPresenter){
        RecentActivityFragmentChild fragment=new RecentActivityFragmentChild();
        fragment.recentActivityPresenter=contactPresenter;
        return fragment;
    }

    @Override
    public void callWs(int pageNo, int pageSize) {
        // Skips the request while the fragment is not attached to an activity.
        if (!isAdded())
            return;
        // With rows loaded, the cursor is the last row's timestamp as a string, so 1500 becomes
        // "1500". With no adapter, as after onAppliedFilter, the timestamp is null, which marks
        // the first request after a reset.
        if (recentAdapter != null) {
            recentActivityModel.setTimestamp(recentAdapter.getList().get(recentAdapter.getItemCount() - 1).getTimestamp() + "");
        } else
            recentActivityModel.setTimestamp(null);
        presenter.getListOfRecentActivity(recentActivityModel);
    }

    @Override
    public void notifyAdapter(List<RecentActivityEntity> list) {

    }

    @Override
    public void setAdapter(List<RecentActivityEntity> list) {
        if (myRecyclerView == null)
            return;

        // A null adapter means a fresh list, so the adapter is built from these rows. Its click
        // callbacks go to the parent's presenter, not to the injected one.
        if (recentAdapter == null) {
            recentAdapter = new RecentAdapter(list, new RecentAdapter.RecentAdapterInterface() {

                @Override
                public void onClickUserProfile(String userId) {
                    recentActivityPresenter.openUserProfile(userId);
                }

                @Override
                public void onClickPostDetails(String postId) {
                    recentActivityPresenter.openPostDetails(postId);
                }
            });
            myRecyclerView.setAdapter(recentAdapter);
            setMultiPageMode();
        } else {
            // Later pages are added to the adapter's own list, and the whole list is redrawn.
            recentAdapter.getList().addAll(list);
            recentAdapter.notifyDataSetChanged();
        }

        crossfadeSuccess();
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected RecentActivityView createView() {
        // Uses the view of the presenter passed to newInstance when there is one, and otherwise
        // the parent fragment, which must then implement RecentActivityView.
        return recentActivityPresenter != null ? recentActivityPresenter.getView() : (RecentActivityView) getParentFragment();
    }

    @Override
    protected void bindData() {
        // When the view is rebuilt while an adapter is still kept, the rows are reattached and
        // shown at once, without the loading indicator.
        if (recentAdapter != null) {
            myRecyclerView.setAdapter(recentAdapter);
            pbLoading.setVisibility(View.GONE);
            myRecyclerView.setVisibility(View.VISIBLE);
            setMultiPageMode();
        }
    }

    @Override
    public void showMessage(String message) {
        crossfadeFail(message);
    }

    public void onAppliedFilter() {
        // With the adapter cleared, the next callWs sends a null timestamp and the next setAdapter
        // builds a new adapter instead of appending.
        recentAdapter = null;
        resetPageCount();
    }
}
