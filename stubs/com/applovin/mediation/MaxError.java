// Stand-in for the AppLovin MAX SDK, whose ad servers no machine here reaches.
package com.applovin.mediation;

/** Why an ad failed to load or show. */
public interface MaxError {
}
