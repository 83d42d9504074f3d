/*
 * Shows the recent-activity screen as a parent with two tabs and a child list fragment that does
 * the paging. The tabs select the user's own activity or the activity of people they follow. In
 * bindData the parent builds the child with its own presenter, opens it, and selects the
 * own-activity tab at once. Each tab click moves a slider image under the tab, writes the filter
 * type into the model the child owns, and clears the child's list. Results and errors that the
 * presenter reports to this view are passed on to the child, and they are dropped while the child
 * is still null.
 */
package com.dorlato.yolo.ui.settings.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.RecentActivityEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.RecentActivityModel;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.settings.presenter.RecentActivityPresenter;
import com.dorlato.yolo.ui.settings.view.RecentActivityView;

import java.util.List;

public class RecentActivityFragment extends BaseFragment<RecentActivityPresenter, RecentActivityView> implements RecentActivityView {

    @BindView(R.id.textViewFollower)
    AppCompatTextView textViewFollower;

    @BindView(R.id.textViewYour)
    AppCompatTextView textViewYour;

    @BindView(R.id.linearSlider)
    LinearLayout linearSlider;

    @BindView(R.id.imageViewTextSlider)
    AppCompatImageView imageViewTextSlider;

    RecentActivityFragmentChild recentActivityFragmentChild;



    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void bindData() {
        toolbar.setToolbarModeFullScreen(true);
        ((MainActivity) getActivity()).updatBookMarkmode();
        recentActivityFragmentChild = RecentActivityFragmentChild.newInstance(presenter);
        openChildFragment(recentActivityFragmentChild);
        // Runs the same code as a tap on the own-activity tab, so the screen opens with type YOU
        // and the slider under that tab.
        onViewClicked(textViewYour);
    }

    /**
     * Maps the child's current filter back to its tab: FOLLOWING gives textViewFollower, and any
     * other type gives textViewYour.
     */
    private View getViewUserType()
    {
        RecentActivityModel model=recentActivityFragmentChild.getRecentActivityModel();
        return model.getType()== RecentActivityModel.Type.FOLLOWING?textViewFollower:textViewYour;
    }
    @OnClick(R.id.imageViewClosed)
    public void onClickClosed() {
        getActivity().onBackPressed();
    }

    @OnClick({R.id.textViewFollower, R.id.textViewYour})
    public void onViewClicked(final View view) {
        // The animation is posted so it runs after the pending layout pass, when the tab's x and
        // width have been measured; run earlier, both can still be zero.
        imageViewTextSlider.post(new Runnable() {
            @Override
            public void run() {
                // The view binding can be cleared before the posted task runs, and clearing it
                // sets this field to null.
                if (imageViewTextSlider != null) {
                    // Centres the slider under the tapped tab. For example, tab x 200, tab width
                    // 120 and slider width 40 give 200 + 60 - 20 = 240. Both halves use integer
                    // division, so an odd width loses half a pixel.
                    imageViewTextSlider.animate()
                            .translationX(view.getX() + view.getWidth() / 2 - imageViewTextSlider.getLayoutParams().width / 2)
                            .start();
                }
            }
        });

        // Each branch sets the type on the shared model before calling onAppliedFilter, which
        // drops the child's adapter and resets its page count.
        switch (view.getId()) {
            case R.id.textViewFollower:
                recentActivityFragmentChild.getRecentActivityModel().setType(RecentActivityModel.Type.FOLLOWING);
                recentActivityFragmentChild.onAppliedFilter();
                break;
            case R.id.textViewYour:
                recentActivityFragmentChild.getRecentActivityModel().setType(RecentActivityModel.Type.YOU);
                recentActivityFragmentChild.onAppliedFilter();
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages that arrive before bindData has created the child are ignored.
        if(recentActivityFragmentChild!=null){
            recentActivityFragmentChild.showMessage(message);
        }
    }

    @Override
    public void setRecentActivityList(List<RecentActivityEntity> list) {
        // Rows that arrive before the child exists are dropped rather than kept.
        if(recentActivityFragmentChild!=null){
            recentActivityFragmentChild.setAdapter(list);
        }
    }


    @Override
    protected int createLayout() {
        return R.layout.recent_activity_fragment;
    }

    @Override
    protected RecentActivityView createView() {
        return this;
    }

}
