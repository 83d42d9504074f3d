/*
 * Dagger factory for the @Named("cache") File. get fetches the Application and asks
 * ApplicationModule.provideCacheDir for its cache directory, failing on null.
 */
package com.dorlato.yolo.di.module;

import android.app.Application;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the app's cache directory, bound as @Named("cache") File.
 */
public final class ApplicationModule_ProvideCacheDirFactory implements Factory<File> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideCacheDirFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    // A null directory ends in a NullPointerException with this message instead of an injected
    // null.
    return Preconditions.checkNotNull(
        module.provideCacheDir(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideCacheDirFactory(module, applicationProvider);
  }

  /**
   * Calls the module method directly with an Application already in hand. Unlike get, it skips the
   * provider and does no null check.
   */
  public static File proxyProvideCacheDir(ApplicationModule instance, Application application) {
    return instance.provideCacheDir(application);
  }
}
