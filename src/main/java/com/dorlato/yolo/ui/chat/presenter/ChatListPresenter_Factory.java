/*
 * Builds a new ChatListPresenter on each get() call by running the no-argument constructor, then
 * handing it an AppNavigator from the provider through the base presenter's injector. create wraps
 * a provider in a factory, while newChatListPresenter returns a presenter with no navigator set.
 */
package com.dorlato.yolo.ui.chat.presenter;

import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListPresenter_Factory
    implements Factory<ChatListPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  public ChatListPresenter_Factory(Provider<AppNavigator> navigatorProvider) {  
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ChatListPresenter get() {  
    ChatListPresenter instance = new ChatListPresenter();
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  public static Factory<ChatListPresenter> create(Provider<AppNavigator> navigatorProvider) {  
    return new ChatListPresenter_Factory(navigatorProvider);
  }

  public static ChatListPresenter newChatListPresenter() {  
    return new ChatListPresenter();
  }
}
