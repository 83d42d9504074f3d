/*
 * Hosts the post grid for a place or tag. It titles the toolbar, updates the main activity's
 * bottom bar, creates a LocationFragmentChild once with the shared presenter and the raw "place"
 * argument, and forwards messages to it.
 */
package com.dorlato.yolo.ui.post.fragment;

import com.dorlato.yolo.R;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.post.presenter.LocationPresenter;
import com.dorlato.yolo.ui.post.view.LocationView;

public class LocationPostListFragment extends BaseFragment<LocationPresenter, LocationView> implements LocationView {
    LocationFragmentChild homeFragmentChild;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }


    @Override
    protected void bindData() {

        // Every "#" is removed for the title, so "#beach" shows as "beach"; the "place" argument
        // must be present.
        toolbar.setToolbarModeBack(getArguments().getString("place").replace("#", ""), false);
        ((MainActivity) getActivity()).updateBottomBarHome();
        setHasOptionsMenu(true);

        if (this.homeFragmentChild == null) {
            homeFragmentChild = LocationFragmentChild.newInstance(presenter, getArguments().getString("place"));
            openChildFragment(homeFragmentChild);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Relies on bindData having created the child first.
        homeFragmentChild.showMessage(msg);
    }


    /**
     * @return layout to inflate for this page
     */
    @Override
    protected int createLayout() {
        return R.layout.home_fragment;
    }

    @Override
    protected LocationView createView() {
        return this;
    }



}
