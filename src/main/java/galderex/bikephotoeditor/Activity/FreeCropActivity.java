/*
 * onCreate decodes the picture once into the picture field and shows it, and a TraceView over it
 * gathers the outline. Done checks that the outline has an area, shows the clipped cut and a
 * blocking progress dialog, and 1.5 seconds later runs DelayedShowTask. cutOutline never changes
 * the picture field, which is how resetCrop can restore the whole picture. captureView and
 * trimTransparent turn a view into a bitmap trimmed to its visible pixels.
 */
package galderex.bikephotoeditor.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import galderex.bikephotoeditor.Gallerytool_Splash.AdConfig;
import galderex.bikephotoeditor.Gallerytool_Splash.LoadingDialog;
import galderex.bikephotoeditor.R;
import galderex.bikephotoeditor.View.TraceView;

/**
 * Free crop: the user traces an outline over the picture named by the uri_img extra; Done makes
 * everything outside it transparent, and the trimmed cut goes on to BikeActivity (request 111).
 */
public class FreeCropActivity extends AppCompatActivity implements View.OnClickListener {
    View cropLayout;
    ImageView photoView;
    ProgressDialog progressDialog;
    TraceView traceView;
    /**
     * The full decoded picture, left unchanged; it stays null if opening the uri throws.
     */
    private Bitmap picture;

    // The view drawn into a bitmap and trimmed to its visible pixels; null when none is visible.
    Bitmap captureView(View v) {
        // The bitmap takes the view's size in pixels, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return trimTransparent(bitmap);
    }

    // Crops to the smallest box that holds every pixel with non-zero alpha, as BikeActivity does.
    public Bitmap trimTransparent(Bitmap btm) {
        // The box starts out impossible, with left and top at the far edge and right and bottom at
        // -1, so any visible pixel shrinks it. Here x counts rows and y columns, and getPixel(y,
        // x) takes column then row.
        int left = btm.getWidth(), right = -1, top = btm.getHeight(), bottom = -1;
        for (int x = 0; x < btm.getHeight(); x++) {
            for (int y = 0; y < btm.getWidth(); y++) {
                // Alpha is the top byte of the ARGB int; any alpha above 0 counts, even a nearly
                // invisible pixel.
                if (((btm.getPixel(y, x) >> 24) & 0xFF) > 0) {
                    left = Math.min(left, y);
                    right = Math.max(right, y);
                    top = Math.min(top, x);
                    bottom = Math.max(bottom, x);
                }
            }
        }
        // Bounds still at their starting values mean no visible pixel was found.
        if (right < left || bottom < top) {
            return null;
        }
        // The spans are inclusive, hence the + 1: visible pixels in columns 3..5 of a single row
        // give a 3x1 bitmap.
        return Bitmap.createBitmap(btm, left, top, right - left + 1, bottom - top + 1);
    }

    // Clears the trace and puts the whole picture back, so a new outline can start.
    void resetCrop() {
        this.traceView.clear();
        this.photoView.setImageBitmap(this.picture);
    }

    void showDelayed() {
        // The user cannot cancel the loading dialog; the listener dismisses it.
        LoadingDialog addialog = new LoadingDialog();
        addialog.setCancelable(false);
        addialog.show(getFragmentManager(), "");
        // A new interstitial is built on every call; the listener, set after loadAd, is given both
        // the ad and the dialog.
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialUnitId);
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdLoadListener(this, interstitialAd, addialog));
    }

    /**
     * The outline, traced in view coordinates, is mapped onto the picture's pixels; the cut keeps
     * the picture's size, so it shows in the same place.
     */
    private void cutOutline() {
        Matrix toPicture = new Matrix();
        // The image matrix maps picture pixels to view space; its inverse takes the trace back to
        // pixels, e.g. with the picture shown at half size, a traced point (100, 50) becomes pixel
        // (200, 100).
        this.photoView.getImageMatrix().invert(toPicture);
        Path outline = new Path();
        this.traceView.getPath().transform(toPicture, outline);
        // A new transparent ARGB_8888 bitmap at the picture's size, so everything outside the clip
        // stays transparent.
        Bitmap cut = Bitmap.createBitmap(this.picture.getWidth(), this.picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cut);
        canvas.clipPath(outline);
        canvas.drawBitmap(this.picture, 0, 0, null);
        this.photoView.setImageBitmap(cut);
    }

    // Done: nothing happens until an outline with an area has been traced.
    @Override
    public void onClick(View v) {
        RectF bounds = new RectF();
        // true asks for exact bounds. A trace with no width or no height, such as no trace at all
        // or a straight horizontal or vertical stroke, counts as empty.
        this.traceView.getPath().computeBounds(bounds, true);
        if (bounds.isEmpty()) {
            return;
        }
        cutOutline();
        // The cut is already showing when the dialog opens; DelayedShowTask is posted to run 1500
        // ms later on this thread's looper.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.show();
        new Handler().postDelayed(new DelayedShowTask(this), 1500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished share: pass 111 on and close, as BikeActivity does.
        if (resultCode == 111 && ShareActivity.returnedFromShare) {
            setResult(111);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);
        this.cropLayout = findViewById(R.id.crop_layout);
        this.photoView = (ImageView) findViewById(R.id.photo_view);
        this.traceView = (TraceView) findViewById(R.id.trace_view);
        findViewById(R.id.crop_done).setOnClickListener(this);
        // Try-with-resources closes the stream; the uri_img extra must be present, because it goes
        // straight to Uri.parse.
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("uri_img")))) {
            this.picture = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If decoding failed, the view is given null and shows nothing.
        this.photoView.setImageBitmap(this.picture);
    }
}
