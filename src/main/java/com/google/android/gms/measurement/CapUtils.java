/*
 * Static entry points for ads, sharing, rating, feedback, purchases and logging. Most calls become
 * EventBus posts of ActionsEvent or AlsaVioTicks messages, while share, rate, bannerOperator and
 * setIbparams run directly on the UI thread of the stored activity. The activity and application
 * context live in static fields set by init, InitActivity and InitAppcontext, so these must run
 * before any method that dereferences mActivity. Many hooks have empty bodies or return constants.
 */
package com.google.android.gms.measurement;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alsavio.AlsavioConfig;
import com.alsavio.utils.ActionsEvent;
import com.alsavio.utils.AlsaVioTicks;
import com.alsavio.utils.AlsaVioUtil;

import crc6463fddf61e3fa7548.AlsaVioCraftApplication;

import crc64da6839f08fe39125.EngineActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class CapUtils {
  /**
   * Collects the ids passed to OnReward; because it is a list, duplicates are kept.
   */
  private static List<String> mBlockList = new ArrayList<>();
  private static Activity mActivity;
  private static Context mContext;
  private static int mHash;

  public static void init() {
  }

  public static void init(Activity mActivity) {
    CapUtils.mActivity = mActivity;
  }

  public static void InitAppcontext(Context context) {
    mContext = context;
  }

  public static void InitActivity(Activity activity) {
    mActivity = activity;
  }

  public static Activity GetActivity() {
    return mActivity;
  }

  /**
   * A main id that is blank after trimming keeps the previous ad ids. Otherwise all four ids are
   * replaced together, even if the other three are blank. The application's InitAll and the
   * activity's InitBannerAds then run whenever their stored references are set, so those must be
   * the concrete types or the casts throw ClassCastException.
   */
  public static void InitIds(String Ad_id_main, String Ad_id_rect, String Ad_id_full, String Ad_id_reward) {
    if (!Ad_id_main.trim().equals("")) {
      AlsavioConfig.AD_ID_BANNER = Ad_id_main;
      AlsavioConfig.AD_ID_RECT_BANNER = Ad_id_rect;
      AlsavioConfig.AD_ID_FULL = Ad_id_full;
      AlsavioConfig.AD_ID_REWARD = Ad_id_reward;
    }

    if (mContext != null) {
      ((AlsaVioCraftApplication) mContext).InitAll();
    }

    if (mActivity != null) {
      ((EngineActivity) mActivity).InitBannerAds();
    }
  }

  public static void callbackResult(String action, String num, String msg) {
    EventBus.getDefault().post(new AlsaVioTicks.RResult(action, num, msg));
  }

  public static void logparams(int p) {
    Log.e(AlsavioConfig.LOG_TAG, p + "");
  }

  public static String getparams() {
    return "";
  }

  public static void pause() {
    // Clears a static flag on the application class; resume sets it back to true.
    AlsaVioCraftApplication.canShowAd = false;
  }

  public static void resume() {
    AlsaVioCraftApplication.canShowAd = true;
  }

  public static void banner() {
  }

  public static void full() {
    EventBus.getDefault()
        .post(new ActionsEvent(mActivity, ActionsEvent.FULL_EVENT));
  }

  public static void fullsaving() {
    EventBus.getDefault()
        .post(
            new ActionsEvent(mActivity, ActionsEvent.FULL_SAVING_EVENT));
  }

  /**
   * The work is posted to the UI thread, so mActivity must already be set or this call throws
   * NullPointerException.
   */
  public static void share() {
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        AlsaVioUtil.ShareApp(mActivity);
      }
    });
  }

  public static void rate() {
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        AlsaVioUtil.OpenGp(mActivity, mActivity.getPackageName());
      }
    });
  }

  public static void openfeedback() {
    EventBus.getDefault().post(new AlsaVioTicks.OpenFeedback());
  }

  public static void promote() {
    EventBus.getDefault().post(new AlsaVioTicks.PromoteEvent(""));
  }

  public static void log(String log) {
    Log.e(AlsavioConfig.LOG_TAG, log);
  }

  public static void LogEvent(String detail) {
    EventBus.getDefault().post(new ActionsEvent(mActivity, ActionsEvent.LOG_EVENT, detail));
  }




  public static boolean debug() {
    return false;
  }

  public static void OnReward(String id) {
    mBlockList.add(id);
  }

  /**
   * The first argument travels as the event's ad point through the three-argument int constructor.
   */
  public static void reward(int destory, int type) {
    EventBus.getDefault()
        .post(
            new ActionsEvent(mActivity, ActionsEvent.SHOW_REWARD_EVENT, destory));
  }

  public static boolean isblocked(int id) {
    return false;
  }

  public static void unlockblock(int id) {
    EventBus.getDefault().post(new AlsaVioTicks.ShowReward(id + ""));
  }

  public static void bannerOperator(final String p) {
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {

        // A null argument posts nothing. "show" after trimming posts a visible-banner event, and
        // "hide" or any other text posts a hidden one, so a misspelled value hides the banner.
        if (p != null) {
          if (p.trim().equals("hide")) {
            EventBus.getDefault().post(new AlsaVioTicks.BannerEvent(false));
          } else if (p.trim().equals("show")) {
            EventBus.getDefault().post(new AlsaVioTicks.BannerEvent(true));

          } else {
            EventBus.getDefault().post(new AlsaVioTicks.BannerEvent(false));
          }
        }

      }
    });
  }

  public static void setCurrentContext(Activity cc) {
  }

  public static void setDefaultBannerAdId(String p) {
  }

  public static void requestNewPopWindow() {
  }

  public static void showPopWindow() {
  }

  public static void requestExitCP() {
  }

  public static boolean checkRewardIsReady() {
    return false;
  }

  public static void authleadboard() {
  }

  public static void showleadboard() {
  }

  public static void commitscore(long p) {
  }

  public static void exit() {
    Log.d(AlsavioConfig.LOG_TAG, "exit!");
    EventBus.getDefault().post(new ActionsEvent(mActivity, ActionsEvent.EXIT_APP));
  }


  /**
   * Requires mActivity to be set and its Application to be a AlsaVioCraftApplication.
   */
  public static boolean isadsremoved() {
    return ((AlsaVioCraftApplication) mActivity.getApplication()).IsAdsRemoved();
  }

  public static void removeads() {
    EventBus.getDefault().post(new AlsaVioTicks.BuyRemoveAdsEvent(AlsavioConfig.IAP_GIFT));
  }

  public static void OnPurcheSuccess(String productId) {
  }

  public static void setIbparams(final String newKy, final String product) {
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Finishes the activity unless both arguments match the configured ids, which are both
        // "remove_ads". For example, ("remove_ads", "other") finishes it.
        if (!newKy.equals(AlsavioConfig.IAP_KEYS) || !product.equals(AlsavioConfig.IAP_GIFT)) {
          mActivity.finish();
        }
      }
    });
  }

  public static void god() {
    EventBus.getDefault().post(new AlsaVioTicks.Record(true));
  }

  public static int check() {
    // Caches the application's signature hash on the first call. A result of 0 cannot be told
    // apart from unset, so in that case it is recomputed on every call.
    if (mHash == 0) {
      mHash = AlsaVioCraftApplication.sigHash();
    }
    return mHash;
  }

  public static void fullinv() {
    EventBus.getDefault().post(new ActionsEvent(mActivity, ActionsEvent.FULL_INVETORY_EVENT));
  }

  public static void full(int count) {

    // The log is queued to the UI thread while the FULL_EVENT post below happens at once, so the
    // post may come before the log line.
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Log.e(AlsavioConfig.LOG_TAG, AlsavioConfig.ANA_FULL);
      }
    });

    EventBus.getDefault().post(new ActionsEvent(mActivity, ActionsEvent.FULL_EVENT));

  }

  //ad
  public static int adtime() {
    Random r = new Random();
    int Low = 130;
    int High = 180;
    // nextInt(50) yields 0 to 49, so the result lies in 130 to 179 and High itself is never
    // returned.
    int Ad_time = r.nextInt(High - Low) + Low;
    Log.e(AlsavioConfig.LOG_TAG, Ad_time + "");
    return Ad_time;
  }
}
