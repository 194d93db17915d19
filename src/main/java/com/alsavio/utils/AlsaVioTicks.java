/*
 * Plain immutable event holders: each final field is set once in its constructor and read by
 * EngineActivity's @Subscribe methods, which EventBus picks by the event's class alone.
 * OpenFeedback carries no data, because its type alone is enough to select the handler that opens
 * the dialog.
 */
package com.alsavio.utils;

/**
 * The events CapUtils posts on the EventBus besides ActionsEvent. Each keeps its values in fields
 * that the receiver reads.
 */
public class AlsaVioTicks {

  /**
   * EngineActivity logs the three fields in the order action, num, msg, so callbackResult("buy",
   * "2", "ok") ends as the line "result buy 2 ok".
   */
  public static class RResult {
    public final String action;
    public final String num;
    public final String msg;

    public RResult(String action, String num, String msg) {
      this.action = action;
      this.num = num;
      this.msg = msg;
    }
  }

  public static class OpenFeedback {
  }

  public static class PromoteEvent {
    public final String msg;

    public PromoteEvent(String msg) {
      this.msg = msg;
    }
  }

  public static class ShowReward {
    public final String id;

    public ShowReward(String id) {
      this.id = id;
    }
  }

  public static class BannerEvent {
    public final boolean show;

    public BannerEvent(boolean show) {
      this.show = show;
    }
  }

  public static class BuyRemoveAdsEvent {
    public final String productId;

    public BuyRemoveAdsEvent(String productId) {
      this.productId = productId;
    }
  }

  public static class Record {
    public final boolean value;

    public Record(boolean value) {
      this.value = value;
    }
  }
}
