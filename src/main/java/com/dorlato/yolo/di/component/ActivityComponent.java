/*
 * Activity-scoped graph built on ApplicationComponent: it can use only the objects
 * ApplicationComponent exposes through its provision methods, adds ActivityModule bindings cached
 * per activity, and spawns FragmentComponent subcomponents that inherit everything here.
 */
package com.dorlato.yolo.di.component;

import com.dorlato.yolo.di.PerActivity;
import com.dorlato.yolo.di.module.ActivityModule;
import com.dorlato.yolo.di.module.FragmentModule;
import com.dorlato.yolo.ui.activity.AuthenticationActivity;
import com.dorlato.yolo.ui.activity.DragonPayActivity;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.activity.PaymentActivity;
import com.dorlato.yolo.ui.activity.StartUpActivity;
import com.dorlato.yolo.ui.activity.ToolbarActivity;
import com.dorlato.yolo.ui.base.BaseActivity;
import com.dorlato.yolo.ui.base.BaseDialogFragment;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.Component;

/**
 * A base component upon which fragment's components may depend.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
    ActivityModule.class
}) public interface ActivityComponent {

  BaseActivity activity();

  AppNavigator navigator();

  // Each call makes a new FragmentComponent with its own @PerFragment cache, sharing this
  // component's activity-scoped instances.
  FragmentComponent plus(FragmentModule fragmentModule);

  // BaseDialogFragment is injected here, not through FragmentComponent.
  void inject(BaseDialogFragment dialogFragment);

  void inject(ToolbarActivity toolbarActivity);

  void inject(AuthenticationActivity authenticationActivity);

  void inject(MainActivity mainActivity);

  void inject(PaymentActivity paymentActivity);

  void inject(DragonPayActivity dragonPayActivity);

  void inject(StartUpActivity startUpActivity);

}
