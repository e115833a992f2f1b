/*
 * Handles the AdMob interstitial that FreeCropActivity loads before moving on. The loading dialog
 * stays up until the ad loads or fails, and a loaded ad is shown at once. Both closing the ad and
 * failing to load hand the cropped picture to BikeActivity through BitmapHolder.bitmap.
 */
package galderex.bikephotoeditor.Activity;

import android.content.Intent;
import android.util.Log;

import galderex.bikephotoeditor.Gallerytool_Splash.LoadingDialog;
import galderex.bikephotoeditor.View.BitmapHolder;

/**
 * A closed ad and a failed load end the same way: capture cropLayout, open BikeActivity with request 111,
 * then clear the crop screen.
 */
class AdLoadListener extends com.google.android.gms.ads.AdListener {
    final FreeCropActivity activity;
    final com.google.android.gms.ads.InterstitialAd interstitialAd;
    final LoadingDialog loadingDialog;

    AdLoadListener(FreeCropActivity activity, com.google.android.gms.ads.InterstitialAd interstitialAd, LoadingDialog loadingDialog) {
        super();
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onAdClosed() {
        // Captured before the photo is cleared and the crop is reset, because the capture reads
        // what cropLayout shows now; BikeActivity reads BitmapHolder.bitmap in its onCreate.
        BitmapHolder.bitmap = this.activity.captureView(this.activity.cropLayout);
        // Request code 111 lets BikeActivity pass result 111 back here when the screen chain is
        // closing.
        this.activity.startActivityForResult(new Intent(this.activity, BikeActivity.class), 111);
        this.activity.photoView.setImageBitmap(null);
        this.activity.resetCrop();
        this.activity.progressDialog.dismiss();
    }

    // Shows the interstitial as soon as it has loaded.
    @Override
    public void onAdLoaded() {
        this.interstitialAd.show();
        this.loadingDialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // On failure onAdLoaded never runs, so the loading dialog is dismissed here instead.
        this.loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-" + errorCode);
        BitmapHolder.bitmap = this.activity.captureView(this.activity.cropLayout);
        this.activity.startActivityForResult(new Intent(this.activity, BikeActivity.class), 111);
        this.activity.photoView.setImageBitmap(null);
        this.activity.resetCrop();
        this.activity.progressDialog.dismiss();
    }

    /**
     * The remaining callbacks change nothing.
     */
    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdOpened() {
    }
}
