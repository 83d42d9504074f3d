/*
 * Hosts the posts-by-tag screen: it sets a back toolbar titled with the "tag" argument and, on
 * first bind, creates a HasTagFragmentChild that receives this fragment's presenter and the same
 * tag and opens it as a child. Messages sent to this view are passed on to that child.
 */
package com.dorlato.yolo.ui.post.fragment;

import com.dorlato.yolo.R;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.post.presenter.HasTagPresenter;
import com.dorlato.yolo.ui.post.view.HasTagView;

public class HasTagFragment extends BaseFragment<HasTagPresenter, HasTagView> implements HasTagView {


    HasTagFragmentChild homeFragmentChild;
    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void bindData() {

        toolbar.setToolbarModeBack(getArguments().getString("tag"), false);
        ((MainActivity)getActivity()).updateBottomBarHome();
        setHasOptionsMenu(true);

        // The child is created once per fragment instance, so a later bindData reuses it rather
        // than opening a second one.
        if (homeFragmentChild == null) {

            homeFragmentChild = HasTagFragmentChild.newInstance(presenter,getArguments().getString("tag"));
            openChildFragment(homeFragmentChild);

        }
    }

    @Override
    public void showMessage(String s) {

        // Relies on bindData having run, since homeFragmentChild is null until then.
        homeFragmentChild.showMessage(s);

    }

    @Override
    protected int createLayout() {
        return R.layout.home_fragment;
    }

    @Override
    protected HasTagView createView() {
        return this;
    }
}
