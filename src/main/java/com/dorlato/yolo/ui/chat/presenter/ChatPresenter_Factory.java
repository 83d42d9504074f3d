/*
 * Creates a fully injected ChatPresenter on every get() call. The no-argument constructor runs
 * first, then the navigator, the session and the user repository are set in that order, each taken
 * fresh from its provider. The three providers are fixed at construction. create is the static
 * entry point that wraps them, while newChatPresenter skips injection entirely, so the presenter
 * it returns has no navigator, session or repository.
 */
package com.dorlato.yolo.ui.chat.presenter;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory
    implements Factory<ChatPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChatPresenter_Factory(
      Provider<AppNavigator> navigatorProvider,
      Provider<Session> sessionProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    this.navigatorProvider = navigatorProvider;
    this.sessionProvider = sessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChatPresenter get() {  
    ChatPresenter instance = new ChatPresenter();
    // Field injection happens after construction, so the ChatPresenter constructor must not touch
    // navigator, session or userRepository.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    ChatPresenter_MembersInjector.injectSession(instance, sessionProvider.get());
    ChatPresenter_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static Factory<ChatPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<Session> sessionProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    return new ChatPresenter_Factory(navigatorProvider, sessionProvider, userRepositoryProvider);
  }

  public static ChatPresenter newChatPresenter() {  
    return new ChatPresenter();
  }
}
