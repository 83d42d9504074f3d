/*
 * Top-level chat list screen that acts as its own ChatListView, switching the toolbar to
 * home-profile mode and the MainActivity bottom bar to chat mode before the shared list binding
 * runs.
 */
package com.dorlato.yolo.ui.chat.fragment;

import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.chat.view.ChatListView;

public class ChatListFragment extends ChatListFragmentChild implements ChatListView {

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void bindData() {
        toolbar.setToolbarModeHomeProfile();
        ((MainActivity) getActivity()).updateBottomBarModeChat();
        super.bindData();
    }

    @Override
    protected ChatListView createView() {
        return this;
    }
}
