/*
 * Keeps one ApplicationComponent per process in an enum singleton; initAppComponent builds it from
 * the Application and API key and replaces any earlier one.
 */
package com.dorlato.yolo.di;

import android.app.Application;

import com.dorlato.yolo.di.component.ApplicationComponent;
import com.dorlato.yolo.di.component.DaggerApplicationComponent;

public enum Injector {

  INSTANCE;

  ApplicationComponent applicationComponent;

  public void initAppComponent(Application application, String apiKey) {
    this.applicationComponent = DaggerApplicationComponent.builder().application(application).apiKey(apiKey).build();
  }

  /**
   * Null until initAppComponent has run.
   */
  public ApplicationComponent getApplicationComponent() {
    return this.applicationComponent;
  }
}
