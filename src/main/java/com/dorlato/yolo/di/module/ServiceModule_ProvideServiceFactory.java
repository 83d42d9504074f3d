/*
 * Dagger factory for the Service interface. get takes Retrofit from its provider and lets
 * ServiceModule.provideService create the proxy through Retrofit.create.
 */
package com.dorlato.yolo.di.module;

import com.dorlato.yolo.data.service.Service;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Retrofit-made Service.
 */
public final class ServiceModule_ProvideServiceFactory implements Factory<Service> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Service get() {
    // The factory stores nothing, so each call builds a new proxy. A null would raise a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Service> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideServiceFactory(module, retrofitProvider);
  }
}
