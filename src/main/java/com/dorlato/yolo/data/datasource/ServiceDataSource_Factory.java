/*
 * Dagger factory that builds a ServiceDataSource from three providers: it calls the constructor
 * with an AppExecutors and a Service, then sets the session field through
 * ServiceDataSource_MembersInjector. Every call to get builds a fresh instance and pulls a fresh
 * value from each provider, so any sharing of one instance is up to the component holding this
 * factory.
 */
package com.dorlato.yolo.data.datasource;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.service.Service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceDataSource_Factory implements Factory<ServiceDataSource> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Service> serviceProvider;

  private final Provider<Session> sessionProvider;

  public ServiceDataSource_Factory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<Service> serviceProvider,
      Provider<Session> sessionProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ServiceDataSource get() {
    ServiceDataSource instance =
        new ServiceDataSource(appExecutorsProvider.get(), serviceProvider.get());
    ServiceDataSource_MembersInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }

  public static Factory<ServiceDataSource> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<Service> serviceProvider,
      Provider<Session> sessionProvider) {
    return new ServiceDataSource_Factory(appExecutorsProvider, serviceProvider, sessionProvider);
  }

  /**
   * Builds an instance without injecting the session, so the session field stays null unless the
   * caller sets it.
   */
  public static ServiceDataSource newServiceDataSource(
      AppExecutors appExecutors, Service service) {
    return new ServiceDataSource(appExecutors, service);
  }
}
