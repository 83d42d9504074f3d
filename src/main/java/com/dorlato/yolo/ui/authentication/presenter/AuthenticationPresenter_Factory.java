/*
 * Supplies AuthenticationPresenter instances to the dependency graph. get() builds a presenter
 * with its empty constructor, then sets the inherited navigator and the userRepository field,
 * asking each provider once per call.
 */
package com.dorlato.yolo.ui.authentication.presenter;

import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationPresenter_Factory
    implements Factory<AuthenticationPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AuthenticationPresenter_Factory(
      Provider<AppNavigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthenticationPresenter get() {
    // The constructor sets nothing, so both fields are assigned after construction: the navigator
    // first, then the repository.
    AuthenticationPresenter instance = new AuthenticationPresenter();
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    AuthenticationPresenter_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider.get());
    return instance;
  }

  public static Factory<AuthenticationPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Both providers are kept and only queried later, when get() runs.
    return new AuthenticationPresenter_Factory(navigatorProvider, userRepositoryProvider);
  }

  /** Proxies {@link AuthenticationPresenter#AuthenticationPresenter()}. */
  public static AuthenticationPresenter newAuthenticationPresenter() {
    // Unlike get(), this leaves navigator and userRepository unset.
    return new AuthenticationPresenter();
  }
}
