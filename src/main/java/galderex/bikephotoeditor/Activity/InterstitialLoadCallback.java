/*
 * Ads listener that moves BikeActivity into the editor after an interstitial. A loaded ad is shown
 * at once; a closed ad or a failed load both create a non-cancelable wait dialog, store it in
 * activity.progressDialog, and post a runnable that later dismisses it and starts the editor.
 */
package galderex.bikephotoeditor.Activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import galderex.bikephotoeditor.Gallerytool_Splash.LoadingDialog;

/**
 * Ad callback for BikeActivity. Both onAdClosed and onAdFailedToLoad end by opening the editor after a 1500 ms
 * delay.
 */
class InterstitialLoadCallback extends AdListener {

    /**
     * Receives the new wait dialog and is read by the posted runnables.
     */
    final BikeActivity activity;

    /**
     * The ad this listener watches; shown as soon as it loads.
     */
    final InterstitialAd interstitial;

    final LoadingDialog loadingDialog;

    InterstitialLoadCallback(BikeActivity bikeActivity, InterstitialAd interstitialAd, LoadingDialog dialog) {
        this.activity = bikeActivity;
        this.interstitial = interstitialAd;
        this.loadingDialog = dialog;
    }

    @Override
    public void onAdLoaded() {
        // Showing before dismissing means the loading dialog stays up until the ad is on screen.
        this.interstitial.show();
        this.loadingDialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdFailedToLoad(int i) {
        this.loadingDialog.dismiss();
        // i is the load error code, logged only.
        Log.e("admob Fail to load", ":-" + i);
        // The posted runnable dismisses whatever dialog is in this field when it runs, so this one
        // must not be replaced in the meantime.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setMessage("Please wait...");
        this.activity.progressDialog.show();
        // new Handler() binds to the calling thread's Looper, so this callback must arrive on a
        // thread that has one.
        new Handler().postDelayed(new EditorLaunchOnFail(this), 1500);
    }

    @Override
    public void onAdClosed() {
        // Same wait dialog and delay as onAdFailedToLoad, but it leaves the loading dialog open.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setMessage("Please wait...");
        this.activity.progressDialog.show();
        new Handler().postDelayed(new EditorLaunchOnLoad(this), 1500);
    }

    /**
     * The remaining ad events need no action.
     */
    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }
}
