/*
 * Fills ShareActivity's NativeAdLayout with a native ad once the activity's nativeAd loads.
 * ad_layout is inflated and filled with the advertiser name, body, social context, call to action
 * and sponsored label. It gets an AdOptionsView and is registered for interaction. On error,
 * adContainer is hidden and the error code and message are logged; the other callbacks do nothing.
 */
package galderex.bikephotoeditor.Activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import galderex.bikephotoeditor.R;

class ShareActivityNativeAdListener implements NativeAdListener {
    final ShareActivity activity;
    final NativeAdLayout layout;
    final Context context;

    ShareActivityNativeAdListener(ShareActivity activity, NativeAdLayout layout, Context context) {
        this.activity = activity;
        this.layout = layout;
        this.context = context;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.adContainer.setVisibility(View.GONE);
        Log.e("dk's", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Hidden on success just as on error, so adContainer never shows; the ad appears through
        // layout.
        activity.adContainer.setVisibility(View.GONE);
        // Releases any previous registration so that registerViewForInteraction below binds only
        // the freshly inflated views.
        activity.nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false, so the view takes layout's params but is attached only by the
        // addView call that follows.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_layout, layout, false);
        layout.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adChoicesView = new AdOptionsView(context, activity.nativeAd, layout);
        // Emptying the container first leaves exactly one AdOptionsView, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space reserved when the ad has no call to action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Only the title and the call to action go in the clickable list; the other text views are
        // left out.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Binds the media and icon views and uses activity.nativeAd, not the callback argument.
        activity.nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
