/*
 * Stand-in for the game engine, which is not rebuilt here: starts the app under Robolectric, calls
 * CapUtils's methods by name as -Dcalls="name arg; name" gives them, then prints what the screen shows.
 */
package crc64da6839f08fe39125;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.measurement.CapUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EngineStandIn {

  @Test
  public void run() throws Exception {
    // Sends Log output to standard output so that the calls' log lines appear among the printed
    // results.
    ShadowLog.stream = System.out;
    EngineActivity activity = Robolectric.buildActivity(EngineActivity.class).setup().get();
    // Calls are separated by semicolons; with no property the only word is empty, which matches no
    // method, so only the screen is reported.
    for (String call : System.getProperty("calls", "").split(";")) {
      String[] words = call.trim().split("\\s+");
      for (Method method : CapUtils.class.getMethods()) {
        // Matches by name and argument count only and does not stop at the first match, so every
        // overload with that count runs; for example, "reward 4 1" picks the two-argument reward.
        if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1) {
          Class<?>[] types = method.getParameterTypes();
          Object[] args = new Object[types.length];
          for (int i = 0; i < args.length; i++) {
            String word = words[i + 1];
            // int and long parameters are parsed from the word, and every other type gets the word
            // as a String.
            args[i] = types[i] == int.class ? Integer.valueOf(word)
                : types[i] == long.class ? (Object) Long.valueOf(word) : word;
          }
          // A null receiver suits static methods only; naming an instance method such as toString
          // would throw here.
          Object result = method.invoke(null, args);
          // Idling runs work queued on the main looper before the result is printed.
          shadowOf(Looper.getMainLooper()).idle();
          // A void method prints null as its result.
          System.out.println("call " + call.trim() + " -> " + result);
        }
      }
    }
    System.out.println("screen shows: " + texts(activity.getWindow().getDecorView()));
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("dialog on top: " + texts(dialog.getWindow().getDecorView()));
    }
    // Only the first started intent is reported; for a share it is a chooser whose EXTRA_INTENT
    // holds the send intent and its text.
    Intent started = shadowOf(activity).getNextStartedActivity();
    if (started != null) {
      Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
      System.out.println("started: " + started + (inner == null ? ""
          : " of " + inner + " text " + inner.getStringExtra(Intent.EXTRA_TEXT)));
    }
    System.out.println("finishing: " + activity.isFinishing());
  }

  /**
   * Walks depth-first in child order; a view that is not VISIBLE hides its whole subtree, so a
   * GONE banner adds nothing.
   */
  private static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    if (view.getVisibility() != View.VISIBLE) {
      return texts;
    }
    if (view instanceof TextView) {
      texts.add(((TextView) view).getText() + "");
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return texts;
  }
}
