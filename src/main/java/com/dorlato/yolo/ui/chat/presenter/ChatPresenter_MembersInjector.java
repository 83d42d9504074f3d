/*
 * Fills the navigator, session and userRepository fields of a ChatPresenter that already exists,
 * reading each provider anew on every injectMembers call. The static injectSession and
 * injectUserRepository helpers set one field from a given value with no provider involved, and
 * ChatPresenter_Factory uses them after creating its own instance. Direct field assignment works
 * because the fields are package-private and this class is in the same package.
 */
package com.dorlato.yolo.ui.chat.presenter;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatPresenter_MembersInjector
    implements MembersInjector<ChatPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChatPresenter_MembersInjector(
      Provider<AppNavigator> navigatorProvider,
      Provider<Session> sessionProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    this.navigatorProvider = navigatorProvider;
    this.sessionProvider = sessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ChatPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<Session> sessionProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    return new ChatPresenter_MembersInjector(navigatorProvider, sessionProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatPresenter instance) {  
    // The navigator is set through BasePresenter's injector, while the two ChatPresenter fields
    // are assigned directly.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    instance.session = sessionProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectSession(ChatPresenter instance, Session session) {
    instance.session = session;
  }

  public static void injectUserRepository(
      ChatPresenter instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
