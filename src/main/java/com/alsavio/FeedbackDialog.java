/*
 * Shows a borderless, dimmed dialog that collects free-text feedback. The caller passes a layout
 * id to setContentView, which inflates it and wires the cancel and submit buttons to onClick.
 * Submit closes the dialog and hands the typed text to the FeedbackListener given at construction,
 * while cancel only closes it.
 */
package com.alsavio;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import mini.zoo.crafting.exploration.creative.survival.R;

public class FeedbackDialog extends Dialog implements View.OnClickListener {

  protected Context context;
  FeedbackListener mFeedbackListener;
  private View realView;

  @Override
  public void setContentView(int layoutResID) {
    // Inflating here lets bindListener find the buttons before the view is attached. The layout
    // must contain feedback_cancel and feedback_submit, or the lookups return null and setting the
    // listeners throws.
    realView = View.inflate(context, layoutResID, null);
    bindListener();
    setContentView(realView);
  }

  private void bindListener() {
    realView.findViewById(R.id.feedback_cancel).setOnClickListener(this);
    realView.findViewById(R.id.feedback_submit).setOnClickListener(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  public FeedbackDialog(Context context, FeedbackListener listener) {
    super(context);
    this.context = context;
    this.mFeedbackListener = listener;
    setDialogTheme();
  }

  private void setDialogTheme() {
    // This must run before any content view is set, which holds because the constructor calls it
    // before a caller can reach setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(
        new ColorDrawable(Color.TRANSPARENT));
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.feedback_cancel) {
      this.dismiss();
    } else if (v.getId() == R.id.feedback_submit) {
      this.dismiss();
      if (mFeedbackListener != null) {
        // Concatenating with "" turns the Editable into a String, so an empty field yields an
        // empty string; with a null listener the text is never read.
        String content = "" + ((EditText) findViewById(R.id.feedback_content)).getText();
        mFeedbackListener.onFeedback(content);
      }

    }
  }
}
