package com.dorlato.yolo.di;

/**
 * Marker interface that indicate an object can be injected
 */
public interface Injectable {}
