/*
 * Fills the injected fields of an AddMoneyPresenter that already exists. The four providers are
 * kept at construction and queried afresh on every injectMembers call. The static inject methods
 * write the package-visible fields directly, and the factory in this package calls them too, so
 * both paths assign fields the same way.
 */
package com.dorlato.yolo.ui.settings.presenter;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.repository.ServiceRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMoneyPresenter_MembersInjector implements MembersInjector<AddMoneyPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public AddMoneyPresenter_MembersInjector(
      Provider<AppNavigator> navigatorProvider,
      Provider<Session> sessionProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sessionProvider = sessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  public static MembersInjector<AddMoneyPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<Session> sessionProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new AddMoneyPresenter_MembersInjector(navigatorProvider, sessionProvider, userRepositoryProvider, serviceRepositoryProvider);
  }

  /**
   * Sets the navigator through BasePresenter's injector first, then the session, the user
   * repository and the service repository. Each provider's get() runs once per injected instance.
   */
  @Override
  public void injectMembers(AddMoneyPresenter instance) {
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectSession(instance, sessionProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectServiceRepository(instance, serviceRepositoryProvider.get());
  }

  /**
   * A direct field write. It only compiles from this package because the field has default access.
   */
  public static void injectSession(AddMoneyPresenter instance, Session session) {
    instance.session = session;
  }

  /**
   * Replaces whatever repository the instance held. Calling it again simply overwrites the field.
   */
  public static void injectUserRepository(AddMoneyPresenter instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Sets the service repository, a field the presenter's own methods do not read.
   */
  public static void injectServiceRepository(AddMoneyPresenter instance,
      ServiceRepository serviceRepository) {
    instance.serviceRepository = serviceRepository;
  }
}
