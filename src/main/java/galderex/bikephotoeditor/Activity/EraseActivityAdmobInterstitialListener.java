/*
 * Finishes EraseActivity with RESULT_OK once the Google Mobile Ads interstitial is closed or fails
 * to load. Both paths take the erase view's result bitmap, crop it to content, store it in the
 * static BitmapHolder.resultBitmap, and set the static EraseSettings and FlagState flags to mark
 * the erase as finished and not cancelled. On load the ad is shown and the LoadingDialog is
 * dismissed.
 */
package galderex.bikephotoeditor.Activity;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import editor.EraseSettings;
import editor.FlagState;
import galderex.bikephotoeditor.Gallerytool_Splash.LoadingDialog;
import galderex.bikephotoeditor.View.BitmapHolder;

class EraseActivityAdmobInterstitialListener extends AdListener {
    final EraseActivity activity;
    final InterstitialAd ad;
    final LoadingDialog dialog;

    EraseActivityAdmobInterstitialListener(EraseActivity activity, InterstitialAd ad, LoadingDialog dialog) {
        this.activity = activity;
        this.ad = ad;
        this.dialog = dialog;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        BitmapHolder.resultBitmap = activity.eraseView.getResultBitmap();
        // The cropped bitmap overwrites the uncropped one in the same static slot, so after this
        // line BitmapHolder.resultBitmap holds only the cropped version.
        BitmapHolder.resultBitmap = activity.cropToContent(BitmapHolder.resultBitmap);
        EraseSettings.editInProgress = false;
        EraseSettings.eraseInProgress = false;
        FlagState.eraseFinished = true;
        FlagState.eraseCancelled = false;
        // All the flags above are set before finish.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Dismissed here because onAdLoaded, which dismisses it otherwise, never runs on a
        // failure.
        dialog.dismiss();
        Log.e("admob Fail to load", ":-" + errorCode);
        BitmapHolder.resultBitmap = activity.eraseView.getResultBitmap();
        BitmapHolder.resultBitmap = activity.cropToContent(BitmapHolder.resultBitmap);
        EraseSettings.editInProgress = false;
        EraseSettings.eraseInProgress = false;
        FlagState.eraseFinished = true;
        FlagState.eraseCancelled = false;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        ad.show();
        dialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdOpened() {
    }
}
