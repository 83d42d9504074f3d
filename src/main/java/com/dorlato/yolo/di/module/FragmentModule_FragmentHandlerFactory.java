/*
 * Builds a child FragmentHandler through FragmentModule.fragmentHandler, which needs both a
 * support FragmentManager and an int placeholder. get() fetches the manager, then the placeholder,
 * then hands both to the module. The module builds with new, so every get() yields a different
 * handler object.
 */
package com.dorlato.yolo.di.module;

import android.support.v4.app.FragmentManager;

import com.dorlato.yolo.ui.manager.FragmentHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_FragmentHandlerFactory implements Factory<FragmentHandler> {
  private final FragmentModule module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<Integer> placeHolderProvider;

  public FragmentModule_FragmentHandlerFactory(
      FragmentModule module,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<Integer> placeHolderProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.placeHolderProvider = placeHolderProvider;
  }

  @Override
  public FragmentHandler get() {
    // placeHolderProvider.get() returns an Integer that is unboxed for the int parameter, so a
    // null from that provider throws NullPointerException before the module runs.
    return Preconditions.checkNotNull(
        module.fragmentHandler(fragmentManagerProvider.get(), placeHolderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentHandler> create(
      FragmentModule module,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<Integer> placeHolderProvider) {
    return new FragmentModule_FragmentHandlerFactory(
        module, fragmentManagerProvider, placeHolderProvider);
  }

  /**
   * Takes a primitive int directly, so no unboxing or null check happens on this path.
   */
  public static FragmentHandler proxyFragmentHandler(
      FragmentModule instance, FragmentManager fragmentManager, int placeholder) {
    return instance.fragmentHandler(fragmentManager, placeholder);
  }
}
