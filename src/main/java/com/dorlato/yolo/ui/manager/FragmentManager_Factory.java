/*
 * Dagger factory that builds a new app FragmentManager on each get() call, from a support library
 * FragmentManager and an Integer that its providers yield at that moment.
 */
package com.dorlato.yolo.ui.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory factory} for creating {@link FragmentManager} instances.
 */
public final class FragmentManager_Factory implements Factory<FragmentManager> {
    
    /**
     * Written with its full package name because this package's own FragmentManager class has the
     * same simple name.
     */
    private final Provider<android.support.v4.app.FragmentManager> fragmentManagerProvider;
    
    private final Provider<Integer> placeHolderProvider;

    public FragmentManager_Factory(
            Provider<android.support.v4.app.FragmentManager> fragmentManagerProvider,
            Provider<Integer> placeHolderProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.placeHolderProvider = placeHolderProvider;
    }

    @Override
    public FragmentManager get() {
        // Calls both providers on each invocation, so this factory neither caches nor shares a
        // FragmentManager instance.
        return new FragmentManager(fragmentManagerProvider.get(), placeHolderProvider.get());
    }

    public static Factory<FragmentManager> create(
            Provider<android.support.v4.app.FragmentManager> fragmentManagerProvider,
            Provider<Integer> placeHolderProvider) {
        return new FragmentManager_Factory(fragmentManagerProvider, placeHolderProvider);
    }
}
