/*
 * Integer ids for binding variables, mirrored by name in DataBinderMapperImpl's BR lookup.
 */
package com.dravano.traveltogether;

public class BR {
  public static final int _all = 0;

  public static final int historyItem = 1;

  public static final int viewModel = 2;
}
