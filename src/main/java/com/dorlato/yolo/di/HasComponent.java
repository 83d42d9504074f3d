/*
 * Gives callers the dependency component of type C that an object holds.
 */
package com.dorlato.yolo.di;

public interface HasComponent<C> {
  C getComponent();
}
