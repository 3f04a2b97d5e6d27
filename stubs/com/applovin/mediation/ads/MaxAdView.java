// Stand-in for the AppLovin MAX SDK, whose ad servers no machine here reaches.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A banner placed in a layout. Once loaded it shows as a plain solid strip. */
public class MaxAdView extends View {

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
        // Unlike the SDK, this fetches nothing.
        setBackgroundColor(Color.rgb(255, 193, 7));
    }
}
