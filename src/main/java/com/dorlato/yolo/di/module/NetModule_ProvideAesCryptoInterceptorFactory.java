/*
 * Exposes an AESCryptoInterceptor as a plain okhttp3 Interceptor. get() obtains the concrete
 * interceptor from its provider and passes it through NetModule.provideAesCryptoInterceptor. The
 * Interceptor it produces matches the type the client factory takes for its AES argument, so that
 * factory never names the concrete class.
 */
package com.dorlato.yolo.di.module;

import com.dorlato.yolo.core.AESCryptoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvideAesCryptoInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<AESCryptoInterceptor> aesCryptoInterceptorProvider;

  public NetModule_ProvideAesCryptoInterceptorFactory(
      NetModule module, Provider<AESCryptoInterceptor> aesCryptoInterceptorProvider) {
    this.module = module;
    this.aesCryptoInterceptorProvider = aesCryptoInterceptorProvider;
  }

  @Override
  public Interceptor get() {
    // A null from the module fails here with NullPointerException instead of reaching the client.
    return Preconditions.checkNotNull(
        module.provideAesCryptoInterceptor(aesCryptoInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
      NetModule module, Provider<AESCryptoInterceptor> aesCryptoInterceptorProvider) {
    return new NetModule_ProvideAesCryptoInterceptorFactory(module, aesCryptoInterceptorProvider);
  }

  /**
   * The caller supplies the concrete interceptor, and the null check is skipped.
   */
  public static Interceptor proxyProvideAesCryptoInterceptor(
      NetModule instance, AESCryptoInterceptor aesCryptoInterceptor) {
    return instance.provideAesCryptoInterceptor(aesCryptoInterceptor);
  }
}
