/*
 * Every callback except onInterstitialDisplayed dismisses the loading dialog, because whichever
 * event arrives first must clear it; later calls dismiss it again. The ad object is kept so that
 * onAdLoaded can show it.
 */
package galderex.bikephotoeditor.Activity;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import galderex.bikephotoeditor.Gallerytool_Splash.LoadingDialog;

/**
 * Shows the interstitial once loaded. Dismissal and error both share the app.
 */
class InterstitialToShareListener implements InterstitialAdListener {
    final SecondActivity activity;
    final LoadingDialog loadingDialog;
    final InterstitialAd interstitialAd;

    InterstitialToShareListener(SecondActivity secondActivity, LoadingDialog loadingDialog, InterstitialAd interstitialAd) {
        this.activity = secondActivity;
        this.loadingDialog = loadingDialog;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdClicked(Ad ad) {
        this.loadingDialog.dismiss();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        this.loadingDialog.dismiss();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.loadingDialog.dismiss();
        // The dialog is dismissed first, so it is gone before the ad appears.
        this.interstitialAd.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.loadingDialog.dismiss();
        this.activity.shareImage();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("=======>>>>>>>", "onError: " + adError);
        this.loadingDialog.dismiss();
        this.activity.shareImage();
    }
}
