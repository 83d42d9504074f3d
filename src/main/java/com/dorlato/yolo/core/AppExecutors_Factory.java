/*
 * One shared factory object, but get() still builds a new AppExecutors, with its own three-thread
 * pool, on every call.
 */
package com.dorlato.yolo.core;

import dagger.internal.Factory;

public final class AppExecutors_Factory implements Factory<AppExecutors> {
  private static final AppExecutors_Factory INSTANCE = new AppExecutors_Factory();

  @Override
  public AppExecutors get() {
    return new AppExecutors();
  }

  public static Factory<AppExecutors> create() {
    return INSTANCE;
  }
}
