/*
 * Empty model type with no fields, constructors or methods of its own.
 */
package com.dorlato.yolo.model;

public class Tag {
}
