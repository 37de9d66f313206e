/*
 * Integer ids for data-binding variables, with _all at zero.
 */
package com.quateno.recordlibrary;

public class BR {
  public static final int _all = 0;

  public static final int handler = 1;

  public static final int model = 2;

  public static final int presenter = 3;
}
