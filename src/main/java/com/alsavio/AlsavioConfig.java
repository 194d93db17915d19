/*
 * Holds mutable static strings used across the app: a log tag, key strings, ad unit ids, in-app
 * product ids and analytics names. The four ad ids start empty and are replaced at runtime by
 * CapUtils.InitIds; AD_ID_OPEN is not touched there.
 */
package com.alsavio;

public class AlsavioConfig {
  public static String LOG_TAG = "mzoo";
  public static String K_USER = "mzooigas";
  public static String K_USER_GP = "mzooggs";
  public static String K_MARKET = "mzoois";
  public static String K_REMOVEADS = "mzoondss";
  public static String K_INSTALL = "3";
  public static String K_ISALREADY_GET_REF = "mzooreffer";
  public static String K_OUT_COUNT = "mzoocounts";
  //ad

  public static String AD_ID_BANNER = "";
  public static String AD_ID_RECT_BANNER = "";
  public static String AD_ID_FULL = "";
  public static String AD_ID_REWARD = "";
  public static String AD_ID_OPEN = "";

  //IAP
  public static String IAP_KEYS = "remove_ads";
  /**
   * IAP_KEYS and IAP_GIFT must keep the values passed into CapUtils.setIbparams, or that call
   * finishes the activity.
   */
  public static String IAP_GIFT = "remove_ads";

  //analytice
  public static String ANA_FULL = "mzootf";
  public static String ANA_UNLOCK = "mzoounlock";
}
