/*
 * Dagger members injector for AuthenticationActivity: it keeps one provider per injected
 * dependency, and injectMembers asks each provider for a value and assigns it. The two base-class
 * dependencies go through BaseActivity_MembersInjector's static helpers, then userRepository is
 * set directly, which needs that field to be non-private. create and the constructor give
 * equivalent injectors.
 */
package com.dorlato.yolo.ui.activity;

import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BaseActivity_MembersInjector;
import com.dorlato.yolo.ui.manager.ActivityStarter;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  private final Provider<FragmentNavigationFactory> navigationFactoryProvider;

  private final Provider<ActivityStarter> activityStarterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AuthenticationActivity_MembersInjector(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.navigationFactoryProvider = navigationFactoryProvider;
    this.activityStarterProvider = activityStarterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<AuthenticationActivity> create(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AuthenticationActivity_MembersInjector(
        navigationFactoryProvider, activityStarterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    // Providers are asked on every injection, so whether instances are shared depends on their
    // scopes, not on this class.
    BaseActivity_MembersInjector.injectNavigationFactory(
        instance, navigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(
        instance, activityStarterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(AuthenticationActivity instance,
      UserRepository userRepository) {
    // Writes the package-visible field directly; no setter is involved.
    instance.userRepository = userRepository;
  }
}
