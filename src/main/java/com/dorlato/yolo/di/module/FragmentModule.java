/*
 * Provides per-fragment bindings from one BaseFragment: the fragment itself, its child
 * FragmentManager, its child placeholder int, and a FragmentHandler built from those two. The
 * @Named qualifiers keep these apart from the activity-level FragmentManager, placeholder and
 * FragmentHandler bindings. Only the fragment binding is @PerFragment scoped.
 */
package com.dorlato.yolo.di.module;

import android.support.v4.app.FragmentManager;

import com.dorlato.yolo.di.PerFragment;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.manager.FragmentHandler;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class FragmentModule {

    private final BaseFragment baseFragment;

    public FragmentModule(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    @PerFragment
    @Provides
    BaseFragment provideBaseFragment(){
        return baseFragment;
    }

    @Provides
    @Named("child_placeholder")
    int placeHolder(BaseFragment baseFragment){
        return baseFragment.getChildPlaceHolder();
    }

    @Provides
    @Named("child_manager")
    FragmentManager fragmentManager(BaseFragment baseFragment){
        return baseFragment.getChildFragmentManager();
    }

    @Provides
    @Named("child_fragment_handler")
    FragmentHandler fragmentHandler(@Named("child_manager") FragmentManager fragmentManager, @Named("child_placeholder") int placeholder){
        // Not scoped, and builds with new, so each request creates a separate handler around the
        // child manager and placeholder.
        return new com.dorlato.yolo.ui.manager.FragmentManager(fragmentManager, placeholder);
    }

}
