/*
 * Share screen for the finished image at BitmapHolder.imagePath. It previews the image, shows its
 * path, loads a native ad, and sends the image with a caption made of the app name and the store
 * link. The image goes either to one fixed app package or through the system chooser. Leaving by
 * back or by the done button sets the static returnedFromShare flag and RESULT_OK. imageFile is
 * built from the same path after the views are bound, and each targeted share turns it into a
 * content URI.
 */
package galderex.bikephotoeditor.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.io.File;

import galderex.bikephotoeditor.Gallerytool_Splash.AdConfig;
import galderex.bikephotoeditor.R;
import galderex.bikephotoeditor.View.BitmapHolder;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The flag is static so the calling screen can still read it after this activity has finished.
     * That screen clears it once it has acted on it.
     */
    public static boolean returnedFromShare=false;
    RelativeLayout adContainer;

    Intent shareIntent;
    TextView pathText;
    ImageView doneButton;
    NativeAd nativeAd;
    private NativeAdLayout adLayout;
    private ImageView facebookButton;
    private ImageView hikeButton;
    public File imageFile;
    private ImageView instagramButton;
    private ImageView moreButton;
    private ImageView previewImage;
    private ImageView twitterButton;
    private ImageView whatsappButton;

    /**
     * BitmapHolder.imagePath must be set before this runs, since the preview and the path text
     * both read it. The path text is marked selected, which a marquee TextView needs before it
     * scrolls.
     */
    private void bindViews() {
        doneButton = findViewById(R.id.done_button);
        doneButton.setOnClickListener(this);
        previewImage = findViewById(R.id.preview_image);
        previewImage.setImageURI(Uri.parse(BitmapHolder.imagePath));
        previewImage.setOnClickListener(new ShareActivityPreviewClickListener(this));
        pathText = findViewById(R.id.path_txt);
        pathText.setSelected(true);
        pathText.setText(BitmapHolder.imagePath);
        whatsappButton = findViewById(R.id.whatsapp);
        whatsappButton.setOnClickListener(this);
        facebookButton = findViewById(R.id.facebook);
        facebookButton.setOnClickListener(this);
        instagramButton = findViewById(R.id.instagram);
        instagramButton.setOnClickListener(this);
        hikeButton = findViewById(R.id.hike);
        hikeButton.setOnClickListener(this);
        moreButton = findViewById(R.id.more);
        moreButton.setOnClickListener(this);
        twitterButton = findViewById(R.id.twitter);
        twitterButton.setOnClickListener(this);
    }
    /**
     * Starts an asynchronous native ad load handled by ShareActivityNativeAdListener. nativeAd is
     * set here because onDestroy calls destroy on it.
     */
    public void loadNativeAd(final Context context,NativeAdLayout nativeAdLayout){
        nativeAd = new NativeAd(this, AdConfig.nativeAdId);
        NativeAdListener nativeAdListener = new ShareActivityNativeAdListener(this,nativeAdLayout,context);
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // Back counts as a finished share, exactly like the done button, so the caller sees the
        // flag and RESULT_OK.
        returnedFromShare=true;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        String appName = this.getResources().getString(R.string.app_name);
        String shareBody = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
        // The caption is the app name, then " Created By : ", then the store link built from this
        // package name.
        shareIntent.putExtra("android.intent.extra.TEXT", appName + " Created By : " + shareBody);
        shareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(BitmapHolder.imagePath)));
        switch (v.getId()) {
            case R.id.done_button:
                returnedFromShare=true;
                setResult(RESULT_OK);
                finish();
                return;
            case R.id.facebook:
                // A content URI from the FileProvider whose authority is the package name plus
                // .provider is used from API 24. Below API 24 it is replaced by a plain file URI
                // of the same path.
                Uri uri_facebook = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
                if (Build.VERSION.SDK_INT < 24) {
                    uri_facebook = Uri.fromFile(new File(BitmapHolder.imagePath));
                }
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("image/*");
                String appName_facebook = this.getResources().getString(R.string.app_name);
                String shareBody_facebook = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
                shareIntent.putExtra("android.intent.extra.TEXT", appName_facebook + " Created By : " + shareBody_facebook);
                shareIntent.putExtra("android.intent.extra.STREAM", uri_facebook);
                try {
                    // setPackage limits the intent to one app. If that app is not installed,
                    // startActivity throws and a toast is shown instead.
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.hike:
                // This case works the same way as the one above, with a different target package
                // and message.
                Uri uri_hike = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
                if (Build.VERSION.SDK_INT < 24) {
                    uri_hike = Uri.fromFile(new File(BitmapHolder.imagePath));
                }
                Intent hikeIntent = new Intent("android.intent.action.SEND");
                hikeIntent.setType("image/*");
                String appName_hike = this.getResources().getString(R.string.app_name);
                String shareBody_hike = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
                hikeIntent.putExtra("android.intent.extra.TEXT", appName_hike + " Created By : " + shareBody_hike);
                hikeIntent.putExtra("android.intent.extra.STREAM", uri_hike);
                try {
                    hikeIntent.setPackage("com.bsb.hike");
                    startActivity(hikeIntent);
                    return;
                } catch (Exception e2) {
                    Toast.makeText(getApplicationContext(), "Hike doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.instagram:

                // This case works the same way as the one above, with a different target package
                // and message.
                Uri uri_instagram = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
                if (Build.VERSION.SDK_INT < 24) {
                    uri_instagram = Uri.fromFile(new File(BitmapHolder.imagePath));
                }
                Intent instragram = new Intent("android.intent.action.SEND");
                instragram.setType("image/*");
                String appName_instragram = this.getResources().getString(R.string.app_name);
                String shareBody_instragram = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
                instragram.putExtra("android.intent.extra.TEXT", appName_instragram + " Created By : " + shareBody_instragram);
                instragram.putExtra("android.intent.extra.STREAM", uri_instagram);
                try {
                    instragram.setPackage("com.instagram.android");
                    startActivity(instragram);
                    return;
                } catch (Exception e3) {
                    Toast.makeText(getApplicationContext(), "Instragram doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.more:

                // Here the stream is always a content URI, from a provider authority written as a
                // fixed string, and the chooser lets the user pick any app.
                FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("image/*");
                String shareBody_more = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
                sendIntent.putExtra("android.intent.extra.TEXT", "Bike Photo Editor Create By : " + shareBody_more);
                sendIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(getApplicationContext(), "samplestudio.bikephotoeditor.provider", new File(BitmapHolder.imagePath)));
                startActivity(Intent.createChooser(sendIntent, "Share Image using"));
                return;
            case R.id.twitter:
                // This case works the same way as the one above, with a different target package
                // and message.
                Uri uri_twitter = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
                if (Build.VERSION.SDK_INT < 24) {
                    uri_twitter = Uri.fromFile(new File(BitmapHolder.imagePath));
                }
                Intent tweet = new Intent("android.intent.action.SEND");
                tweet.setType("image/*");
                String appName_tweet = this.getResources().getString(R.string.app_name);
                String shareBody_tweet = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
                tweet.putExtra("android.intent.extra.TEXT", appName_tweet + " Created By : " + shareBody_tweet);
                tweet.putExtra("android.intent.extra.STREAM", uri_twitter);
                try {
                    tweet.setPackage("com.twitter.android");
                    startActivity(tweet);
                    return;
                } catch (Exception e4) {
                    Toast.makeText(getApplicationContext(), "Twitter doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.whatsapp:
                // This case works the same way as the one above, with a different target package
                // and message.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
                if (Build.VERSION.SDK_INT < 24) {
                    uri = Uri.fromFile(new File(BitmapHolder.imagePath));
                }
                Intent whatsapp = new Intent("android.intent.action.SEND");
                whatsapp.setType("image/*");
                String appName_whatsapp = this.getResources().getString(R.string.app_name);
                String shareBody_whatsapp = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
                whatsapp.putExtra("android.intent.extra.TEXT", appName_whatsapp + " Created By : " + shareBody_whatsapp);
                whatsapp.putExtra("android.intent.extra.STREAM", uri);
                try {
                    whatsapp.setPackage("com.whatsapp");
                    startActivity(whatsapp);
                    return;
                } catch (Exception e5) {
                    Toast.makeText(getApplicationContext(), "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            // Any other id does nothing here. The preview image has its own listener and does not
            // come through this method.
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        adContainer=findViewById(R.id.adContainer);
        adLayout =  findViewById(R.id.native_ad_container);
        loadNativeAd(this,adLayout);

        bindViews();
        // imageFile is set after bindViews. It is read only when a share button is tapped, so it
        // is ready by then.
        imageFile = new File(BitmapHolder.imagePath);
    }

    @Override
    protected void onDestroy() {
        // Releases the native ad started in onCreate before the activity is torn down.
        nativeAd.destroy();
        super.onDestroy();
    }
}
