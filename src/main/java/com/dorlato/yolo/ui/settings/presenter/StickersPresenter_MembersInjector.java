/*
 * Fills the injectable fields of an existing StickersPresenter instead of creating one.
 * injectMembers takes a value from each provider and writes the navigator through BasePresenter's
 * injector and the repositories through the static helpers below. The factory uses these same
 * static helpers, so both paths set the fields the same way.
 */
package com.dorlato.yolo.ui.settings.presenter;

import com.dorlato.yolo.data.repository.ServiceRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickersPresenter_MembersInjector
    implements MembersInjector<StickersPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public StickersPresenter_MembersInjector(
      Provider<AppNavigator> navigatorProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<StickersPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new StickersPresenter_MembersInjector(
        navigatorProvider, serviceRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Navigator first, then serviceRepository, then userRepository; calling it again on the same
   * instance overwrites all three with fresh provider values.
   */
  @Override
  public void injectMembers(StickersPresenter instance) {
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectServiceRepository(instance, serviceRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * The target field is package-private, so this helper compiles only from the presenter's
   * package.
   */
  public static void injectServiceRepository(
      StickersPresenter instance, ServiceRepository serviceRepository) {
    instance.serviceRepository = serviceRepository;
  }

  /**
   * Plain field write with no null check; passing null leaves blockUser and addWalletMoney
   * unusable.
   */
  public static void injectUserRepository(
      StickersPresenter instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
