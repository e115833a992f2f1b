/*
 * Ad listener that opens the MyCreation gallery after an interstitial. A loaded ad is shown;
 * dismissal or an error both set the static SecondActivity.shareReturned flag and then start
 * MyCreation, with the loading dialog dismissed along the way.
 */
package galderex.bikephotoeditor.Activity;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import galderex.bikephotoeditor.Gallerytool_Splash.LoadingDialog;

class InterstitialToGalleryListener implements InterstitialAdListener {

    final SecondActivity activity;

    final LoadingDialog loadingDialog;

    final InterstitialAd interstitialAd;

    InterstitialToGalleryListener(SecondActivity secondActivity, LoadingDialog loadingDialog, InterstitialAd interstitialAd) {
        this.activity = secondActivity;
        this.loadingDialog = loadingDialog;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Any sign of ad activity closes the loading dialog.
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
        this.interstitialAd.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.loadingDialog.dismiss();
        // The flag is set before the gallery starts, on this path and on the error path alike.
        SecondActivity.shareReturned = true;
        this.activity.startActivity(new Intent(this.activity, MyCreation.class));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("=======>>>>>>>", "onError: " + adError);
        this.loadingDialog.dismiss();
        // An ad error leads to the same gallery launch as a normal dismissal.
        SecondActivity.shareReturned = true;
        this.activity.startActivity(new Intent(this.activity, MyCreation.class));
    }
}
