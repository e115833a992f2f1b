// Stand-in for the Facebook Audience Network SDK: an interstitial that never has an ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    /**
     * The context and placement ID are ignored here, while the SDK uses the placement ID to
     * request an ad.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Posts onError(this, NO_FILL) to the main looper. The listener is read when the post runs,
     * so one set after loadAd() is still called.
     */
    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialAdListener l = listener;
            if (l != null) {
                l.onError(this, AdError.NO_FILL);
            }
        });
    }

    /** Nothing to show: returns false. */
    public boolean show() {
        return false;
    }
}
