/*
 * Fixed string keys numbered "1" to "6", each a public constant with no behaviour attached.
 */
package com.alsavio;

public class WebConst {
  public static final String GUID_KEY = "1";
  public static final String REF_KEY = "2";
  /**
   * This has the same value as AlsavioConfig.K_INSTALL.
   */
  public static final String INSTALL_KEY = "3";
  public static final String PLAY_TIME_KEY = "4";
  public static final String FEEDBACK_KEY = "5";
  public static final String RATING_KEY = "6";
}
