/*
 * Bridges ApplicationModule.provideResources into a Factory<Resources>, taking the Application
 * from its provider on every get(). Its output type is the input the current-locale factory asks
 * for, so Application leads to Resources and Resources leads to Locale.
 */
package com.dorlato.yolo.di.module;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideResourcesFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    // Fails with NullPointerException if the module returns null Resources.
    return Preconditions.checkNotNull(
        module.provideResources(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideResourcesFactory(module, applicationProvider);
  }

  public static Resources proxyProvideResources(
      ApplicationModule instance, Application application) {
    return instance.provideResources(application);
  }
}
