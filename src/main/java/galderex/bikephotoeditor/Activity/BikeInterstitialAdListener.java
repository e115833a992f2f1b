/*
 * Ties an interstitial ad into BikeActivity's navigation. Once the ad loads it is shown.
 * EraseActivity is started for result with request code 105 both after the user dismisses the ad
 * and when the ad fails, so the erase screen opens either way. The shared LoadingDialog is
 * dismissed on every callback that does any work.
 */
package galderex.bikephotoeditor.Activity;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import galderex.bikephotoeditor.Gallerytool_Splash.LoadingDialog;

class BikeInterstitialAdListener implements InterstitialAdListener {
    final BikeActivity activity;
    final LoadingDialog dialog;
    final InterstitialAd ad;

    BikeInterstitialAdListener(BikeActivity activity, LoadingDialog dialog, InterstitialAd ad) {
        this.activity = activity;
        this.dialog = dialog;
        this.ad = ad;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        dialog.dismiss();
        activity.startActivityForResult(new Intent(activity, EraseActivity.class), 105);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        dialog.dismiss();
        // Shows the interstitial passed to the constructor, not the callback's argument; the field
        // is reached through this because the parameter has the same name.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        dialog.dismiss();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("=======>>>>>>>", "onError: " + adError);
        dialog.dismiss();
        activity.startActivityForResult(new Intent(activity, EraseActivity.class), 105);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        dialog.dismiss();
    }
}
