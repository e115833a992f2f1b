// Stand-in for the Google Mobile Ads SDK: the obfuscated interstitial class (i_2); it never has an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i_2 {
    /** "No fill": the error code every load ends with. */
    static final int NO_FILL = 3;

    private b_2 listener;

    public i_2(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    /**
     * Posts the listener's failure callback a(3) (onAdFailedToLoad(3) for an AdListener) to the
     * main looper. The listener is read when the post runs, so one set after loadAd is still called.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            b_2 l = listener;
            if (l != null) {
                l.a(NO_FILL);
            }
        });
    }

    /** Show: does nothing, as no ad is ever loaded. */
    public void c() {
    }
}
