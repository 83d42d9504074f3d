/*
 * Wraps ActivityModule.fragmentHandler as a Dagger Factory. Each get() pulls an app
 * FragmentManager from its provider and hands it to the module, which returns the same object
 * typed as FragmentHandler. create() builds the factory, and proxyFragmentHandler() calls the
 * module directly with an instance already in hand.
 */
package com.dorlato.yolo.di.module;

import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_FragmentHandlerFactory implements Factory<FragmentHandler> {
  private final ActivityModule module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public ActivityModule_FragmentHandlerFactory(
      ActivityModule module, Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public FragmentHandler get() {
    // A null result fails with NullPointerException carrying this message, because the module
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.fragmentHandler(fragmentManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentHandler> create(
      ActivityModule module, Provider<FragmentManager> fragmentManagerProvider) {
    return new ActivityModule_FragmentHandlerFactory(module, fragmentManagerProvider);
  }

  /**
   * Skips both the provider and the null check that get() performs.
   */
  public static FragmentHandler proxyFragmentHandler(
      ActivityModule instance, FragmentManager fragmentManager) {
    return instance.fragmentHandler(fragmentManager);
  }
}
