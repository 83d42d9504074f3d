/*
 * Dagger factory for ServiceRepository. get pulls a ServiceDataSource from its provider and passes
 * it to ServiceModule.provideServiceRepository, which returns that object as the repository.
 */
package com.dorlato.yolo.di.module;

import com.dorlato.yolo.data.datasource.ServiceDataSource;
import com.dorlato.yolo.data.repository.ServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes ServiceDataSource as the ServiceRepository.
 */
public final class ServiceModule_ProvideServiceRepositoryFactory implements Factory<ServiceRepository> {
  private final ServiceModule module;

  /**
   * Asked on every get call. The factory holds no instance, so whether callers share one data
   * source is up to this provider.
   */
  private final Provider<ServiceDataSource> serviceDataSourceProvider;

  public ServiceModule_ProvideServiceRepositoryFactory(ServiceModule module, Provider<ServiceDataSource> serviceDataSourceProvider) {
    this.module = module;
    this.serviceDataSourceProvider = serviceDataSourceProvider;
  }

  @Override
  public ServiceRepository get() {
    // Rejects a null data source with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideServiceRepository(serviceDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceRepository> create(ServiceModule module, Provider<ServiceDataSource> serviceDataSourceProvider) {
    return new ServiceModule_ProvideServiceRepositoryFactory(module, serviceDataSourceProvider);
  }
}
