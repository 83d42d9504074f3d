/*
 * Dagger factory for UserRepository. get resolves a UserDataSource from its provider and passes it
 * through ServiceModule.provideDemoRepository, which returns it unchanged.
 */
package com.dorlato.yolo.di.module;

import com.dorlato.yolo.data.datasource.UserDataSource;
import com.dorlato.yolo.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes UserDataSource as the UserRepository.
 */
public final class ServiceModule_ProvideDemoRepositoryFactory implements Factory<UserRepository> {
  private final ServiceModule module;

  /**
   * Looked up on every get call, so whether repeated calls share one data source depends on this
   * provider, not on the factory.
   */
  private final Provider<UserDataSource> userDataSourceProvider;

  public ServiceModule_ProvideDemoRepositoryFactory(ServiceModule module, Provider<UserDataSource> userDataSourceProvider) {
    this.module = module;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    // A null data source fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDemoRepository(userDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(ServiceModule module, Provider<UserDataSource> userDataSourceProvider) {
    return new ServiceModule_ProvideDemoRepositoryFactory(module, userDataSourceProvider);
  }
}
