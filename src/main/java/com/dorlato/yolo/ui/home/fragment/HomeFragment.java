/*
 * Hosts the home feed. Each bind sets up the toolbar and the bottom bar for home and adds a search
 * action. The first bind opens HomeFragmentChild with this fragment's presenter, and later
 * messages and refresh requests are forwarded to that child.
 */
package com.dorlato.yolo.ui.home.fragment;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dorlato.yolo.R;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.home.presenter.HomePresenter;
import com.dorlato.yolo.ui.home.view.HomeView;
import com.dorlato.yolo.utils.DebugLog;
import com.google.firebase.iid.FirebaseInstanceId;

public class HomeFragment extends BaseFragment<HomePresenter, HomeView> implements HomeView {

    HomeFragmentChild homeFragmentChild;

    @Override
    protected int createLayout() {
        return R.layout.home_fragment;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent){ fragmentComponent.inject(this);}

    @Override
    protected HomeView createView() {
        return this;
    }

    @Override
    protected void bindData() {
        toolbar.setToolbarModeHomeProfile();
        ((MainActivity)getActivity()).updateBottomBarHome();
        setHasOptionsMenu(true);

        // The child is created only on the first bind, so a rebuilt view keeps the same child and
        // its loaded posts.
        if (homeFragmentChild == null) {
            homeFragmentChild = HomeFragmentChild.newInstance(presenter);
            openChildFragment(homeFragmentChild);
        }
        DebugLog.e(""+FirebaseInstanceId.getInstance().getToken());

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menu.add(R.string.search).setIcon(R.drawable.home_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search opens for whichever item is selected, and the superclass then also gets the
        // event.
        presenter.openSearchFragment();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(String message) {
        homeFragmentChild.showMessage(message);
    }

    public void makeRefreshView() {
        // Does nothing until the first bind has created the child.
        if(homeFragmentChild  != null)
        homeFragmentChild.makeRefreshView();
    }
}
