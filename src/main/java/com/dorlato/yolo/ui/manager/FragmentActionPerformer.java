package com.dorlato.yolo.ui.manager;

import android.os.Bundle;

/**
 * Pending request to show one fragment class, returned by the navigator's open methods. V is the
 * view type of the target screen.
 */
public interface FragmentActionPerformer<V> {

    /**
     * The bundle becomes the new fragment's arguments.
     */
    FragmentActionPerformer<V> setBundle(Bundle bundle);

    /**
     * Creates the fragment and replaces the placeholder's content with it. With addToBackStack the
     * transaction is recorded under the fragment's simple class name, so back returns to the
     * previous screen.
     */
    void replace(boolean addToBackStack);
}
