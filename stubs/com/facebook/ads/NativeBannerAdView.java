// Stand-in for the Facebook Audience Network SDK: renders a native banner; with no ad, an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class NativeBannerAdView {
    public enum Type {
        HEIGHT_120
    }

    private NativeBannerAdView() {
    }

    /** Returns an empty view: this stand-in never has a banner to draw. */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        return new View(context);
    }
}
