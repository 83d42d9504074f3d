/*
 * Each make call returns a new Performer that holds a fragment class and, once setBundle is
 * called, its arguments. replace builds the fragment through its no-argument constructor and
 * attaches the bundle. It then hands the fragment to the shared FragmentHandler as a REPLACE
 * tagged with the class's simple name, without shared elements.
 */
package com.dorlato.yolo.ui.manager;

import android.os.Bundle;

import com.dorlato.yolo.ui.base.BaseFragment;

/**
 * Makes FragmentActionPerformers that open fragments through the activity's FragmentHandler.
 */
public class FragmentNavigationFactory {

    private final FragmentHandler fragmentHandler;

    public FragmentNavigationFactory(FragmentHandler fragmentHandler) {
        this.fragmentHandler = fragmentHandler;
    }

    /**
     * Called by each fragment as it starts; what this factory makes opens through the activity's
     * handler only, so the child handler is not kept.
     */
    public void attachChildFragmentHandler(FragmentHandler childFragmentHandler) {
    }

    /**
     * V is not checked against the class; it only types the returned performer.
     */
    public <V> FragmentActionPerformer<V> make(Class<? extends BaseFragment> fragmentClass) {
        return new Performer<>(fragmentHandler, fragmentClass);
    }

    private static final class Performer<V> implements FragmentActionPerformer<V> {
        private final FragmentHandler fragmentHandler;
        private final Class<? extends BaseFragment> fragmentClass;
        private Bundle bundle;

        Performer(FragmentHandler fragmentHandler, Class<? extends BaseFragment> fragmentClass) {
            this.fragmentHandler = fragmentHandler;
            this.fragmentClass = fragmentClass;
        }

        @Override
        public FragmentActionPerformer<V> setBundle(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        @Override
        public void replace(boolean addToBackStack) {
            BaseFragment fragment;
            try {
                // Needs a public no-argument constructor; otherwise the failure surfaces as an
                // IllegalStateException naming the class.
                fragment = fragmentClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("Cannot create " + fragmentClass.getName(), e);
            }
            // Without setBundle this is null and the fragment gets no arguments.
            fragment.setArguments(bundle);
            fragmentHandler.openFragment(fragment, FragmentHandler.Option.REPLACE, addToBackStack,
                    fragmentClass.getSimpleName(), null);
        }
    }
}
