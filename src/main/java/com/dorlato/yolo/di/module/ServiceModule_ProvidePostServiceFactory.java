/*
 * Dagger factory for PostService. get obtains Retrofit from its provider and calls
 * ServiceModule.providePostService, which builds the interface proxy with Retrofit.create.
 */
package com.dorlato.yolo.di.module;

import com.dorlato.yolo.data.service.PostService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Retrofit-made PostService.
 */
public final class ServiceModule_ProvidePostServiceFactory implements Factory<PostService> {
  private final ServiceModule module;

  /**
   * Read only inside get.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvidePostServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PostService get() {
    // Nothing is cached here, so each get call produces a fresh proxy. A null result ends in a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePostService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvidePostServiceFactory(module, retrofitProvider);
  }
}
