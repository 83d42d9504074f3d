/*
 * Sets the field-injected Session on a ServiceDataSource that has already been constructed.
 */
package com.dorlato.yolo.data.datasource;

import com.dorlato.yolo.core.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceDataSource_MembersInjector
    implements MembersInjector<ServiceDataSource> {
  private final Provider<Session> sessionProvider;

  public ServiceDataSource_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ServiceDataSource> create(
      Provider<Session> sessionProvider) {
    return new ServiceDataSource_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(ServiceDataSource instance) {
    injectSession(instance, sessionProvider.get());
  }

  /**
   * The field is package-private, so this assignment only compiles from the same package. Both
   * injectMembers and the factory's get route through here.
   */
  public static void injectSession(ServiceDataSource instance, Session session) {
    instance.session = session;
  }
}
