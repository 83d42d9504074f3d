/*
 * Sets the navigator on a ChatListPresenter that already exists, pulling a fresh value from the
 * provider on every injectMembers call. Unlike the factory, it never creates the presenter, so it
 * serves instances built elsewhere.
 */
package com.dorlato.yolo.ui.chat.presenter;

import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListPresenter_MembersInjector
    implements MembersInjector<ChatListPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  public ChatListPresenter_MembersInjector(Provider<AppNavigator> navigatorProvider) {  
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ChatListPresenter> create(Provider<AppNavigator> navigatorProvider) {  
    return new ChatListPresenter_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ChatListPresenter instance) {  
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
  }
}
