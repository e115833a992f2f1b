/*
 * Ad listener that opens FreeCropActivity after an interstitial. When the ad loads it is shown;
 * once it is dismissed or fails, the activity starts FreeCropActivity for a result with the image
 * URI. The loading dialog is dismissed on most events, so dismiss may be called more than once.
 */
package galderex.bikephotoeditor.Activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import galderex.bikephotoeditor.Gallerytool_Splash.LoadingDialog;

class InterstitialToCropListener implements InterstitialAdListener {

    final SecondActivity activity;

    final LoadingDialog loadingDialog;

    /**
     * The image passed on to the crop screen.
     */
    final Uri imageUri;

    final InterstitialAd interstitialAd;

    InterstitialToCropListener(SecondActivity secondActivity, LoadingDialog loadingDialog, Uri uri, InterstitialAd interstitialAd) {
        this.activity = secondActivity;
        this.loadingDialog = loadingDialog;
        this.imageUri = uri;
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
        // The loading dialog goes before the ad is shown over the activity.
        this.loadingDialog.dismiss();
        this.interstitialAd.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.loadingDialog.dismiss();
        Intent intent = new Intent(this.activity, FreeCropActivity.class);
        // The URI is sent as a string under "uri_img", so the crop screen must read a String extra
        // with that key.
        intent.putExtra("uri_img", this.imageUri.toString());
        this.activity.startActivityForResult(intent, 111);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // An error still opens the crop screen, so a failed ad never blocks the user's image.
        Log.d("=======>>>>>>>", "onError: " + adError);
        this.loadingDialog.dismiss();
        Intent intent = new Intent(this.activity, FreeCropActivity.class);
        intent.putExtra("uri_img", this.imageUri.toString());
        this.activity.startActivityForResult(intent, 111);
    }
}
