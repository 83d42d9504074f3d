/*
 * Builds an AESCryptoInterceptor from a provider of AES.
 */
package com.dorlato.yolo.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AESCryptoInterceptor_Factory implements Factory<AESCryptoInterceptor> {
  private final Provider<AES> aesProvider;

  public AESCryptoInterceptor_Factory(Provider<AES> aesProvider) {
    this.aesProvider = aesProvider;
  }

  @Override
  public AESCryptoInterceptor get() {
    // Every call builds a new interceptor and asks the provider for its AES; nothing is cached
    // here, so keeping one instance is up to whoever holds this factory.
    return new AESCryptoInterceptor(aesProvider.get());
  }

  public static Factory<AESCryptoInterceptor> create(Provider<AES> aesProvider) {
    return new AESCryptoInterceptor_Factory(aesProvider);
  }
}
