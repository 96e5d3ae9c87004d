package com.selvora.app;

/**
 * Declares a single binding id, _all, with the value 0.
 */
public class BR {
  public static final int _all = 0;
}
