/*
 * Runs one step-by-step drawing guide, one bundled HTML page per step shown in a WebView. The page
 * is chosen from the sequence index in the launching intent and the step number held in
 * statusNonton.posisi. onCreate starts a banner and an interstitial ad, wires Next and Prev to
 * change posisi and refresh the left label, then calls showFirstStep. showFirstStep resets to step
 * 1 and writes the step total; showStep loads the current page and sets button visibility. The
 * statusNonton counters decide when an interstitial is shown from button presses and back
 * navigation, and kembali tells onAdHidden whether to preload another ad. Failed loads are retried
 * with growing delays through a Handler that onDestroy clears.
 */
package com.norroto.drawloveheart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Shows one drawing sequence chosen by the "id" extra (0..19), one HTML asset page per step.
 * The step number is kept in the shared statusNonton.posisi. This activity also serves as the
 * listener for its own interstitial ad.
 */
public class webbie extends AppCompatActivity implements MaxAdListener {

    /**
     * Index of the drawing sequence, 0..19. It selects the asset file prefix drawN, where
     * N = sequence + 1.
     */
    public int sequence;
    /**
     * Created in onCreate with this activity as both context and listener. Every show, reload and
     * retry path goes through this one instance, so it must be assigned before any button press or
     * ad callback can run.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Number of failed interstitial loads in a row. onAdLoaded sets it back to 0, and
     * onAdLoadFailed raises it and uses it as the backoff exponent. The field itself is not
     * capped, but the delay formula caps the exponent at 6.
     */
    public int retryAttempt;
    /** Posts the delayed interstitial retries; onDestroy drops any still pending. */
    private final Handler retryHandler = new Handler();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in a set order: window flags, layout, ads, button listeners, then reading
        // the intent.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_webbie);
        /*----------AppLovin------------*/
        MaxAdView adView = findViewById( R.id.MaxAdView );
        // The banner loads independently of the interstitial, and its outcome is not observed
        // anywhere in this class.
        adView.loadAd();
        // A value of 0 means the user has not pressed back on this screen. onAdHidden reloads the
        // interstitial only while kembali is 0, and onBackPressed sets it to 1.
        statusNonton.kembali = 0;
        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", this );
        // Set this object as the ad listener, and load the first ad
        interstitialAd.setListener(this);
        // This is the first interstitial load. Success resets retryAttempt in onAdLoaded; failure
        // goes to onAdLoadFailed, which schedules a delayed retry.
        interstitialAd.loadAd();
        // End AppLovin
        Button next = findViewById(R.id.butNext);
        Button prev = findViewById(R.id.butPrev);
        // Next handler. Next is hidden on the last step by showStep, so in normal use posisi never
        // goes past the sequence's step count.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // counter2 counts presses of Next and Prev together. It is reset to 0 only inside
                // showInterstitial2 when an ad is actually shown. If no ad is ready, every later
                // press at 5 or more tries again. For example, counts 1 to 4 do nothing, and count
                // 5 shows an ad if one is loaded.
                statusNonton.counter2++;
                // posisi is changed before showStep runs, as showStep loads the page for the new
                // position and updates which buttons are visible.
                statusNonton.posisi++;
                // The label is looked up on each click rather than cached. It shows the raw posisi
                // value, which is the 1-based step number.
                TextView angkaKiri = findViewById(R.id.angka_kiri);
                // The position label is updated before showStep. showStep does not touch it.
                angkaKiri.setText(String.valueOf(statusNonton.posisi));
                // The ad check runs before showStep in the same click. The new step page is
                // therefore requested whether or not an ad is shown.
                if (statusNonton.counter2 >= 5){
                    showInterstitial2();
                }
                showStep();
            }
        });
        // Prev handler. It mirrors Next, so stepping backwards also counts toward the counter2
        // threshold for an interstitial.
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same counter2 as in the Next handler. For example, three Next
                // presses followed by two Prev presses reach 5 and trigger an ad attempt.
                statusNonton.counter2++;
                // posisi is never checked here. showStep hides Prev at step 1, so normal use keeps
                // posisi at 1 or more.
                statusNonton.posisi--;
                TextView angkaKiri = findViewById(R.id.angka_kiri);
                angkaKiri.setText(String.valueOf(statusNonton.posisi));
                // This uses the same threshold of 5 as the Next handler. A press is counted before
                // the check, so the fifth press is the first one that can show an ad.
                if (statusNonton.counter2 >= 5){
                    showInterstitial2();
                }
                showStep();
            }
        });
        // The extras carry the sequence index under the key "id".
        Intent intent = getIntent();
        sequence = 0;
        // If the intent has no extras bundle at all, requireNonNull throws NullPointerException
        // and onCreate fails. If the bundle lacks "id", getInt returns 0, which selects the first
        // sequence.
        sequence = Objects.requireNonNull(intent.getExtras()).getInt("id");
        // showFirstStep sets posisi to 1 and loads the first page. It runs after sequence is read
        // because it branches on sequence.
        showFirstStep();
    }
    /*--- Start Applovin */

    public void showInterstitial() {
        // Check if ad is ready
        if ( interstitialAd.isReady() )
        {
            // Called from onBackPressed once counter reaches 3. showAd displays the loaded
            // interstitial, and the listener callbacks on this activity follow.
            interstitialAd.showAd();
            // counter is reset only when an ad is actually shown. This keeps the threshold check
            // in onBackPressed true until a show succeeds.
            statusNonton.counter = 0;
        }
        else
        {
            // No ad is ready, so counter is left unchanged. The next back press with counter at 3
            // or more tries again.
            Log.d("TAG", "The interstitial wasn't loaded yet." );
        }
    }

    /**
     * Called from the Next and Prev handlers once counter2 reaches 5. It differs from
     * showInterstitial in which counters it changes on a successful show.
     */
    public void showInterstitial2() {
        // Check if ad is ready
        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd();
            // Resetting counter2 to 0 means another five button presses are needed before the next
            // attempt.
            statusNonton.counter2 = 0;
            // Each button-triggered ad lowers counter by one. For example, counter 3 becomes 2, so
            // that back press no longer reaches the threshold of 3. counter can go below 0 here,
            // and onBackPressed raises any negative value back to 0.
            statusNonton.counter--;
        }
        else
        {
            Log.d("TAG", "The interstitial wasn't loaded yet." );
        }
    }

    /*---- Applovin Stop   */
    @SuppressLint("SetJavaScriptEnabled")
    public void showFirstStep(){
        // Sets up the WebView and loads step 1 of the chosen sequence. It also writes that
        // sequence's step total to the right-hand label.
        WebView webView = findViewById(R.id.activity_main_webview);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is turned on for the bundled step pages. Pinch zoom is enabled while the
        // on-screen zoom buttons stay hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // posisi is reset to 1 here whatever value it held before, so every visit starts from the
        // first page.
        statusNonton.posisi = 1;
        Button prev = findViewById(R.id.butPrev);
        // Only Prev is set here. Next keeps its layout visibility until showStep first runs.
        prev.setVisibility(View.GONE);
        // For a sequence outside 0..19, no page is loaded and the total label keeps its layout
        // text.
        if (sequence == 0){
            webView.loadUrl("file:///android_asset/draw1_1.html");
            // Only the right-hand total label is written here. The left-hand label keeps its
            // layout text until the first Next or Prev press writes posisi into it.
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            // Each total written here equals the last step that showStep handles for the same
            // sequence. For sequence 0 this is 9, matching draw1_1 through draw1_9 and Next being
            // hidden at posisi 9.
            angkaKanan.setText("9");
        }else if (sequence == 1){
            webView.loadUrl("file:///android_asset/draw2_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            angkaKanan.setText("7");
        }else if (sequence == 2){
            webView.loadUrl("file:///android_asset/draw3_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            angkaKanan.setText("7");
        }else if (sequence == 3){
            webView.loadUrl("file:///android_asset/draw4_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            angkaKanan.setText("9");
        }else if (sequence == 4){
            webView.loadUrl("file:///android_asset/draw5_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            // Sequence 4 has 8 steps. showStep case 4 loads pages draw5_1 to draw5_8 and hides
            // Next at posisi 8.
            angkaKanan.setText("8");
        }else if (sequence == 5){
            webView.loadUrl("file:///android_asset/draw6_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            angkaKanan.setText("7");
        }else if (sequence == 6){
            webView.loadUrl("file:///android_asset/draw7_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            angkaKanan.setText("7");
        }else if (sequence == 7){
            webView.loadUrl("file:///android_asset/draw8_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            angkaKanan.setText("7");
        }else if (sequence == 8){
            webView.loadUrl("file:///android_asset/draw9_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            angkaKanan.setText("9");
        }else if (sequence == 9){
            webView.loadUrl("file:///android_asset/draw10_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            angkaKanan.setText("7");
        }else if (sequence == 10){
            webView.loadUrl("file:///android_asset/draw11_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            angkaKanan.setText("7");
        }else if (sequence == 11){
            webView.loadUrl("file:///android_asset/draw12_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            // Sequence 11 has 5 steps, matching case 11 in showStep, which hides Next at posisi 5.
            angkaKanan.setText("5");
        }else if (sequence == 12){
            webView.loadUrl("file:///android_asset/draw13_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            angkaKanan.setText("10");
        }else if (sequence == 13){
            webView.loadUrl("file:///android_asset/draw14_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            angkaKanan.setText("5");
        }else if (sequence == 14){
            webView.loadUrl("file:///android_asset/draw15_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            // At 4 steps, sequence 14 is the shortest of the twenty. Case 14 in showStep hides
            // Next at posisi 4.
            angkaKanan.setText("4");
        }else if (sequence == 15){
            webView.loadUrl("file:///android_asset/draw16_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            angkaKanan.setText("9");
        }else if (sequence == 16){
            webView.loadUrl("file:///android_asset/draw17_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            angkaKanan.setText("10");
        }else if (sequence == 17){
            webView.loadUrl("file:///android_asset/draw18_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            angkaKanan.setText("7");
        }else if (sequence == 18){
            webView.loadUrl("file:///android_asset/draw19_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            // Sequence 18 has 8 steps, matching the last page draw19_8 in showStep.
            angkaKanan.setText("8");
        }else if (sequence == 19){
            webView.loadUrl("file:///android_asset/draw20_1.html");
            TextView angkaKanan = findViewById(R.id.angka_kanan);
            // If a sequence's step count is changed, this label, the page chain and the Next
            // cutoff in showStep must all change together.
            angkaKanan.setText("11");
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    public void showStep()
    {
        // Loads the page for the current sequence and posisi, then shows or hides Prev and Next.
        // Every case follows one pattern: the page is draw{sequence+1}_{posisi}.html. Prev is
        // hidden at step 1 and Next at the last step. For example, sequence 2 at posisi 3 loads
        // draw3_3.html with both buttons visible.
        WebView webView = findViewById(R.id.activity_main_webview);
        WebSettings webSettings = webView.getSettings();
        // The settings are applied again on every step, with the values that showFirstStep set.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        Button next = findViewById(R.id.butNext);
        Button prev = findViewById(R.id.butPrev);
        // A sequence outside 0..19 matches no case, so no page loads and the buttons keep their
        // current visibility. Inside a case, a posisi outside the page chain loads nothing, but
        // the visibility checks below still run.
        switch (sequence) {
            case 0:
                // Each step of sequence 0 maps to its own page, draw1_1 through draw1_9.
                if (statusNonton.posisi == 1) {
                    webView.loadUrl("file:///android_asset/draw1_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw1_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw1_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw1_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw1_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw1_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw1_7.html");
                } else if (statusNonton.posisi == 8) {
                    webView.loadUrl("file:///android_asset/draw1_8.html");
                } else if (statusNonton.posisi == 9) {
                    webView.loadUrl("file:///android_asset/draw1_9.html");
                }
                // Hiding Prev on step 1 is what keeps the Prev handler from lowering posisi below
                // 1.
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                // The step count for this sequence is 9. Hiding Next here stops posisi from going
                // past the last page.
                if (statusNonton.posisi == 9){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // Sequence 1 has 7 pages. Next is hidden at posisi 7, which matches the "7" in
                // showFirstStep.
                if (statusNonton.posisi == 1) {
                    webView.loadUrl("file:///android_asset/draw2_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw2_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw2_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw2_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw2_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw2_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw2_7.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 7){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // Sequence 2 also has 7 steps.
                if (statusNonton.posisi == 1) {
                    webView.loadUrl("file:///android_asset/draw3_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw3_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw3_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw3_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw3_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw3_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw3_7.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 7){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // Sequence 3 has 9 steps, like sequence 0.
                if (statusNonton.posisi == 1) {
                    webView.loadUrl("file:///android_asset/draw4_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw4_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw4_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw4_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw4_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw4_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw4_7.html");
                } else if (statusNonton.posisi == 8) {
                    webView.loadUrl("file:///android_asset/draw4_8.html");
                } else if (statusNonton.posisi == 9) {
                    webView.loadUrl("file:///android_asset/draw4_9.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 9){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                // Sequence 4 runs through 8 pages.
                if (statusNonton.posisi == 1) {
                    webView.loadUrl("file:///android_asset/draw5_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw5_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw5_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw5_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw5_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw5_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw5_7.html");
                } else if (statusNonton.posisi == 8) {
                    webView.loadUrl("file:///android_asset/draw5_8.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 8){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                // Sequence 5 has 7 steps.
                if (statusNonton.posisi == 1) {
                    webView.loadUrl("file:///android_asset/draw6_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw6_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw6_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw6_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw6_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw6_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw6_7.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 7){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                // Sequence 6 has 7 steps.
                if (statusNonton.posisi == 1) {
                    webView.loadUrl("file:///android_asset/draw7_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw7_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw7_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw7_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw7_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw7_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw7_7.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 7){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                if (statusNonton.posisi == 1) {
                    // Sequence 7 has 7 steps.
                    webView.loadUrl("file:///android_asset/draw8_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw8_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw8_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw8_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw8_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw8_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw8_7.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 7){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                if (statusNonton.posisi == 1) {
                    // Sequence 8 has 9 steps.
                    webView.loadUrl("file:///android_asset/draw9_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw9_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw9_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw9_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw9_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw9_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw9_7.html");
                } else if (statusNonton.posisi == 8) {
                    webView.loadUrl("file:///android_asset/draw9_8.html");
                } else if (statusNonton.posisi == 9) {
                    webView.loadUrl("file:///android_asset/draw9_9.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 9){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 9:
                if (statusNonton.posisi == 1) {
                    // The page prefix here is draw10 because the prefix is sequence plus one.
                    webView.loadUrl("file:///android_asset/draw10_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw10_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw10_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw10_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw10_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw10_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw10_7.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 7){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 10:
                if (statusNonton.posisi == 1) {
                    // Sequence 10 uses prefix draw11 and has 7 steps.
                    webView.loadUrl("file:///android_asset/draw11_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw11_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw11_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw11_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw11_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw11_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw11_7.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 7){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 11:
                if (statusNonton.posisi == 1) {
                    // Sequence 11 has only 5 pages. Past posisi 5 nothing would load, but Next is
                    // hidden at 5.
                    webView.loadUrl("file:///android_asset/draw12_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw12_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw12_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw12_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw12_5.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 5){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 12:
                if (statusNonton.posisi == 1) {
                    // Sequence 12 has 10 pages and Next is hidden at posisi 10. The file names go
                    // past a single digit at draw13_10.
                    webView.loadUrl("file:///android_asset/draw13_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw13_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw13_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw13_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw13_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw13_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw13_7.html");
                } else if (statusNonton.posisi == 8) {
                    webView.loadUrl("file:///android_asset/draw13_8.html");
                } else if (statusNonton.posisi == 9) {
                    webView.loadUrl("file:///android_asset/draw13_9.html");
                } else if (statusNonton.posisi == 10) {
                    webView.loadUrl("file:///android_asset/draw13_10.html");
                }
                // This sequence has 10 steps, the same as the "10" set in showFirstStep.
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 10){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 13:
                if (statusNonton.posisi == 1) {
                    // Sequence 13 has 5 steps, the same count as sequence 11.
                    webView.loadUrl("file:///android_asset/draw14_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw14_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw14_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw14_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw14_5.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 5){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 14:
                if (statusNonton.posisi == 1) {
                    // Sequence 14 is the shortest at 4 pages. Next is hidden from posisi 4 on.
                    webView.loadUrl("file:///android_asset/draw15_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw15_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw15_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw15_4.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 4){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 15:
                if (statusNonton.posisi == 1) {
                    // Sequence 15 has 9 steps.
                    webView.loadUrl("file:///android_asset/draw16_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw16_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw16_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw16_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw16_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw16_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw16_7.html");
                } else if (statusNonton.posisi == 8) {
                    webView.loadUrl("file:///android_asset/draw16_8.html");
                } else if (statusNonton.posisi == 9) {
                    webView.loadUrl("file:///android_asset/draw16_9.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 9){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 16:
                if (statusNonton.posisi == 1) {
                    // Sequence 16 has 10 steps, the same count as sequence 12.
                    webView.loadUrl("file:///android_asset/draw17_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw17_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw17_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw17_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw17_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw17_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw17_7.html");
                } else if (statusNonton.posisi == 8) {
                    webView.loadUrl("file:///android_asset/draw17_8.html");
                } else if (statusNonton.posisi == 9) {
                    webView.loadUrl("file:///android_asset/draw17_9.html");
                } else if (statusNonton.posisi == 10) {
                    webView.loadUrl("file:///android_asset/draw17_10.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 10){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 17:
                if (statusNonton.posisi == 1) {
                    // Sequence 17 has 7 steps.
                    webView.loadUrl("file:///android_asset/draw18_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw18_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw18_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw18_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw18_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw18_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw18_7.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 7){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            case 18:
                if (statusNonton.posisi == 1) {
                    // Sequence 18 has 8 steps.
                    webView.loadUrl("file:///android_asset/draw19_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw19_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw19_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw19_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw19_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw19_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw19_7.html");
                }else if (statusNonton.posisi == 8) {
                    webView.loadUrl("file:///android_asset/draw19_8.html");
                }
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 8){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
            // The longest sequence, with 11 steps. This matches the "11" that showFirstStep writes
            // for sequence 19.
            case 19:
                // Pages draw20_1 through draw20_11 make up the longest chain.
                if (statusNonton.posisi == 1) {
                    webView.loadUrl("file:///android_asset/draw20_1.html");
                } else if (statusNonton.posisi == 2) {
                    webView.loadUrl("file:///android_asset/draw20_2.html");
                } else if (statusNonton.posisi == 3) {
                    webView.loadUrl("file:///android_asset/draw20_3.html");
                } else if (statusNonton.posisi == 4) {
                    webView.loadUrl("file:///android_asset/draw20_4.html");
                } else if (statusNonton.posisi == 5) {
                    webView.loadUrl("file:///android_asset/draw20_5.html");
                } else if (statusNonton.posisi == 6) {
                    webView.loadUrl("file:///android_asset/draw20_6.html");
                } else if (statusNonton.posisi == 7) {
                    webView.loadUrl("file:///android_asset/draw20_7.html");
                }else if (statusNonton.posisi == 8) {
                    webView.loadUrl("file:///android_asset/draw20_8.html");
                }else if (statusNonton.posisi == 9) {
                    webView.loadUrl("file:///android_asset/draw20_9.html");
                }else if (statusNonton.posisi == 10) {
                    webView.loadUrl("file:///android_asset/draw20_10.html");
                }else if (statusNonton.posisi == 11) {
                    webView.loadUrl("file:///android_asset/draw20_11.html");
                }
                // This uses the same Prev rule as every other case: hidden only at step 1.
                if (statusNonton.posisi == 1){
                    prev.setVisibility(View.GONE);
                }else{
                    prev.setVisibility(View.VISIBLE);
                }
                if (statusNonton.posisi == 11){
                    next.setVisibility(View.GONE);
                }else{
                    next.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Marks the user as leaving, may show an interstitial, adjusts the counters, and closes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        // kembali is set to 1 before any ad shows. When that ad is hidden, onAdHidden sees 1 and
        // skips the reload for a screen that is finishing.
        statusNonton.kembali = 1;
        // The threshold here is 3, separate from the button threshold of 5 that applies to
        // counter2.
        if (statusNonton.counter >= 3){
            showInterstitial();
        }
        // Raises a counter driven below 0 by showInterstitial2's decrements, so later back presses
        // count from 0.
        if (statusNonton.counter < 0){
            statusNonton.counter = 0;
        }
        // A counter2 of 3 or more is lowered to 1 rather than 0. onCreate does not reset counter2,
        // so this value carries into the next visit. For example, 4 becomes 1, and four presses
        // then reach the threshold of 5.
        if (statusNonton.counter2 >= 3) {
            statusNonton.counter2 = 1;
        }
        // finish runs even when an interstitial was just requested. The ad is shown as its own
        // screen while this activity closes.
        finish();
        // overridePendingTransition is called right after finish so the fade applies to this exit.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback. A scheduled retry therefore never fires
        // against a destroyed activity.
        retryHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // A successful load ends the failure streak, so the next failure waits only 2 seconds.
        retryAttempt = 0;
    }

    /**
     * Nothing is done on display, because the show methods already reset their counters when they
     * call showAd.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The next ad is preloaded only while the user is still on this screen. After a back
        // press, kembali is 1 and no reload happens.
        if (statusNonton.kembali == 0){
            interstitialAd.loadAd();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The count rises with each failure and drops back to 0 only in onAdLoaded.
        retryAttempt++;
        // The delay doubles with each failure and stops growing at 2^6 seconds. Attempt 1 waits 2
        // s, attempt 3 waits 8 s, attempt 6 waits 64 s, and attempt 7 or later stays at 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow(2, Math.min(6, retryAttempt)) );
        // The retry is posted on the main thread. onDestroy cancels it, so a finished activity
        // is not kept and does not reload.
        retryHandler.postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                // This reload reports back through the same listener. Success resets retryAttempt,
                // and another failure schedules a longer wait.
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display reloads at once, with no delay. retryAttempt is left as it is.
        interstitialAd.loadAd();
    }
}
