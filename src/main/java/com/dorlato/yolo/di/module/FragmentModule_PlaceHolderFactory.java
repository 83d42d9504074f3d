/*
 * Supplies the fragment's child placeholder int as a Factory<Integer>. It reads the BaseFragment
 * from its provider and asks the module each time get() is called.
 */
package com.dorlato.yolo.di.module;

import com.dorlato.yolo.ui.base.BaseFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentModule_PlaceHolderFactory implements Factory<Integer> {
  private final FragmentModule module;

  private final Provider<BaseFragment> baseActivityProvider;

  public FragmentModule_PlaceHolderFactory(
      FragmentModule module, Provider<BaseFragment> baseActivityProvider) {
    this.module = module;
    this.baseActivityProvider = baseActivityProvider;
  }

  @Override
  public Integer get() {
    // The int result is autoboxed, so no null check is needed; the value comes from
    // getChildPlaceHolder() on the fragment.
    return module.placeHolder(baseActivityProvider.get());
  }

  public static Factory<Integer> create(
      FragmentModule module, Provider<BaseFragment> baseActivityProvider) {
    return new FragmentModule_PlaceHolderFactory(module, baseActivityProvider);
  }

  public static int proxyPlaceHolder(FragmentModule instance, BaseFragment baseFragment) {
    return instance.placeHolder(baseFragment);
  }
}
