/*
 * Declares a view contract for a chat list that adds nothing beyond RootView.
 */
package com.dorlato.yolo.ui.chat.view;

import com.dorlato.yolo.ui.base.RootView;

public interface ChatListView extends RootView {

}
