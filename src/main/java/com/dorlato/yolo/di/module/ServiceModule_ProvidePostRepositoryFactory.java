/*
 * Dagger factory for PostRepository. get resolves a PostDataSource and hands it to
 * ServiceModule.providePostRepository, which returns that same object as the repository.
 */
package com.dorlato.yolo.di.module;

import com.dorlato.yolo.data.datasource.PostDataSource;
import com.dorlato.yolo.data.repository.PostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes PostDataSource as the PostRepository.
 */
public final class ServiceModule_ProvidePostRepositoryFactory implements Factory<PostRepository> {
  private final ServiceModule module;

  /**
   * Consulted again on each get call. The factory keeps no instance of its own, so sharing depends
   * on the provider given to it.
   */
  private final Provider<PostDataSource> postDataSourceProvider;

  public ServiceModule_ProvidePostRepositoryFactory(ServiceModule module, Provider<PostDataSource> postDataSourceProvider) {
    this.module = module;
    this.postDataSourceProvider = postDataSourceProvider;
  }

  @Override
  public PostRepository get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePostRepository(postDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostRepository> create(ServiceModule module, Provider<PostDataSource> postDataSourceProvider) {
    return new ServiceModule_ProvidePostRepositoryFactory(module, postDataSourceProvider);
  }
}
