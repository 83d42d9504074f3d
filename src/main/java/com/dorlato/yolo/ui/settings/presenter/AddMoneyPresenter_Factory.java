/*
 * Builds a fully wired AddMoneyPresenter on each call to get(). It first constructs the presenter
 * with its no-argument constructor. It then fills the navigator inherited from BasePresenter,
 * followed by the session and both repositories, taking a value from each Provider at that moment.
 * The providers are only stored when the factory is created, so no dependency is resolved until a
 * presenter is asked for.
 */
package com.dorlato.yolo.ui.settings.presenter;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.repository.ServiceRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMoneyPresenter_Factory implements Factory<AddMoneyPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public AddMoneyPresenter_Factory(
      Provider<AppNavigator> navigatorProvider,
      Provider<Session> sessionProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sessionProvider = sessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public AddMoneyPresenter get() {
    // Construction must come first, because every dependency is assigned to fields of the existing
    // instance rather than passed in.
    AddMoneyPresenter instance = newAddMoneyPresenter();
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    AddMoneyPresenter_MembersInjector.injectSession(instance, sessionProvider.get());
    AddMoneyPresenter_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    AddMoneyPresenter_MembersInjector.injectServiceRepository(instance, serviceRepositoryProvider.get());
    return instance;
  }

  /**
   * Does the same as the constructor. The four providers must be given in the order navigator,
   * session, user repository, service repository.
   */
  public static Factory<AddMoneyPresenter> create(Provider<AppNavigator> navigatorProvider,
      Provider<Session> sessionProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new AddMoneyPresenter_Factory(navigatorProvider, sessionProvider, userRepositoryProvider, serviceRepositoryProvider);
  }

  /**
   * Returns a presenter whose injected fields are all still null. It must be injected before any
   * request method runs.
   */
  public static AddMoneyPresenter newAddMoneyPresenter() {
    return new AddMoneyPresenter();
  }
}
