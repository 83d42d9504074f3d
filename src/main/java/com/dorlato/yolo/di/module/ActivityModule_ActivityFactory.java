/*
 * Dagger factory that returns the activity held by an ActivityModule. Each get call asks the
 * module again, and the static create method wraps a module in a new factory.
 */
package com.dorlato.yolo.di.module;

import com.dorlato.yolo.ui.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the BaseActivity the module was built with.
 */
public final class ActivityModule_ActivityFactory implements Factory<BaseActivity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    // Throws a NullPointerException with this message when the module returns null, so null is
    // never injected.
    return Preconditions.checkNotNull(
        module.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseActivity> create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }
}
