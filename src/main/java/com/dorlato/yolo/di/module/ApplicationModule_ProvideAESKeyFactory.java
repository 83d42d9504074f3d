/*
 * Serves the String from ApplicationModule.provideAESKey() as a Factory. The factory has no
 * dependencies, so get() only calls the module and refuses a null.
 */
package com.dorlato.yolo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAESKeyFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAESKeyFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideAESKey(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAESKeyFactory(module);
  }

  /**
   * Returns the module's value without the null check.
   */
  public static String proxyProvideAESKey(ApplicationModule instance) {
    return instance.provideAESKey();
  }
}
