/*
 * Builds wired SettingsPresenter instances: the factory holds one provider per dependency, and
 * each get call constructs a new presenter and fills its navigator and both repositories from
 * those providers. The providers are asked again on every get, so whether two presenters share a
 * repository depends on how those providers are scoped. The static create method only wraps the
 * providers and resolves nothing until get is called.
 */
package com.dorlato.yolo.ui.settings.presenter;

import com.dorlato.yolo.data.repository.ServiceRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public SettingsPresenter_Factory(
      Provider<AppNavigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public SettingsPresenter get() {
    // All three injections finish before the instance is returned; a presenter from
    // newSettingsPresenter skips them, and its repository fields stay null.
    SettingsPresenter instance = new SettingsPresenter();
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    SettingsPresenter_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    SettingsPresenter_MembersInjector.injectServiceRepository(
        instance, serviceRepositoryProvider.get());
    return instance;
  }

  public static Factory<SettingsPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new SettingsPresenter_Factory(
        navigatorProvider, userRepositoryProvider, serviceRepositoryProvider);
  }

  /**
   * Returns a bare presenter with no dependencies set; the caller must inject it, for example with
   * SettingsPresenter_MembersInjector.
   */
  public static SettingsPresenter newSettingsPresenter() {
    return new SettingsPresenter();
  }
}
