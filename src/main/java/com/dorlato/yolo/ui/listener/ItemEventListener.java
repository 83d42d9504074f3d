/*
 * Callback for item events that carry a single string value.
 */
package com.dorlato.yolo.ui.listener;

public interface ItemEventListener {
    void onItemEventFired(String value);
}
