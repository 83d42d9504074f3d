/*
 * Dagger factory for the application Context. get pulls the Application from its provider, passes
 * it to ApplicationModule.provideApplicationContext and rejects a null result.
 */
package com.dorlato.yolo.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the application Context, taken from the Application.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  /**
   * This provider is resolved on each get call, not at construction, so the Application only has
   * to exist once a Context is requested.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // If the module returns null, this throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideApplicationContext(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideApplicationContextFactory(module, applicationProvider);
  }
}
