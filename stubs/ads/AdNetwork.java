/*
 * Stand-in for the ad network, which is not rebuilt here: a banner is a plain coloured view that
 * names its unit id, and a full-screen or rewarded ad is a plain dialog that names its unit id.
 */
package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdNetwork {
  private static boolean sReady;

  public static void init(Context context) {
    sReady = true;
  }

  public static View banner(Context context, String unitId) {
    TextView view = new TextView(context);
    view.setText("Ad " + unitId);
    view.setTextColor(Color.BLACK);
    view.setBackgroundColor(Color.YELLOW);
    view.setGravity(Gravity.CENTER);
    view.setPadding(0, 24, 0, 24);
    return view;
  }

  /**
   * Shows the ad for unitId and runs onClosed, if given, once it is dismissed. Before init it
   * shows nothing.
   */
  public static void show(Activity activity, String unitId, final Runnable onClosed) {
    if (!sReady) {
      return;
    }
    new AlertDialog.Builder(activity)
        .setMessage("Ad " + unitId)
        .setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            if (onClosed != null) {
              onClosed.run();
            }
          }
        })
        .show();
  }
}
