/*
 * Reads the id and press list from system properties, defaulting to id 0 and no presses, builds
 * and sets up the activity once, then replays the presses on that same activity. The print helper
 * reads the page, step numbers and button states from the views and the counters from
 * statusNonton, so each printed line shows the state left by the press before it.
 */
package com.norroto.drawloveheart;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts webbie in Robolectric as the app would, with the "id" extra from -Did, does each press
 * of -Dpress (next, prev, back) in turn and prints what the screen shows after each. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // A non-numeric -Did makes parseInt throw, so the run stops before the activity is built.
        Intent intent = new Intent().putExtra("id", Integer.parseInt(System.getProperty("id", "0")));
        webbie activity = Robolectric.buildActivity(webbie.class, intent).setup().get();
        print("launch", activity);
        // An empty -Dpress splits into one empty string, which reaches continue, so only the
        // launch line prints.
        for (String press : System.getProperty("press", "").split(",")) {
            if (press.equals("next")) {
                activity.findViewById(R.id.butNext).performClick();
            } else if (press.equals("prev")) {
                activity.findViewById(R.id.butPrev).performClick();
            } else if (press.equals("back")) {
                activity.onBackPressed();
            } else {
                // Unrecognised words print nothing: "next,foo,prev" prints the launch, next and
                // prev lines.
                continue;
            }
            print(press, activity);
        }
    }

    private static void print(String press, webbie activity) {
        WebView webView = activity.findViewById(R.id.activity_main_webview);
        TextView kiri = activity.findViewById(R.id.angka_kiri);
        TextView kanan = activity.findViewById(R.id.angka_kanan);
        // The shadow reports the last URL handed to the WebView, or null if none was loaded;
        // isFinishing is appended only on back lines.
        System.out.println(press + ": " + shadowOf(webView).getLastLoadedUrl()
                + "  step " + kiri.getText() + " of " + kanan.getText()
                + "  prev " + shown(activity.findViewById(R.id.butPrev))
                + "  next " + shown(activity.findViewById(R.id.butNext))
                + "  counter2 " + statusNonton.counter2 + "  counter " + statusNonton.counter
                + (press.equals("back") ? "  finishing " + activity.isFinishing() : ""));
    }

    private static String shown(View button) {
        // INVISIBLE and GONE both report as hidden.
        return button.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
