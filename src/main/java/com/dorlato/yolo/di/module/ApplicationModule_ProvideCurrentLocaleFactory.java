/*
 * Produces the current Locale through ApplicationModule.provideCurrentLocale, which needs
 * Resources. On each get() the factory first obtains Resources from its provider, so that binding
 * is resolved before the module runs. A null Locale is rejected with NullPointerException.
 */
package com.dorlato.yolo.di.module;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCurrentLocaleFactory implements Factory<Locale> {
  private final ApplicationModule module;

  private final Provider<Resources> resourcesProvider;

  public ApplicationModule_ProvideCurrentLocaleFactory(
      ApplicationModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Locale get() {
    return Preconditions.checkNotNull(
        module.provideCurrentLocale(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Locale> create(
      ApplicationModule module, Provider<Resources> resourcesProvider) {
    return new ApplicationModule_ProvideCurrentLocaleFactory(module, resourcesProvider);
  }

  /**
   * The caller supplies Resources here, and a null return passes through unchecked.
   */
  public static Locale proxyProvideCurrentLocale(
      ApplicationModule instance, Resources resources) {
    return instance.provideCurrentLocale(resources);
  }
}
