/*
 * Declares a single callback that receives one value of type T.
 */
package com.dorlato.yolo.ui.manager;

public interface Passable<T> {
  void passData(T data);
}
