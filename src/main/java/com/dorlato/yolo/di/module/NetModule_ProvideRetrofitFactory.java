/*
 * Dagger factory for Retrofit. get takes the OkHttpClient from its provider, passes it to
 * NetModule.provideRetrofit and rejects a null result with a NullPointerException.
 */
package com.dorlato.yolo.di.module;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Retrofit instance built on the shared OkHttpClient.
 */
public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetModule_ProvideRetrofitFactory(NetModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // This factory caches nothing, so every get call builds a new Gson and a new Retrofit through
    // the module.
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetModule module, Provider<OkHttpClient> clientProvider) {
    return new NetModule_ProvideRetrofitFactory(module, clientProvider);
  }
}
