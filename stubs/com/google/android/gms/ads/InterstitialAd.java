// Stand-in for the Google Mobile Ads SDK: the public interstitial class, an i_2 that never has an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends i_2 {
    public InterstitialAd(Context context) {
        super(context);
    }
}
