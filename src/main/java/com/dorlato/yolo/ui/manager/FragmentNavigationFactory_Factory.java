/*
 * Builds FragmentNavigationFactory instances for dependency injection. Each instance gets a
 * FragmentHandler pulled from the supplied Provider at the moment it is built.
 */
package com.dorlato.yolo.ui.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentNavigationFactory_Factory implements Factory<FragmentNavigationFactory> {
  private final Provider<FragmentHandler> fragmentHandlerProvider;

  public FragmentNavigationFactory_Factory(Provider<FragmentHandler> fragmentHandlerProvider) {
    this.fragmentHandlerProvider = fragmentHandlerProvider;
  }

  @Override
  public FragmentNavigationFactory get() {
    // Each call builds a new factory and asks the provider again, so this class keeps no instance
    // between calls.
    return new FragmentNavigationFactory(fragmentHandlerProvider.get());
  }

  public static Factory<FragmentNavigationFactory> create(
      Provider<FragmentHandler> fragmentHandlerProvider) {
    return new FragmentNavigationFactory_Factory(fragmentHandlerProvider);
  }
}
