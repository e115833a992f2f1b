/*
 * Home menu screen. It loads a native ad, asks for storage and network permissions, and attaches a
 * click listener to each of six cards. A picked photo comes back through EasyImage and goes to
 * cropFirstImage, which starts a uCrop session that writes into a cache file. When the crop
 * returns, a loading dialog and an interstitial ad are shown before the cropped URI is handed on.
 * The back button needs two presses while ads are enabled. A result code of 111, seen together
 * with ShareActivity's static flag, closes this screen as well.
 */
package galderex.bikephotoeditor.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCrop.Options;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import pl.aprilapps.easyphotopicker.EasyImage;
import galderex.bikephotoeditor.Gallerytool_Splash.AdConfig;
import galderex.bikephotoeditor.Gallerytool_Splash.LoadingDialog;
import galderex.bikephotoeditor.R;
import galderex.bikephotoeditor.View.BitmapHolder;

public class SecondActivity extends AppCompatActivity {
    public static boolean shareReturned=false;
    private NativeAdLayout adLayout;
    NativeAd nativeAd;
    RelativeLayout editCard;
    RelativeLayout collageCard;
    RelativeLayout stickerCard;
    RelativeLayout frameCard;
    RelativeLayout shareCard;
    RelativeLayout rateCard;
    private Uri shareUri;
    boolean backPressedOnce;
    RelativeLayout adContainer;

    /**
     * Gives the crop screen the app's primary color on the toolbar, status bar and active widgets,
     * and makes it save the result as JPEG. It changes the given UCrop and returns the same
     * instance.
     */
    private UCrop applyCropOptions(UCrop uCrop) {
        Options options = new Options();

        options.setToolbarColor(ContextCompat.getColor(SecondActivity.this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(SecondActivity.this, R.color.colorPrimary));
        options.setActiveWidgetColor(ContextCompat.getColor(SecondActivity.this, R.color.colorPrimary));

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        uCrop.withOptions(options);
        return uCrop;
    }

    // Starts cropping the first picked image into the cache file
    void cropFirstImage(List<File> files) {
        // Only the first picked file is used, so the list must not be empty. Every crop writes to
        // the same cache file name from BitmapHolder.
        UCrop uCrop = UCrop.of(Uri.fromFile(files.get(0)), Uri.fromFile(new File(getCacheDir(), BitmapHolder.cropFileName)));
        // Size limits and options are applied before start, so they are set on the request that
        // start launches.
        applyCropSize(uCrop);
        applyCropOptions(uCrop);
        uCrop.start(this);

    }

    /**
     * Keeps the source aspect ratio and caps each side at 1440 pixels. For example, a 4000x3000
     * photo comes back at most 1440x1080.
     */
    private UCrop applyCropSize(UCrop uCrop) {
        uCrop.useSourceImageAspectRatio();
        uCrop.withMaxResultSize(1440,1440 );
        return uCrop;
    }

    /**
     * Logs the error message that uCrop placed in the result intent, under a fixed tag.
     */
    private void logCropError(Intent result) {
        Log.i("Photos to Collage", UCrop.getError(result).getMessage());
    }

    /**
     * A null output URI is ignored, so no ad and no further step runs for it.
     */
    private void handleCropResult(Intent result) {
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            showCropAdThenCrop(resultUri);
        }
    }

    /**
     * Writes the launcher icon as a PNG file in the external cache and shares it together with the
     * app's store link as text. A write failure is rethrown as a RuntimeException. From API 23 the
     * file is passed through the app's FileProvider, whose authority is the package name plus
     * .provider, so the manifest must declare that provider. Older versions get a plain file URI.
     */
    final void shareImage() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        File f = new File(getExternalCacheDir() + "/" + "image" + ".png");
        try {
            FileOutputStream outputStream = new FileOutputStream(f);
            icon.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra("android.intent.extra.TEXT", shareBody);
        if (Build.VERSION.SDK_INT >= 23) {
            shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", f);
        } else {
            shareUri = Uri.fromFile(f);
        }
        intent.putExtra("android.intent.extra.STREAM", shareUri);
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }
    /**
     * Starts an asynchronous native ad load. The given layout and context are handed to
     * SecondActivityNativeAdListener, which receives the outcome.
     */
    public void loadNativeAd(final Context context,NativeAdLayout nativeAdLayout){
        nativeAd = new NativeAd(this, AdConfig.nativeAdId);
        NativeAdListener nativeAdListener= new SecondActivityNativeAdListener(this,nativeAdLayout,context);
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();
    }
    /**
     * Shows a loading dialog that cannot be cancelled, then loads an interstitial.
     * InterstitialToCropListener receives the dialog, the ad and the cropped URI.
     */
    public void showCropAdThenCrop(final Uri resultuRi){
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");

        final InterstitialAd interstitialAd = new InterstitialAd(this, AdConfig.interstitialAdId);
        InterstitialAdListener interstitialAdListener = new InterstitialToCropListener(this,loadingDialog,resultuRi,interstitialAd);
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }
    /**
     * Opens the URL in any app that handles VIEW. If no app does, a toast is shown instead of
     * letting the exception escape.
     */
    public void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent goToWeb = new Intent("android.intent.action.VIEW", uri);
        try {
            startActivity(goToWeb);
        } catch (ActivityNotFoundException error) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // UCrop's crop request code is handled here; any other code goes to EasyImage as a picked
        // photo.
        if (resultCode == RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            } else {
                EasyImage.handleActivityResult(requestCode, resultCode, data, this, new SecondActivityPhotoPickerCallback(this));
            }
        }
        // uCrop reports a failure with its own result code, so this check is separate from the
        // RESULT_OK branch.
        if (resultCode == UCrop.RESULT_ERROR) {
            logCropError(data);
        }
        // When code 111 arrives while ShareActivity.returnedFromShare is set, the flag is cleared
        // first, so a later result is not mistaken for this one. This activity then passes 111 to
        // its own caller and closes.
        if(resultCode==111&&ShareActivity.returnedFromShare){
            ShareActivity.returnedFromShare=false;
            setResult(111);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // With ads enabled, the first back press only sets backPressedOnce and shows a toast. A
        // second press before SecondActivityResetFlagRunnable runs, 2000 ms later, exits. With ads
        // disabled, back finishes at once.
        if (!AdConfig.adsDisabled){
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }
            backPressedOnce = true;
            Toast.makeText(this,"click back again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new SecondActivityResetFlagRunnable(this), 2000);
        }else
            finish();

        }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        adContainer=findViewById(R.id.adContainer);
        adLayout= findViewById(R.id.native_ad_container);
        loadNativeAd(this,adLayout);

        // On API 23 and above, all five permissions are requested together with request code 10 if
        // any one is not granted. A result other than 0 means not PERMISSION_GRANTED. Below API 23
        // no request is made.
        if ((Build.VERSION.SDK_INT >= 23) && ((ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) ||
                (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) ||
                (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.INTERNET") != 0) ||
                (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_NETWORK_STATE") != 0)
                || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_WIFI_STATE") != 0)) {

            ActivityCompat.requestPermissions(this, new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.INTERNET",
                    "android.permission.ACCESS_NETWORK_STATE",
                    "android.permission.ACCESS_WIFI_STATE"}, 10);
        }


        editCard = (RelativeLayout) findViewById(R.id.edit);
        collageCard = (RelativeLayout) findViewById(R.id.collage);
        stickerCard = (RelativeLayout) findViewById(R.id.sticker);
        frameCard = (RelativeLayout) findViewById(R.id.frame);
        shareCard = (RelativeLayout) findViewById(R.id.share);
        rateCard = (RelativeLayout) findViewById(R.id.rateus);
        // What each card does is set by the listener attached here, not by its view id. For
        // example, the share card gets the photo picking listener and the rate card gets the
        // creations listener.
        editCard.setOnClickListener(new OpenStoreClickListener(this));
        collageCard.setOnClickListener(new OpenWebClickListener(this));
        stickerCard.setOnClickListener(new SecondActivityShareAppClickListener(this));
        frameCard.setOnClickListener(new SecondActivityMarketClickListener(this));
        shareCard.setOnClickListener(new SecondActivityPickPhotoClickListener(this));
        rateCard.setOnClickListener(new SecondActivityCreationsClickListener(this));

    }

    // Same loading-dialog pattern, ending in sharing the app.
    public void showFacebookInterstitial() {
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");

        final InterstitialAd interstitialAd = new InterstitialAd(this, AdConfig.interstitialAdId);
        // InterstitialToShareListener receives the same dialog and ad objects that were created
        // just above.
        interstitialAd.setAdListener(new InterstitialToShareListener(this, loadingDialog, interstitialAd));
        interstitialAd.loadAd();
    }

    /**
     * Runs the same loading dialog and interstitial sequence, handing off to
     * InterstitialToGalleryListener. Each call creates a new ad object, so repeated taps start
     * separate loads, each with its own dialog.
     */
    public void showInterstitialAd(){
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");

            final InterstitialAd interstitialAd = new InterstitialAd(this, AdConfig.interstitialAdId);
            InterstitialAdListener interstitialAdListener = new InterstitialToGalleryListener(this,loadingDialog,interstitialAd);
            interstitialAd.setAdListener(interstitialAdListener);
            interstitialAd.loadAd();

    }
}
