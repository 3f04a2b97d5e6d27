/*
 * Checks webbie under Robolectric: the page and step numbers shown for each drawing sequence, next
 * and prev navigation, how back and navigation presses move the shared statusNonton counters, and
 * when the interstitial ad is ready. Each test builds a fresh activity from zeroed counters and
 * reads results through the views, the WebView shadow and the ad's isReady. Timed ad reloads are
 * run by moving the main looper's clock forward.
 */
package com.norroto.drawloveheart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebbieTest {

    @Before
    public void resetSharedState() {
        // The fields are static, so without this reset the counters left by one test would change
        // the ad and back behaviour expected by the next.
        statusNonton.posisi = 0;
        statusNonton.counter = 0;
        statusNonton.counter2 = 0;
        statusNonton.kembali = 0;
    }

    private static webbie launch(int id) {
        return Robolectric.buildActivity(webbie.class, new Intent().putExtra("id", id)).setup().get();
    }

    private static String url(webbie activity) {
        WebView webView = activity.findViewById(R.id.activity_main_webview);
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static String text(webbie activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(webbie activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Runs every main-looper task that falls due within the given time, so a delayed reload can be
     * checked just before and exactly at its due time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launchShowsFirstStepOfChosenSequence() {
        webbie activity = launch(3);
        assertEquals("file:///android_asset/draw4_1.html", url(activity));
        assertEquals("9", text(activity, R.id.angka_kanan));
        assertEquals("1", text(activity, R.id.angka_kiri));
        assertFalse(shown(activity, R.id.butPrev));
        assertTrue(shown(activity, R.id.butNext));
    }

    @Test
    public void stepsThroughEverySequenceToAnAssetPageEachStep() throws IOException {
        // Ids 0 to 19 map to asset pages draw1_* to draw20_*, and the step count each time comes
        // from the angka_kanan text.
        for (int id = 0; id < 20; id++) {
            webbie activity = launch(id);
            int last = Integer.parseInt(text(activity, R.id.angka_kanan));
            for (int step = 1; step <= last; step++) {
                String page = "draw" + (id + 1) + "_" + step + ".html";
                assertEquals("file:///android_asset/" + page, url(activity));
                // open throws IOException when the asset does not exist, which fails the test for
                // a page name that has no file.
                activity.getAssets().open(page).close();
                assertEquals(String.valueOf(step), text(activity, R.id.angka_kiri));
                assertEquals(step > 1, shown(activity, R.id.butPrev));
                assertEquals(step < last, shown(activity, R.id.butNext));
                if (step < last) {
                    activity.findViewById(R.id.butNext).performClick();
                }
            }
            // Pressing prev last - 1 times should bring step last back to step 1, where prev is
            // hidden again.
            for (int step = last; step > 1; step--) {
                activity.findViewById(R.id.butPrev).performClick();
            }
            assertEquals("file:///android_asset/draw" + (id + 1) + "_1.html", url(activity));
            assertFalse(shown(activity, R.id.butPrev));
            assertTrue(shown(activity, R.id.butNext));
        }
    }

    @Test
    public void unknownIdLoadsNoPage() {
        // Id 25 is outside 0 to 19; no page is loaded and the step total stays empty.
        webbie activity = launch(25);
        assertNull(url(activity));
        assertEquals("", text(activity, R.id.angka_kanan));
    }

    @Test
    public void fifthNavigationPressShowsReadyInterstitial() {
        webbie activity = launch(0);
        for (int i = 0; i < 4; i++) {
            activity.findViewById(R.id.butNext).performClick();
        }
        // Four nexts and one prev are five navigation presses from zero. The test expects counter2
        // back at 0, counter at -1 and an interstitial ready.
        activity.findViewById(R.id.butPrev).performClick();
        assertEquals(0, statusNonton.counter2);
        assertEquals(-1, statusNonton.counter);
        assertTrue(activity.interstitialAd.isReady());

        // With counter at 3, back is expected to leave the ad not ready. With counter2 set to 4,
        // one next is expected to give 5.
        statusNonton.counter = 3;
        activity.onBackPressed();
        assertFalse(activity.interstitialAd.isReady());
        statusNonton.counter2 = 4;
        activity.findViewById(R.id.butNext).performClick();
        assertEquals(5, statusNonton.counter2);
    }

    @Test
    public void backFinishesAndSettlesCounters() {
        webbie activity = launch(0);
        statusNonton.counter = 3;
        statusNonton.counter2 = 3;
        // From counter 3 and counter2 3, back finishes the screen, sets kembali to 1, counter to 0
        // and counter2 to 1.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(1, statusNonton.kembali);
        assertEquals(0, statusNonton.counter);
        assertEquals(1, statusNonton.counter2);

        activity = launch(0);
        statusNonton.counter = -2;
        statusNonton.counter2 = 2;
        // From counter -2 and counter2 2, back zeroes counter, leaves counter2 at 2 and the ad
        // stays ready.
        activity.onBackPressed();
        assertTrue(activity.interstitialAd.isReady());
        assertEquals(0, statusNonton.counter);
        assertEquals(2, statusNonton.counter2);
    }

    @Test
    public void interstitialCallbacksReload() {
        webbie activity = launch(0);
        statusNonton.counter = 3;
        activity.onBackPressed();
        // A first load failure is expected to reload after exactly 2000 ms and then leave
        // retryAttempt at 0.
        activity.onAdLoadFailed("YOUR_AD_UNIT_ID", null);
        idle(1999);
        assertFalse(activity.interstitialAd.isReady());
        idle(1);
        assertTrue(activity.interstitialAd.isReady());
        assertEquals(0, activity.retryAttempt);

        statusNonton.counter = 3;
        activity.onBackPressed();
        activity.retryAttempt = 6;
        // With retryAttempt preset to 6, the reload is expected only after 64000 ms.
        activity.onAdLoadFailed("YOUR_AD_UNIT_ID", null);
        idle(63999);
        assertFalse(activity.interstitialAd.isReady());
        idle(1);
        assertTrue(activity.interstitialAd.isReady());

        statusNonton.counter = 3;
        activity.onBackPressed();
        // A display failure is expected to reload at once, with no looper time passing.
        activity.onAdDisplayFailed(null, null);
        assertTrue(activity.interstitialAd.isReady());
    }

    @Test
    public void pendingRetryIsDroppedWhenScreenIsDestroyed() {
        ActivityController<webbie> controller =
                Robolectric.buildActivity(webbie.class, new Intent().putExtra("id", 0)).setup();
        webbie activity = controller.get();
        statusNonton.counter = 3;
        activity.onBackPressed();
        activity.onAdLoadFailed("YOUR_AD_UNIT_ID", null);
        // Destroying the activity is expected to drop the reload scheduled by the failure, so the
        // ad is still not ready after the 2000 ms that would otherwise reload it.
        controller.destroy();
        idle(2000);
        assertFalse(activity.interstitialAd.isReady());
    }
}
