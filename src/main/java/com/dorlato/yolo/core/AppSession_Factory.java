/*
 * Builds AppSession from three providers, one per constructor argument, passed in the
 * constructor's order.
 */
package com.dorlato.yolo.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSession_Factory implements Factory<AppSession> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Context> contextProvider;

  /**
   * Any Provider<String> fits here by type, just as AES_Factory takes one for its key, so the
   * caller must pass the provider for the api-key binding and not another string.
   */
  private final Provider<String> apiKeyProvider;

  public AppSession_Factory(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<String> apiKeyProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.contextProvider = contextProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public AppSession get() {
    // Every call makes a new AppSession and pulls a fresh value from each of the three providers.
    return new AppSession(appPreferencesProvider.get(), contextProvider.get(), apiKeyProvider.get());
  }

  public static Factory<AppSession> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<String> apiKeyProvider) {
    return new AppSession_Factory(appPreferencesProvider, contextProvider, apiKeyProvider);
  }
}
