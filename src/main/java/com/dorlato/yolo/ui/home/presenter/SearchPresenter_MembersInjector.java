/*
 * Fills the injected fields of a SearchPresenter that already exists, using the same three
 * providers as the factory. injectMembers hands the navigator to BasePresenter_MembersInjector. It
 * sets the repository and session through the static helpers below, which the factory also calls.
 */
package com.dorlato.yolo.ui.home.presenter;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Session> sessionProvider;

  public SearchPresenter_MembersInjector(
      Provider<AppNavigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Session> sessionProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // Calls each provider's get() once per invocation, so the instance receives whatever object
    // each provider yields at that moment.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Session> sessionProvider) {
    return new SearchPresenter_MembersInjector(
        navigatorProvider, userRepositoryProvider, sessionProvider);
  }

  /**
   * Writes the package-visible field directly, which works only because this class is in
   * SearchPresenter's package. Any earlier value is overwritten.
   */
  public static void injectUserRepository(
      SearchPresenter instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSession(SearchPresenter instance, Session session) {
    instance.session = session;
  }
}
