/*
 * Application subclass that keeps a static reference to itself so that static code such as sigHash
 * can reach the package manager, and that hands its context to CapUtils at creation. Ad state
 * lives in two places: the static canShowAd flag and the K_REMOVEADS preference read by
 * IsAdsRemoved, which gives false when it was never written.
 */
package crc6463fddf61e3fa7548;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.preference.PreferenceManager;

import ads.AdNetwork;

import com.alsavio.AlsavioConfig;
import com.google.android.gms.measurement.CapUtils;

public class AlsaVioCraftApplication extends Application {
  /**
   * In EngineActivity this gates only full-screen ads; banners and rewarded ads never read it.
   */
  public static boolean canShowAd = true;
  private static AlsaVioCraftApplication sApp;

  @Override
  public void onCreate() {
    super.onCreate();
    sApp = this;
    CapUtils.InitAppcontext(this);
  }

  public void InitAll() {
    AdNetwork.init(this);
  }

  public boolean IsAdsRemoved() {
    // Reads the preference on every call rather than caching it, so a purchase stored later is
    // seen at once.
    return PreferenceManager.getDefaultSharedPreferences(this)
        .getBoolean(AlsavioConfig.K_REMOVEADS, false);
  }

  /** The hashCode of this app's first signing certificate, 0 when there is none. */
  public static int sigHash() {
    try {
      Signature[] signatures = sApp.getPackageManager()
          .getPackageInfo(sApp.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
      // An empty or missing signature array gives the same 0 as an unknown package name.
      return signatures == null || signatures.length == 0 ? 0 : signatures[0].hashCode();
    } catch (PackageManager.NameNotFoundException e) {
      return 0;
    }
  }
}
