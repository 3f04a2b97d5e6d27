// Stand-in for the AppLovin MAX SDK, whose ad servers no machine here reaches.
package com.applovin.mediation;

/** An ad that was loaded. */
public interface MaxAd {
}
