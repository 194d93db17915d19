/*
 * Receives EventBus events from CapUtils on the main thread and turns them into ad, billing,
 * feedback and log actions. onCreate builds the root layout, hands the activity to CapUtils and
 * registers for events, and onDestroy unregisters. Banner events have no effect until
 * InitBannerAds has run, since mBanner stays null until then. Banner and full-screen ads both
 * consult the K_REMOVEADS preference, which onBuyRemoveAds stores and the application's
 * IsAdsRemoved reads.
 */
package crc64da6839f08fe39125;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ads.AdNetwork;

import billing.Billing;

import com.alsavio.AlsavioConfig;
import com.alsavio.FeedbackDialog;
import com.alsavio.FeedbackListener;
import com.alsavio.utils.ActionsEvent;
import com.alsavio.utils.AlsaVioTicks;
import com.google.android.gms.measurement.CapUtils;

import crc6463fddf61e3fa7548.AlsaVioCraftApplication;

import mini.zoo.crafting.exploration.creative.survival.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The game's screen. The engine's renderer is not rebuilt: the screen is a plain coloured layout
 * that holds the banner at its bottom.
 */
public class EngineActivity extends Activity implements FeedbackListener {
  /**
   * Root view; the test reaches the banner as this layout's first child.
   */
  private RelativeLayout mLayout;
  /**
   * Null until InitBannerAds runs, which is why every banner handler checks it first.
   */
  private View mBanner;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mLayout = new RelativeLayout(this);
    mLayout.setBackgroundColor(0xFF2E7D32);
    setContentView(mLayout);
    // The test expects CapUtils.GetActivity() to return this activity afterwards.
    CapUtils.InitActivity(this);
    // From here on, events posted on the main thread reach the @Subscribe methods at once, while
    // events from other threads wait for the main looper.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    // Unregistering before super keeps events from reaching an activity that is being torn down.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /** Puts the banner for AD_ID_BANNER, hidden until shown, at the bottom in place of an earlier one. */
  public void InitBannerAds() {
    // Removing the earlier banner first stops repeated calls from stacking banners; removeView
    // does nothing for a view that is not a child.
    mLayout.removeView(mBanner);
    mBanner = AdNetwork.banner(this, AlsavioConfig.AD_ID_BANNER);
    mBanner.setVisibility(View.GONE);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Full width, with the banner's own height, pinned to the bottom edge.
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    mLayout.addView(mBanner, params);
  }

  private boolean adsRemoved() {
    return ((AlsaVioCraftApplication) getApplication()).IsAdsRemoved();
  }

  private void showReward(final String id) {
    // The unlock runs only from the close callback, so it is granted after the ad is dismissed and
    // not when it opens.
    AdNetwork.show(this, AlsavioConfig.AD_ID_REWARD, new Runnable() {
      @Override
      public void run() {
        CapUtils.OnReward(id);
        Log.e(AlsavioConfig.LOG_TAG, AlsavioConfig.ANA_UNLOCK + " " + id);
      }
    });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onActionsEvent(ActionsEvent event) {
    switch (event.getmActionType()) {
      // All three full-ad actions behave the same way: the ad shows only while canShowAd is true
      // and ads have not been removed.
      case ActionsEvent.FULL_EVENT:
      case ActionsEvent.FULL_SAVING_EVENT:
      case ActionsEvent.FULL_INVETORY_EVENT:
        if (AlsaVioCraftApplication.canShowAd && !adsRemoved()) {
          AdNetwork.show(this, AlsavioConfig.AD_ID_FULL, null);
        }
        break;
      case ActionsEvent.SHOW_REWARD_EVENT:
        // The ad point becomes the string id; for example 7 gives "7", which the unlock log line
        // then carries.
        showReward(event.getmAdpoint() + "");
        break;
      case ActionsEvent.EXIT_APP:
        finish();
        break;
      case ActionsEvent.LOG_EVENT:
        Log.e(AlsavioConfig.LOG_TAG, event.getEventData());
        break;
      default:
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShowReward(AlsaVioTicks.ShowReward event) {
    showReward(event.id);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBannerEvent(AlsaVioTicks.BannerEvent event) {
    if (mBanner != null) {
      // The banner needs both a show request and no purchase, so show true after a purchase still
      // gives GONE.
      mBanner.setVisibility(event.show && !adsRemoved() ? View.VISIBLE : View.GONE);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBuyRemoveAds(AlsaVioTicks.BuyRemoveAdsEvent event) {
    // Nothing changes unless the purchase answers paid.
    if (Billing.buy(event.productId)) {
      // apply updates the in-memory preferences at once, so adsRemoved() already sees true on the
      // next event even though the disk write happens later.
      PreferenceManager.getDefaultSharedPreferences(this).edit()
          .putBoolean(AlsavioConfig.K_REMOVEADS, true).apply();
      if (mBanner != null) {
        mBanner.setVisibility(View.GONE);
      }
      CapUtils.OnPurcheSuccess(event.productId);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOpenFeedback(AlsaVioTicks.OpenFeedback event) {
    FeedbackDialog dialog = new FeedbackDialog(this, this);
    dialog.setContentView(R.layout.feedback_dialog);
    dialog.show();
  }

  // The analytics service is not rebuilt: its events go to the log, as CapUtils.log() does.
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRecord(AlsaVioTicks.Record event) {
    Log.e(AlsavioConfig.LOG_TAG, "record " + event.value);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPromote(AlsaVioTicks.PromoteEvent event) {
    Log.e(AlsavioConfig.LOG_TAG, "promote " + event.msg);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onResult(AlsaVioTicks.RResult event) {
    Log.e(AlsavioConfig.LOG_TAG, "result " + event.action + " " + event.num + " " + event.msg);
  }

  @Override
  public void onFeedback(String content) {
    // Empty text logs nothing, so submitting an empty form leaves the log unchanged.
    if (!content.isEmpty()) {
      Log.e(AlsavioConfig.LOG_TAG, "feedback " + content);
    }
  }
}
