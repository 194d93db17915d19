/*
 * Builds store-link intents for an activity: ShareApp offers the app's own web store link as plain
 * text through a chooser, and OpenGp opens a given package's store page.
 */
package com.alsavio.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class AlsaVioUtil {
  /**
   * Both the shared text and OpenGp's fallback append the package name directly to this prefix.
   */
  private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

  public static void ShareApp(Activity activity) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + activity.getPackageName());
    // A null title makes the chooser use the system's default title; the test reads the send
    // intent back from the chooser's EXTRA_INTENT.
    activity.startActivity(Intent.createChooser(intent, null));
  }

  /**
   * Opens the store app's page for pkg, or the store's web page when no app takes the market link.
   */
  public static void OpenGp(Activity activity, String pkg) {
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
    } catch (ActivityNotFoundException e) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + pkg)));
    }
  }
}
