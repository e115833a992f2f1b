// Stand-in for the Facebook Audience Network SDK: an ad that never loads.
package com.facebook.ads;

public interface Ad {
    /** Starts a load; in this stand-in it always ends in the listener's onError. */
    void loadAd();
}
