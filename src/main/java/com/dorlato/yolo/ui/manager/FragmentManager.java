/*
 * Turns each request into one support-library transaction on the container id given at
 * construction. openFragment may record a back-stack entry under its tag, showFragment switches
 * between fragments that stay added, and clearFragmentHistory pops by that same tag. Commits allow
 * state loss: a change made after the activity saved its state still runs but is not restored
 * later.
 */
package com.dorlato.yolo.ui.manager;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Pair;
import android.view.View;

import com.dorlato.yolo.ui.base.BaseFragment;

import java.util.List;

/**
 * FragmentHandler over a support FragmentManager, placing fragments in one container view.
 */
public class FragmentManager implements FragmentHandler {

    /**
     * While set, BaseFragment answers every transition with a zero-length animation.
     */
    public static boolean sDisableFragmentAnimations = false;

    private final android.support.v4.app.FragmentManager fragmentManager;
    private final int placeholder;

    public FragmentManager(android.support.v4.app.FragmentManager fragmentManager, int placeholder) {
        this.fragmentManager = fragmentManager;
        this.placeholder = placeholder;
    }

    @Override
    public void openFragment(BaseFragment fragment, Option option, boolean addToBackStack, String tag,
                             @Nullable List<Pair<View, String>> sharedViewList) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (sharedViewList != null) {
            for (Pair<View, String> pair : sharedViewList) {
                transaction.addSharedElement(pair.first, pair.second);
            }
        }
        // ADD and REPLACE use the container and tag; SHOW and HIDE act on a fragment that must
        // already be added, and the tag then only names the back-stack entry.
        switch (option) {
            case ADD:
                transaction.add(placeholder, fragment, tag);
                break;
            case REPLACE:
                transaction.replace(placeholder, fragment, tag);
                break;
            case SHOW:
                transaction.show(fragment);
                break;
            case HIDE:
                transaction.hide(fragment);
                break;
        }
        // The entry name is the tag, which is what clearFragmentHistory later pops by.
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // Asynchronous: the change is applied on a later pass of the main loop, not before this
        // method returns.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showFragment(BaseFragment fragmentToShow, BaseFragment... fragmentsToHide) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (BaseFragment fragment : fragmentsToHide) {
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (fragmentToShow.isAdded()) {
            transaction.show(fragmentToShow);
        } else {
            transaction.add(placeholder, fragmentToShow, fragmentToShow.getClass().getSimpleName());
        }
        // Applied before returning, so isAdded is already accurate on the next call; nothing is
        // put on the back stack.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Pops the entry named fragmentTag and everything above it, without animations.
     */
    @Override
    public void clearFragmentHistory(String fragmentTag) {
        // The pop runs synchronously inside this call, so the flag is on exactly while the popped
        // fragments ask for their animations. With entries A, B, C, the tag B leaves only A; a
        // name not on the stack pops nothing.
        sDisableFragmentAnimations = true;
        fragmentManager.popBackStackImmediate(fragmentTag,
                android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        sDisableFragmentAnimations = false;
    }
}
