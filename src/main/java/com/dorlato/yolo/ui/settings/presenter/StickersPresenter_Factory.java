/*
 * Builds wired StickersPresenter instances: the factory keeps one provider per dependency, and
 * each get call constructs a new presenter and fills its navigator, serviceRepository and
 * userRepository from them. Providers are asked again on every get, so sharing between presenters
 * depends on how they are scoped. create only wraps the providers; nothing is resolved until get.
 */
package com.dorlato.yolo.ui.settings.presenter;

import com.dorlato.yolo.data.repository.ServiceRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickersPresenter_Factory implements Factory<StickersPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public StickersPresenter_Factory(
      Provider<AppNavigator> navigatorProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public StickersPresenter get() {
    // All three injections finish before the instance is returned, with serviceRepository set
    // before userRepository, the reverse of the settings factory.
    StickersPresenter instance = new StickersPresenter();
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    StickersPresenter_MembersInjector.injectServiceRepository(
        instance, serviceRepositoryProvider.get());
    StickersPresenter_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static Factory<StickersPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new StickersPresenter_Factory(
        navigatorProvider, serviceRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Returns a bare presenter with no dependencies set; it must be injected before use.
   */
  public static StickersPresenter newStickersPresenter() {
    return new StickersPresenter();
  }
}
