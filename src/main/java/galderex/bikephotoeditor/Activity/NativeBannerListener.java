/*
 * Native banner listener for MyCreation. On load it renders creation.bannerAd at HEIGHT_120 into
 * native_banner_ad_container; on error it hides adContainer. Other events are only logged.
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

class NativeBannerListener implements NativeAdListener {

    final MyCreation creation;

    /**
     * Used as the context for rendering the banner view.
     */
    final Context context;

    NativeBannerListener(MyCreation myCreation, Context context) {
        this.creation = myCreation;
        this.context = context;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("FB", " Native banner ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Hiding the container leaves no empty ad space on failure.
        this.creation.adContainer.setVisibility(View.GONE);
        Log.e("FB", " Native banner ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.creation.adContainer.setVisibility(View.GONE);
        // Renders from the field creation.bannerAd, not from the ad argument, so that field must
        // hold the ad that loaded.
        View render = NativeBannerAdView.render(this.context, this.creation.bannerAd, NativeBannerAdView.Type.HEIGHT_120);
        ((LinearLayout) this.creation.findViewById(R.id.native_banner_ad_container)).addView(render);
        Log.e("FB", "Native banner ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("FB", "Native banner ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("FB", "Native banner ad impression logged!");
    }
}
