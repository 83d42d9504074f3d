/*
 * Builds AES from a provider of the key string.
 */
package com.dorlato.yolo.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AES_Factory implements Factory<AES> {
  private final Provider<String> keyProvider;

  public AES_Factory(Provider<String> keyProvider) {
    this.keyProvider = keyProvider;
  }

  @Override
  public AES get() {
    // The key is fetched anew on every call, and every call returns a new AES.
    return new AES(keyProvider.get());
  }

  public static Factory<AES> create(Provider<String> keyProvider) {
    return new AES_Factory(keyProvider);
  }
}
