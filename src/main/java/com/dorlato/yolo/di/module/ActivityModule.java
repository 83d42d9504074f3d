/*
 * Supplies per-activity objects to Dagger from the one BaseActivity given at construction: the
 * activity itself, its support FragmentManager, a named placeholder int, and the activity cast to
 * AppNavigator. The other providers take the activity as a parameter rather than reading the
 * field, so they resolve it through the activity() binding.
 */
package com.dorlato.yolo.di.module;

import android.support.v4.app.FragmentManager;

import com.dorlato.yolo.di.PerActivity;
import com.dorlato.yolo.ui.base.BaseActivity;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ActivityModule {

    private final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    BaseActivity activity(){
        return activity;
    }

    @PerActivity
    @Provides
    AppNavigator navigator(BaseActivity activity){
        // This is a cast, not a conversion, so a BaseActivity that does not implement AppNavigator
        // throws ClassCastException when this binding is requested.
        return (AppNavigator) activity;
    }

    @PerActivity
    @Provides
    FragmentManager fragmentManager(BaseActivity activity){
        return activity.getSupportFragmentManager();
    }

    @PerActivity
    @Provides
    @Named("placeholder")
    int placeHolder(BaseActivity activity){
        return activity.findFragmentPlaceHolder();
    }

    @PerActivity
    @Provides
    FragmentHandler fragmentHandler(com.dorlato.yolo.ui.manager.FragmentManager fragmentManager){
        return fragmentManager;
    }

}
