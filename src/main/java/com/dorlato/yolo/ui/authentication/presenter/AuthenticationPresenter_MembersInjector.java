/*
 * Fills the injectable fields of a presenter that already exists. injectMembers takes one
 * navigator and one repository from the providers and assigns them through static setters. The
 * factory reuses injectUserRepository after it constructs a presenter.
 */
package com.dorlato.yolo.ui.authentication.presenter;

import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationPresenter_MembersInjector
    implements MembersInjector<AuthenticationPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AuthenticationPresenter_MembersInjector(
      Provider<AppNavigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<AuthenticationPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AuthenticationPresenter_MembersInjector(navigatorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthenticationPresenter instance) {
    // The navigator is assigned through the base presenter's injector, and then the repository is
    // assigned here.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(
      AuthenticationPresenter instance, UserRepository userRepository) {
    // Writes the package-private field directly, which works because this class is in the same
    // package.
    instance.userRepository = userRepository;
  }
}
