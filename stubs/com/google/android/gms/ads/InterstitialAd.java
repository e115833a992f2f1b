// Stand-in for the Google Mobile Ads SDK: an interstitial that never has an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** "No fill": the error code every load ends with. */
    static final int NO_FILL = 3;

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The ID is ignored here, while the SDK needs it set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Posts the listener's onAdFailedToLoad(3) to the main looper. The listener is read when the
     * post runs, so one set after loadAd is still called.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener l = listener;
            if (l != null) {
                l.onAdFailedToLoad(NO_FILL);
            }
        });
    }

    /** Does nothing, as no ad is ever loaded. */
    public void show() {
    }
}
