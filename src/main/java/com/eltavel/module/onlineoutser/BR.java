/*
 * Gives each bindable property name used in this module's layouts a fixed integer id, assigned in
 * alphabetical order from _all at 0. Bindings use these ids to name which variable or property
 * changed, and _all stands for every property at once.
 */
package com.eltavel.module.onlineoutser;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int detail = 2;

  public static final int detailData = 3;

  public static final int dialog = 4;

  public static final int fzData = 5;

  public static final int ghData = 6;

  public static final int item = 7;

  public static final int itemData = 8;

  public static final int moban = 9;

  public static final int model = 10;

  public static final int name = 11;

  public static final int serrch = 12;

  public static final int serviceType = 13;

  public static final int title = 14;

  public static final int type = 15;

  public static final int viewModel = 16;

  public static final int vm = 17;

  public static final int ycData = 18;

  public static final int zxData = 19;
}
