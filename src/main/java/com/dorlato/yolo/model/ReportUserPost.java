/*
 * Declares an empty class with no fields or methods.
 */
package com.dorlato.yolo.model;

public class ReportUserPost {
}
