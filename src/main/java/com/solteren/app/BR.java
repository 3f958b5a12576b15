package com.solteren.app;

/**
 * Binding ids of the app's layouts. The data-binding compiler of AGP generates this class; here it
 * is written by hand. The layouts declare no variables, so only _all (a change of everything) is
 * known; DataBinderMapperImpl.InnerBrLookup names the same id.
 */
public class BR {
  public static final int _all = 0;
}
