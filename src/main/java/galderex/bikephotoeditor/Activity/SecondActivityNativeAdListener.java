/*
 * Renders a full native ad on SecondActivity once the activity's nativeAd loads. ad_layout is
 * inflated into the given NativeAdLayout, filled with the ad's text, and given an AdOptionsView.
 * It is then registered so the SDK handles clicks on the title and the call to action. On error,
 * adContainer is hidden and the code and message are logged; the other callbacks are empty.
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

class SecondActivityNativeAdListener implements NativeAdListener {
    final SecondActivity activity;
    final NativeAdLayout layout;
    final Context context;

    SecondActivityNativeAdListener(SecondActivity activity, NativeAdLayout layout, Context context) {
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
        // adContainer is hidden on success as well as on error; the rendered ad goes into layout
        // instead.
        activity.adContainer.setVisibility(View.GONE);
        // Drops any earlier view binding before the views are registered again at the end of this
        // method.
        activity.nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated against layout to get its layout params, but with attachToRoot false, so it has
        // to be added by hand on the next line.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_layout, layout, false);
        layout.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adChoicesView = new AdOptionsView(context, activity.nativeAd, layout);
        // Cleared first so the AdOptionsView is the only child, at index 0.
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
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Only the title and the call to action are clickable; the body, social context and
        // sponsored label are not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Uses activity.nativeAd rather than the callback argument, binding the media and icon
        // views along with the clickable list.
        activity.nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
