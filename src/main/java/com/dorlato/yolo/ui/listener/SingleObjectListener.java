/*
 * Generic callback that is invoked with one object of type T.
 */
package com.dorlato.yolo.ui.listener;

public interface SingleObjectListener<T> {
    void onActionPerfome(T t);
}
