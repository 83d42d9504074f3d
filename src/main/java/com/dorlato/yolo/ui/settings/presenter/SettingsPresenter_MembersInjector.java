/*
 * Fills the injectable fields of a SettingsPresenter that already exists instead of creating one.
 * injectMembers takes a value from each provider and writes the navigator through BasePresenter's
 * injector and the two repositories through the static helpers below. The factory calls these same
 * static helpers, so both paths set the fields the same way.
 */
package com.dorlato.yolo.ui.settings.presenter;

import com.dorlato.yolo.data.repository.ServiceRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector
    implements MembersInjector<SettingsPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public SettingsPresenter_MembersInjector(
      Provider<AppNavigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  public static MembersInjector<SettingsPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new SettingsPresenter_MembersInjector(
        navigatorProvider, userRepositoryProvider, serviceRepositoryProvider);
  }

  /**
   * Sets the base-class navigator first, then userRepository, then serviceRepository; calling it
   * again on the same instance overwrites all three with fresh provider values.
   */
  @Override
  public void injectMembers(SettingsPresenter instance) {
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectServiceRepository(instance, serviceRepositoryProvider.get());
  }

  /**
   * The target field is package-private, so this helper compiles only from the presenter's
   * package.
   */
  public static void injectUserRepository(
      SettingsPresenter instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Plain field write with no null check; passing null leaves the presenter's network methods
   * unusable.
   */
  public static void injectServiceRepository(
      SettingsPresenter instance, ServiceRepository serviceRepository) {
    instance.serviceRepository = serviceRepository;
  }
}
