/*
 * Fixed int ids for data-binding variables, with _all as 0.
 */
package com.dralatec;

/**
 * 用于DataBinding的widget
 *
 */
public class BR {
  public static final int _all = 0;
  public static final int handler = 1;
  public static final int model = 2;
  public static final int presenter = 3;
}
