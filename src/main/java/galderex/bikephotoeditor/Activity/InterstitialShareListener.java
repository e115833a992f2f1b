/*
 * Runs the interstitial ad that comes before sharing an edited image. A loading dialog stays up
 * while the ad loads, and the ad is shown as soon as it has loaded. When the ad is dismissed or
 * fails, the shared resultReady flag is set and the editor's overlay container is captured into
 * BitmapHolder.bitmap. That bitmap is saved to the cache, and ShareActivity is started with
 * request code 111.
 */
package galderex.bikephotoeditor.Activity;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import galderex.bikephotoeditor.Gallerytool_Splash.LoadingDialog;
import galderex.bikephotoeditor.View.BitmapHolder;

final class InterstitialShareListener implements InterstitialAdListener {
        final ImageEditActivity imageEditActivity;
        final InterstitialAd interstitialAd;
        final LoadingDialog loadingDialog ;

        InterstitialShareListener(ImageEditActivity imageEditActivity,LoadingDialog loadingDialog,InterstitialAd interstitialAd){
            this.imageEditActivity=imageEditActivity;
            this.loadingDialog=loadingDialog;
            this.interstitialAd=interstitialAd;
        }
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Dismissal and error run the same steps, so the user reaches the share screen whether
            // or not an ad was ever seen. The capture is taken at this moment, after the ad.
            loadingDialog.dismiss();
            ImageEditActivity.resultReady = true;
            BitmapHolder.bitmap = imageEditActivity.captureView(imageEditActivity.overlayContainer);
            imageEditActivity.saveImageToCache(BitmapHolder.bitmap);
            imageEditActivity.startActivityForResult(new Intent(imageEditActivity, ShareActivity.class),111);
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.d("=======>>>>>>>","onError: "+adError);
            loadingDialog.dismiss();
            ImageEditActivity.resultReady = true;
            BitmapHolder.bitmap = imageEditActivity.captureView(imageEditActivity.overlayContainer);
            imageEditActivity.saveImageToCache(BitmapHolder.bitmap);
            imageEditActivity.startActivityForResult(new Intent(imageEditActivity, ShareActivity.class),111);


        }

        @Override
        public void onAdLoaded(Ad ad) {
            // The loading dialog is dismissed before show is called, so only the ad is on screen.
            loadingDialog.dismiss();

            interstitialAd.show();
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Clicks and logged impressions also dismiss the loading dialog.
            loadingDialog.dismiss();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            loadingDialog.dismiss();

        }
    }
