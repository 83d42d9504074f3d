/*
 * Gives Dagger the fragment's child FragmentManager by fetching the BaseFragment from its provider
 * and calling FragmentModule.fragmentManager on each get(). This is the same support-library type
 * the activity factory returns. The child_manager qualifier on the module method is what tells the
 * two apart in the graph.
 */
package com.dorlato.yolo.di.module;

import android.support.v4.app.FragmentManager;

import com.dorlato.yolo.ui.base.BaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_FragmentManagerFactory implements Factory<FragmentManager> {
  private final FragmentModule module;

  private final Provider<BaseFragment> baseFragmentProvider;

  public FragmentModule_FragmentManagerFactory(
      FragmentModule module, Provider<BaseFragment> baseFragmentProvider) {
    this.module = module;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        module.fragmentManager(baseFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(
      FragmentModule module, Provider<BaseFragment> baseFragmentProvider) {
    return new FragmentModule_FragmentManagerFactory(module, baseFragmentProvider);
  }

  /**
   * Calls the module with a fragment already in hand and skips the null check.
   */
  public static FragmentManager proxyFragmentManager(
      FragmentModule instance, BaseFragment baseFragment) {
    return instance.fragmentManager(baseFragment);
  }
}
