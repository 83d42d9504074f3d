/*
 * Returns the BaseFragment held by FragmentModule. There are no other inputs, so get() only calls
 * the module and checks that the result is non-null.
 */
package com.dorlato.yolo.di.module;

import com.dorlato.yolo.ui.base.BaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideBaseFragmentFactory implements Factory<BaseFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideBaseFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public BaseFragment get() {
    // Throws NullPointerException if the module was built with a null fragment, since
    // provideBaseFragment() returns its constructor argument unchanged.
    return Preconditions.checkNotNull(
        module.provideBaseFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseFragment> create(FragmentModule module) {
    return new FragmentModule_ProvideBaseFragmentFactory(module);
  }

  public static BaseFragment proxyProvideBaseFragment(FragmentModule instance) {
    return instance.provideBaseFragment();
  }
}
