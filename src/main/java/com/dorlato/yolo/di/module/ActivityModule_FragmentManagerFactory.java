/*
 * Adapts ActivityModule.fragmentManager to Dagger's Factory interface. It resolves the
 * BaseActivity from its provider on every get() and returns that activity's support
 * FragmentManager. This class keeps no instance between calls, so each get() asks the provider and
 * the module again.
 */
package com.dorlato.yolo.di.module;

import android.support.v4.app.FragmentManager;

import com.dorlato.yolo.ui.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_FragmentManagerFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  private final Provider<BaseActivity> baseActivityProvider;

  public ActivityModule_FragmentManagerFactory(
      ActivityModule module, Provider<BaseActivity> baseActivityProvider) {
    this.module = module;
    this.baseActivityProvider = baseActivityProvider;
  }

  @Override
  public FragmentManager get() {
    // Rejects a null FragmentManager with NullPointerException rather than passing it on.
    return Preconditions.checkNotNull(
        module.fragmentManager(baseActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(
      ActivityModule module, Provider<BaseActivity> baseActivityProvider) {
    return new ActivityModule_FragmentManagerFactory(module, baseActivityProvider);
  }

  /**
   * Takes the activity directly and returns the module's result without the null check.
   */
  public static FragmentManager proxyFragmentManager(
      ActivityModule instance, BaseActivity activity) {
    return instance.fragmentManager(activity);
  }
}
