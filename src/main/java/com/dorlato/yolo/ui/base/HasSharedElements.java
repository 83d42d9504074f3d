/*
 * Contract for screens that expose views paired with string names, for use in shared-element
 * transitions.
 */
package com.dorlato.yolo.ui.base;

import android.support.v4.util.Pair;
import android.view.View;

import java.util.List;

public interface HasSharedElements {
  List<Pair<View, String>> getSharedElements();
}
