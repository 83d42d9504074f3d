/*
 * Dagger factory that builds a fully wired SearchPresenter on each get() call, taking the
 * navigator, user repository and session from their providers at that moment.
 */
package com.dorlato.yolo.ui.home.presenter;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Session> sessionProvider;

  public SearchPresenter_Factory(
      Provider<AppNavigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Session> sessionProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SearchPresenter get() {
    // Constructs with the empty constructor and then fills the fields one by one. The navigator
    // goes into the BasePresenter field first, then the repository and session, and the
    // presenter's methods need all three set before use.
    SearchPresenter instance = new SearchPresenter();
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    SearchPresenter_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    SearchPresenter_MembersInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }

  public static Factory<SearchPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Session> sessionProvider) {
    return new SearchPresenter_Factory(navigatorProvider, userRepositoryProvider, sessionProvider);
  }

  /**
   * Returns a bare presenter with nothing injected, so navigator, userRepository and session stay
   * null until a members injector fills them.
   */
  public static SearchPresenter newSearchPresenter() {
    return new SearchPresenter();
  }
}
