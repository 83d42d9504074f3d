/*
 * Builds an AllPhotosPresenter through its empty constructor and sets its navigator from the
 * provider. A new presenter and a fresh navigator lookup come with every get() call.
 */
package com.dorlato.yolo.ui.post.presenter;

import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllPhotosPresenter_Factory implements Factory<AllPhotosPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  public AllPhotosPresenter_Factory(Provider<AppNavigator> navigatorProvider) {  
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AllPhotosPresenter get() {  
    AllPhotosPresenter instance = new AllPhotosPresenter();
    // The navigator is set after construction; the presenter's navigation calls rely on it.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  public static Factory<AllPhotosPresenter> create(Provider<AppNavigator> navigatorProvider) {  
    return new AllPhotosPresenter_Factory(navigatorProvider);
  }

  /**
   * Returns a presenter with no navigator set; it still needs AllPhotosPresenter_MembersInjector.
   */
  public static AllPhotosPresenter newAllPhotosPresenter() {  
    return new AllPhotosPresenter();
  }
}
