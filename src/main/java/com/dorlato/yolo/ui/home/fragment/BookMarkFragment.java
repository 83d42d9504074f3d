/*
 * Turns the shared post feed into the bookmarks screen: bindData sets isBookMark before the parent
 * loads, so requests ask for saved posts, then titles the toolbar and enables the options menu.
 * The fragment serves as its own HomeView, so it needs no presenter passed through newInstance.
 */
package com.dorlato.yolo.ui.home.fragment;

import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.ui.home.view.HomeView;
import com.squareup.otto.Subscribe;

public class BookMarkFragment extends BookMarckFragmentChild implements HomeView {

    public BookMarkFragment() {
    }


    @Override
    protected void bindData() {
        isBookMark = true;
        Yolo.getBus().register(this.getClass().getSuperclass());
        toolbar.setToolbarModeBack("Bookmarks",false);
        setHasOptionsMenu(true);
        super.bindData();
    }

    @Override
    @Subscribe
    public void updateUserdata(UserEntity userEntity) {
        if (isAdded()) {
            super.updateUserdata(userEntity);
        }
    }

    @Override
    protected HomeView createView() {
        return this;
    }

}
