/*
 * Dagger factory that builds a UserDataSource: get calls the constructor with an AppExecutors and
 * a UserService from their providers, then sets the session field through
 * UserDataSource_MembersInjector. A new instance with fresh provider values is made on every call
 * to get, so sharing one instance depends on the component holding this factory.
 */
package com.dorlato.yolo.data.datasource;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataSource_Factory implements Factory<UserDataSource> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<Session> sessionProvider;

  public UserDataSource_Factory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<UserService> userServiceProvider,
      Provider<Session> sessionProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.userServiceProvider = userServiceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public UserDataSource get() {
    UserDataSource instance =
        new UserDataSource(appExecutorsProvider.get(), userServiceProvider.get());
    UserDataSource_MembersInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }

  public static Factory<UserDataSource> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<UserService> userServiceProvider,
      Provider<Session> sessionProvider) {
    return new UserDataSource_Factory(appExecutorsProvider, userServiceProvider, sessionProvider);
  }

  /**
   * Returns an instance with no session injected. Any method that then touches the Session, such
   * as the success handler of loginuser, hits a null field.
   */
  public static UserDataSource newUserDataSource(
      AppExecutors appExecutors, UserService userService) {
    return new UserDataSource(appExecutors, userService);
  }
}
