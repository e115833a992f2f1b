// Stand-in for the Facebook Audience Network SDK: what its two native ads share; never has an ad.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class NativeAdBase implements Ad {
    private NativeAdListener listener;

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Posts onError(this, NO_FILL) to the main looper. The listener is read when the post runs,
     * so one set after loadAd() is still called.
     */
    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAdListener l = listener;
            if (l != null) {
                l.onError(this, AdError.NO_FILL);
            }
        });
    }

    /** Drops the listener, so a load still pending calls nothing. */
    public void destroy() {
        listener = null;
    }
}
