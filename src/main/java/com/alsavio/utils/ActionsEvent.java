/*
 * Message object posted on EventBus by CapUtils. It carries the activity that raised it, an action
 * code from the constants below, and optionally an ad point, a container layout or a text payload.
 * The constructor used decides which optional field is filled, and the others keep their defaults
 * of 0, null and the empty string. Only eventData can change after construction.
 */
package com.alsavio.utils;

import android.app.Activity;
import android.widget.RelativeLayout;

public class ActionsEvent {


  /**
   * Action codes are read back through getmActionType and compared by number, so each code must
   * stay distinct.
   */
  public final static int SPLASH_SHOW_EVENT = 0;
  public final static int SPLASH_HIDE_EVENT = 1;
  public final static int GAME_ACTIVITY_SHOW_EVENT = 2;
  public final static int GAME_ACTIVITY_HIDE_EVENT = 3;
  public final static int FULL_EVENT = 4;
  public final static int FULL_INVETORY_EVENT = 5;
  public final static int FULL_SAVING_EVENT = 6;
  public final static int SHOW_BANNER_EVENT = 7;
  public final static int HIDE_BANNER_EVENT = 8;
  public final static int EXIT_APP = 9;
  public final static int SHOW_REWARD_EVENT = 10;
  public final static int LOG_EVENT = 11;
  public final static int INIT_ALL_EVENT = 12;
  private Activity mActivity;
  private int mActionType;
  private int mAdpoint;
  private RelativeLayout mContainer;
  /**
   * Starts empty rather than null, so readers need no null check unless the String constructor or
   * setEventData passes null.
   */
  private String eventData = "";

  public String getEventData() {
    return eventData;
  }

  public void setEventData(String eventData) {
    this.eventData = eventData;
  }

  public Activity getmActivity() {
    return mActivity;
  }

  public int getmActionType() {
    return mActionType;
  }

  public int getmAdpoint() {
    return mAdpoint;
  }

  public RelativeLayout getmContainer() {
    return mContainer;
  }

  /**
   * CapUtils.reward uses this constructor and stores its first argument here as the ad point.
   */
  public ActionsEvent(Activity mActivity, int mActionType, int mAdpoint) {
    this.mActivity = mActivity;
    this.mActionType = mActionType;
    this.mAdpoint = mAdpoint;
  }

  public ActionsEvent(Activity mActivity, int mActionType, RelativeLayout mContainer) {
    this.mActivity = mActivity;
    this.mActionType = mActionType;
    this.mContainer = mContainer;
  }

  public ActionsEvent(Activity mActivity, int mActionType) {
    this.mActivity = mActivity;
    this.mActionType = mActionType;
  }

  /**
   * CapUtils.LogEvent uses this constructor with LOG_EVENT, passing the log detail as the payload.
   */
  public ActionsEvent(Activity mActivity, int mActionType, String data) {
    this.mActivity = mActivity;
    this.mActionType = mActionType;
    this.eventData = data;
  }
}
