/*
 * Callback that receives the submitted text from FeedbackDialog's submit button.
 */
package com.alsavio;

public interface FeedbackListener {
  void onFeedback(String content);
}
