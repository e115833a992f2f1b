package galderex.bikephotoeditor.Activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import galderex.bikephotoeditor.Gallerytool_Splash.LoadingDialog;

/**
 * Ad callback for BikeActivity. Both a() and a(int) end by opening the editor after a 1500 ms
 * delay.
 */
class InterstitialLoadCallback extends com.google.android.gms.ads.b_2 {

    final BikeActivity activity;

    final com.google.android.gms.ads.i_2 interstitial;

    final LoadingDialog loadingDialog;

    InterstitialLoadCallback(BikeActivity bikeActivity, com.google.android.gms.ads.i_2 interstitialAd, LoadingDialog dialog) {
        this.activity = bikeActivity;
        this.interstitial = interstitialAd;
        this.loadingDialog = dialog;
    }

    @Override
    public void d() {
        this.interstitial.c();
        this.loadingDialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void a(int i) {
        // The int is only logged. Whatever its value, the editor still opens.
        this.loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-" + i);
        this.activity.progressDialog = new ProgressDialog(this.activity);
        // The wait dialog cannot be cancelled. Only the posted runnable dismisses it.
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setMessage("Please wait...");
        this.activity.progressDialog.show();
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new EditorLaunchOnFail(this), 1500);
    }

    @Override
    public void a() {
        // Same wait dialog and delay as a(int), but it leaves the loading dialog open.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setMessage("Please wait...");
        this.activity.progressDialog.show();
        new Handler().postDelayed(new EditorLaunchOnLoad(this), 1500);
    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
    }

    @Override
    public void E() {
    }
}
