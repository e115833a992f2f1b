/*
 * Places a native banner on EraseActivity the same way the bike screen does, but from the
 * activity's bannerAd field. On load the banner is rendered at the 120 height type and appended to
 * native_ad_container. rootLayout is hidden on load and on failure alike. The other callbacks only
 * log.
 */
package galderex.bikephotoeditor.Activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;

import galderex.bikephotoeditor.R;

class EraseActivityNativeBannerAdListener implements NativeAdListener {
    final EraseActivity activity;
    final Context context;

    EraseActivityNativeBannerAdListener(EraseActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("FB", "Native banner ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Hidden on both success and error, so rootLayout ends up gone whatever the ad outcome.
        activity.rootLayout.setVisibility(View.GONE);
        // Uses activity.bannerAd, not the callback argument, as the source of the rendered view.
        View adView = NativeBannerAdView.render(context, activity.bannerAd, NativeBannerAdView.Type.HEIGHT_120);
        ((LinearLayout) activity.findViewById(R.id.native_ad_container)).addView(adView);
        Log.e("FB", "Native banner ad is loaded and ready to be displayed!");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.rootLayout.setVisibility(View.GONE);
        Log.e("FB", " Native banner ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("FB", "Native banner ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("FB", " Native banner ad finished downloading all assets.");
    }
}
