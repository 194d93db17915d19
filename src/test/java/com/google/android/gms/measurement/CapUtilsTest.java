/*
 * Drives CapUtils's static entry points against a real EngineActivity under Robolectric and checks
 * what results: ad dialogs and their messages, banner visibility, log lines under LOG_TAG, started
 * intents and whether the activity finishes. Each test gets a fresh activity from setUp. tearDown
 * destroys it and undoes the static pause and payment state that a test can leave behind. An ad
 * appears here as a dialog whose message is "Ad " plus the unit id, which is how the tests tell
 * which id reached which call.
 */
package com.google.android.gms.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import billing.Billing;

import com.alsavio.AlsavioConfig;

import crc6463fddf61e3fa7548.AlsaVioCraftApplication;
import crc64da6839f08fe39125.EngineActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mini.zoo.crafting.exploration.creative.survival.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CapUtilsTest {
  private ActivityController<EngineActivity> controller;
  private EngineActivity activity;

  @Before
  public void setUp() {
    // setup() runs create, start, resume and visible, so onCreate has registered on EventBus and
    // handed the activity to CapUtils before any test body runs.
    controller = Robolectric.buildActivity(EngineActivity.class).setup();
    activity = controller.get();
  }

  @After
  public void tearDown() throws Exception {
    // Destroying unregisters the activity from EventBus; resume and setPaid(false) then clear
    // static state, a pause or a payment, that would otherwise carry into the next test.
    controller.destroy();
    CapUtils.resume();
    setPaid(false);
  }

  /**
   * Billing's paid flag is private and has no setter, so reflection flips it to make buy answer
   * paid.
   */
  private static void setPaid(boolean paid) throws Exception {
    Field field = Billing.class.getDeclaredField("sPaid");
    field.setAccessible(true);
    field.set(null, paid);
  }

  /**
   * Collects only messages under LOG_TAG, in the order they were logged, so lines from other tags
   * never disturb the list comparisons.
   */
  private static List<String> logs() {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AlsavioConfig.LOG_TAG)) {
      messages.add(item.msg);
    }
    return messages;
  }

  /**
   * Depends on the layout: the content frame's first child is EngineActivity's root layout, and
   * that layout's first child is the banner added by InitBannerAds.
   */
  private View banner() {
    ViewGroup content = activity.findViewById(android.R.id.content);
    return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
  }

  /**
   * Null when no alert was ever shown or the latest one is dismissed; appending "" turns the
   * CharSequence message into a String for assertEquals.
   */
  private static String adShown() {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage() + "" : null;
  }

  /**
   * Idling the main looper runs work queued by the dismissal, such as the dismiss listener, so a
   * reward callback has run by the time this returns.
   */
  private static void closeAd() {
    ShadowAlertDialog.getLatestAlertDialog().dismiss();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void appStartsAndChecksItsSignature() throws Exception {
    assertTrue(activity.getApplication() instanceof AlsaVioCraftApplication);
    assertSame(activity, CapUtils.GetActivity());
    PackageManager pm = activity.getPackageManager();
    PackageInfo info = pm.getPackageInfo(activity.getPackageName(), 0);
    // A package info with a known signature gives check() something to read; the expected value is
    // that signature's hashCode, which matches sigHash's first-signature rule.
    Signature signature = new Signature("30820122");
    info.signatures = new Signature[] {signature};
    shadowOf(pm).installPackage(info);
    assertEquals(signature.hashCode(), CapUtils.check());
  }

  @Test
  public void bannerShowsAndHides() {
    // The ids map by position: the test expects the first on the banner, the third on full-screen
    // ads and the fourth on rewarded ads.
    CapUtils.InitIds("b1", "r1", "f1", "w1");
    // The banner stays hidden until a show request arrives.
    assertEquals(View.GONE, banner().getVisibility());
    CapUtils.bannerOperator("show");
    assertEquals(View.VISIBLE, banner().getVisibility());
    assertEquals("Ad b1", ((TextView) banner()).getText() + "");
    CapUtils.bannerOperator("hide");
    assertEquals(View.GONE, banner().getVisibility());
  }

  @Test
  public void fullAdShowsAfterInitIdsButNotWhilePaused() {
    CapUtils.InitIds("b2", "r2", "f2", "w2");
    CapUtils.full();
    assertEquals("Ad f2", adShown());
    closeAd();
    // After pause, fullsaving shows no dialog, whereas full showed one before the pause.
    CapUtils.pause();
    CapUtils.fullsaving();
    assertNull(adShown());
  }

  @Test
  public void rewardIsGrantedWhenTheAdCloses() {
    CapUtils.InitIds("b3", "r3", "f3", "w3");
    CapUtils.unlockblock(7);
    assertEquals("Ad w3", adShown());
    // Nothing is logged while the ad is still open, because the unlock is granted only from the
    // dismiss callback.
    assertTrue(logs().isEmpty());
    closeAd();
    // reward's first argument becomes the logged id, as the expected " 4" shows; the second
    // argument does not appear in the log.
    CapUtils.reward(4, 1);
    closeAd();
    assertEquals(Arrays.asList(AlsavioConfig.ANA_UNLOCK + " 7", AlsavioConfig.ANA_UNLOCK + " 4"), logs());
  }

  @Test
  public void removeadsOnlyWhenPaidThenAdsStop() throws Exception {
    CapUtils.InitIds("b4", "r4", "f4", "w4");
    // While Billing answers unpaid, removeads leaves the ads-removed state false.
    CapUtils.removeads();
    assertFalse(CapUtils.isadsremoved());
    setPaid(true);
    CapUtils.removeads();
    assertTrue(CapUtils.isadsremoved());
    // Once ads are removed, both a full-screen ad and a banner show request are suppressed.
    CapUtils.full();
    CapUtils.bannerOperator("show");
    assertNull(adShown());
    assertEquals(View.GONE, banner().getVisibility());
  }

  @Test
  public void exitFinishesTheActivity() {
    CapUtils.exit();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void setIbparamsFinishesOnlyOnMismatch() {
    // The activity finishes unless both arguments equal the configured pair; changing only the
    // first is enough to finish it.
    CapUtils.setIbparams(AlsavioConfig.IAP_KEYS, AlsavioConfig.IAP_GIFT);
    assertFalse(activity.isFinishing());
    CapUtils.setIbparams("other", AlsavioConfig.IAP_GIFT);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void analyticsEventsReachTheLog() {
    CapUtils.LogEvent("level_done");
    // The expected lines follow EngineActivity's formats: god() ends as "record true" and
    // promote() as "promote " with an empty message.
    CapUtils.god();
    CapUtils.promote();
    CapUtils.callbackResult("buy", "2", "ok");
    assertEquals(Arrays.asList("level_done", "record true", "promote ", "result buy 2 ok"), logs());
  }

  @Test
  public void shareAndRateStartTheirIntents() {
    CapUtils.share();
    // The started intent is a chooser, and the send intent sits in its EXTRA_INTENT.
    Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
        send.getStringExtra(Intent.EXTRA_TEXT));
    CapUtils.rate();
    // Robolectric records the started intent without raising ActivityNotFoundException, so the
    // market link is seen and not the web fallback.
    assertEquals("market://details?id=" + activity.getPackageName(),
        shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void adtimeStaysWithin130To179() {
    // Repeated calls would catch any value that varies from call to call and falls outside 130 to
    // 179, which a single call could miss.
    for (int i = 0; i < 500; i++) {
      int time = CapUtils.adtime();
      assertTrue(time >= 130 && time <= 179);
    }
  }

  /**
   * ShadowDialog tracks every dialog shown, so this returns the FeedbackDialog that onOpenFeedback
   * opened.
   */
  private static Dialog openFeedback() {
    CapUtils.openfeedback();
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void feedbackSendsTypedTextOnly() {
    Dialog dialog = openFeedback();
    ((EditText) dialog.findViewById(R.id.feedback_content)).setText("more animals");
    dialog.findViewById(R.id.feedback_submit).performClick();
    // Submitting closes the dialog and logs "feedback " followed by the typed text.
    assertFalse(dialog.isShowing());
    assertEquals(Arrays.asList("feedback more animals"), logs());
    // Submitting empty text adds no line, since onFeedback skips empty content, and cancel adds
    // none either, so the count stays at one.
    openFeedback().findViewById(R.id.feedback_submit).performClick();
    dialog = openFeedback();
    dialog.findViewById(R.id.feedback_cancel).performClick();
    assertFalse(dialog.isShowing());
    assertEquals(1, logs().size());
  }
}
