/*
 * Exposes the activity's fragment placeholder int through a Factory<Integer>, asking the
 * BaseActivity provider and the module on each get().
 */
package com.dorlato.yolo.di.module;

import com.dorlato.yolo.ui.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModule_PlaceHolderFactory implements Factory<Integer> {
  private final ActivityModule module;

  private final Provider<BaseActivity> baseActivityProvider;

  public ActivityModule_PlaceHolderFactory(
      ActivityModule module, Provider<BaseActivity> baseActivityProvider) {
    this.module = module;
    this.baseActivityProvider = baseActivityProvider;
  }

  @Override
  public Integer get() {
    // Unlike the other factories there is no null check: placeHolder returns a primitive int,
    // which is autoboxed to Integer and cannot be null.
    return module.placeHolder(baseActivityProvider.get());
  }

  public static Factory<Integer> create(
      ActivityModule module, Provider<BaseActivity> baseActivityProvider) {
    return new ActivityModule_PlaceHolderFactory(module, baseActivityProvider);
  }

  public static int proxyPlaceHolder(ActivityModule instance, BaseActivity activity) {
    return instance.placeHolder(activity);
  }
}
