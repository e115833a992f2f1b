/*
 * Screen for erasing parts of a bitmap taken from a static holder. onCreate inflates the layout,
 * starts a banner ad load, binds views and click listeners and registers a global layout listener
 * on the canvas; the small listener classes are handed this activity and act through its
 * package-private fields. setupEraseControls wires the seek bars to the erase view and sets
 * starting values, updateUndoButton and updateRedoButton mirror the erase view's history in the
 * button states, and cropToContent trims transparent margins. bindViews must run before any method
 * that touches the views it assigns.
 */
package galderex.bikephotoeditor.Activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import galderex.bikephotoeditor.R;
import galderex.bikephotoeditor.Gallerytool_Splash.AdConfig;
import galderex.bikephotoeditor.Gallerytool_Splash.LoadingDialog;
import galderex.bikephotoeditor.View.BitmapHolder;
import galderex.bikephotoeditor.View.EraseCanvasView;

public class EraseActivity extends Activity {

    private ImageView eraseRedoButton;
    TextView smoothValueText;
    TextView labelText;
    ImageView undoButton;
    int viewWidth;
    int viewHeight;
    ImageView zoomModeButton;
    NativeBannerAd bannerAd;
    RelativeLayout rootLayout;
    /**
     * Height in pixels of the bottom bar, set by initBottomBarSize from 110 dp.
     */
    int bottomBarHeight;
    Bitmap sourceBitmap;
    int toolbarHeight;
    ImageView eraserModeButton;
    private LinearLayout cancelLayout;
    private LinearLayout doneLayout;
    LinearLayout sizeLayout;
    private LinearLayout bottomBarLayout;
    LinearLayout offsetLayout;
    LinearLayout smoothLayout;
    /**
     * Display density used to turn dp sizes into pixels.
     */
    double density;
    EraseCanvasView eraseView;
    ImageView colorModeButton;
    RelativeLayout canvasLayout;
    ImageView repairModeButton;
    private SeekBar thresholdSeekBar;
    private SeekBar offsetSeekBar;
    private SeekBar circleSpaceSeekBar;
    private SeekBar smoothSeekBar;
    TextView hintText;
    TextView offsetValueText;
    TextView thresholdText;
    TextView circleSpaceValueText;
    private ImageView redoButton;
    int scaledWidth = 0;
    int canvasHeight = 0;

    /**
     * Starts loading a native banner ad; the listener is given this activity and the passed
     * context so it can react to the result.
     */
    private void loadBannerAd(final Context context) {
        bannerAd = new NativeBannerAd(EraseActivity.this, AdConfig.bannerAdId);
        bannerAd.setAdListener(new EraseActivityNativeBannerAdListener(this, context));
        bannerAd.loadAd();
    }

    /**
     * Adding a listener to a ViewTreeObserver that is no longer alive throws, hence the check;
     * canvasLayout must already be assigned by bindViews.
     */
    private void addLayoutListener() {
        ViewTreeObserver observer = this.canvasLayout.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ProfileBitmapLoader(this));
        }
    }

    /**
     * The erase view is put in mode 0 and the seek bar listeners are attached before any progress
     * is set, so the setProgress calls below also reach those listeners when the value changes.
     */
    final void setupEraseControls() {
        try {
            eraseView.switchMode(0);
            circleSpaceSeekBar.setOnSeekBarChangeListener(new EraseActivityCircleSpaceSeekBarListener(this));
            offsetSeekBar.setOnSeekBarChangeListener(new EraseActivityEraseOffsetSeekBarListener(this));
            smoothSeekBar.setOnSeekBarChangeListener(new EraseActivitySmoothSeekBarListener(this));
            thresholdSeekBar.setOnSeekBarChangeListener(new EraseActivityThresholdSeekBarListener(this));
            onSeekStart();
            // Starting values are offset 50 and smoothing 5; they are also pushed to the erase
            // view directly below.
            offsetSeekBar.setProgress(50);
            smoothSeekBar.setProgress(5);
            eraseView.setEraseOffset(offsetSeekBar.getProgress());
            eraseView.setEraseSmooth(smoothSeekBar.getProgress());
            // Labels show half the progress with integer division: offset 50 shows 25 and
            // smoothing 5 shows 2.
            offsetValueText.setText("" + offsetSeekBar.getProgress() / 2);
            Log.e("TAG", "sb_offset:==>" + circleSpaceSeekBar.getProgress() / 2);
            eraseView.setCircleSpace(circleSpaceSeekBar.getProgress());
            circleSpaceValueText.setText("" + circleSpaceSeekBar.getProgress() / 2);
            smoothValueText.setText("" + smoothSeekBar.getProgress() / 2);
        } catch (Exception e) {
            // Any failure in the setup is printed and skipped, so resetThreshold below still runs.
            e.printStackTrace();
        }
        resetThreshold();
    }

    final void initBottomBarSize() {
        // Converts dp sizes to pixels: at density 2.0 the bottom bar is 220 px and the toolbar 120
        // px.
        this.density = getResources().getDisplayMetrics().density;
        bottomBarHeight = (int) (110.0d * this.density);
        this.toolbarHeight = (int) (60.0d * this.density);
        Log.e("TAG", "bottom bar height:==>" + bottomBarLayout.getLayoutParams().height);
        // The runnable goes onto the canvas view's queue, so it runs later on the UI thread rather
        // than inside this call.
        this.canvasLayout.post(new EraseActivityLayoutRunnable(this));
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if it has none.
    public Bitmap cropToContent(Bitmap bitmap) {
        // width and height start at the full size and shrink to the leftmost opaque column and
        // topmost opaque row, while right and bottom start at -1 and grow.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int found = 0;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // The top byte of an ARGB pixel is its alpha; any alpha above 0 counts as content.
                if (((bitmap.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < width) {
                        width = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < height) {
                        height = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        }
        // right and bottom stay at -1 unless some pixel had alpha, so a fully transparent bitmap
        // fails this check.
        if (right >= width && bottom >= height) {
            found = 1;
        }
        if (found != 0) {
            // Example: in a 10x10 bitmap whose only opaque pixels are at (2,3) and (5,7), the crop
            // starts at (2,3) and is 4 wide and 5 tall.
            return Bitmap.createBitmap(bitmap, width, height, (right - width) + 1, (bottom - height) + 1);
        }
        return null;
    }

    /**
     * Needs the layouts and buttons assigned by bindViews.
     */
    public void bindClickListeners() {
        this.doneLayout.setOnClickListener(new EraseActivityDoneClickListener(this));
        this.cancelLayout.setOnClickListener(new EraseActivityCancelClickListener(this));
        this.undoButton.setOnClickListener(new EraseActivityUndoClickListener(this));
        this.redoButton.setOnClickListener(new EraseActivityRedoClickListener(this));
        this.eraseRedoButton.setOnClickListener(new EraseActivityRedoStepClickListener(this));
    }

    /**
     * Looks up each view field by id, so it must run before the other setup methods.
     */
    public void bindViews() {
        this.labelText = (TextView) findViewById(R.id.labelText);
        this.smoothLayout = (LinearLayout) findViewById(R.id.smoothLayout);
        this.circleSpaceValueText = (TextView) findViewById(R.id.circleSpaceValueText);
        this.smoothValueText = (TextView) findViewById(R.id.smoothValueText);
        this.circleSpaceSeekBar = (SeekBar) findViewById(R.id.circleSpaceSeekBar);
        this.cancelLayout = (LinearLayout) findViewById(R.id.restoreToolLayout);
        this.doneLayout = (LinearLayout) findViewById(R.id.eraseToolLayout);
        this.canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
        this.bottomBarLayout = (LinearLayout) findViewById(R.id.bottomBarLayout);
        this.sizeLayout = (LinearLayout) findViewById(R.id.sizeLayout);
        this.hintText = (TextView) findViewById(R.id.hintText);
        this.thresholdSeekBar = (SeekBar) findViewById(R.id.thresholdSeekBar);
        this.offsetLayout = (LinearLayout) findViewById(R.id.offsetLayout);
        this.offsetValueText = (TextView) findViewById(R.id.offsetValueText);
        this.offsetSeekBar = (SeekBar) findViewById(R.id.offsetSeekBar);
        this.smoothSeekBar = (SeekBar) findViewById(R.id.smoothSeekBar);
        this.undoButton = (ImageView) findViewById(R.id.undoButton);
        this.redoButton = (ImageView) findViewById(R.id.redoButton);
        this.eraseRedoButton = (ImageView) findViewById(R.id.eraseRedoButton);
        this.colorModeButton = (ImageView) findViewById(R.id.cancelButton);
        this.eraserModeButton = (ImageView) findViewById(R.id.confirmButton);
        this.repairModeButton = (ImageView) findViewById(R.id.magicButton);
        this.zoomModeButton = (ImageView) findViewById(R.id.applyButton);
        this.thresholdText = (TextView) findViewById(R.id.thresholdText);
        // Undo and redo start disabled and dimmed to 0.3 alpha, the same state the update methods
        // use when no step is available.
        this.undoButton.setEnabled(false);
        this.undoButton.setAlpha(0.3f);
        this.redoButton.setEnabled(false);
        this.redoButton.setAlpha(0.3f);
        this.colorModeButton.setOnClickListener(new EraseActivityColorModeClickListener(this));
        this.eraserModeButton.setOnClickListener(new EraseActivityEraserModeClickListener(this));
        this.repairModeButton.setOnClickListener(new EraseActivityRepairModeClickListener(this));
        this.zoomModeButton.setOnClickListener(new EraseActivityZoomModeClickListener(this));
    }

    /**
     * Shows a loading dialog that the user can't cancel, then requests an interstitial; the
     * listener is given the ad and the dialog so it can act on both.
     */
    public void showInterstitialAd() {
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdId);
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
        interstitialAd.setAdListener(new EraseActivityAdmobInterstitialListener(this, interstitialAd, loadingDialog));
    }

    public void onSeekStart() {
    }

    public void resetThreshold() {
        this.thresholdSeekBar.setProgress(0);
        this.eraseView.setMagicThreshold(0);
    }

    /**
     * Enabled at full opacity when the erase view can redo, otherwise disabled and dimmed to 0.3.
     */
    public void updateRedoButton() {
        if (this.eraseView.canRedo()) {
            Log.e("TAG", "updateRedoButton if");
            this.redoButton.setEnabled(true);
            this.redoButton.setAlpha(1.0f);
            return;
        }
        Log.e("TAG", "updateRedoButton else");
        this.redoButton.setEnabled(false);
        this.redoButton.setAlpha(0.3f);
    }

    /**
     * Same pattern as updateRedoButton, driven by canUndo.
     */
    public void updateUndoButton() {
        if (this.eraseView.canUndo()) {
            Log.e("TAG", "updateUndoButton if");
            this.undoButton.setEnabled(true);
            this.undoButton.setAlpha(1.0f);
            return;
        }
        Log.e("TAG", "updateUndoButton else");
        this.undoButton.setEnabled(false);
        this.undoButton.setAlpha(0.3f);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_erase);
        this.sourceBitmap = BitmapHolder.bitmap;
        this.rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        loadBannerAd(this);
        // bindViews comes before addLayoutListener and bindClickListeners because both dereference
        // the fields it assigns.
        bindViews();
        addLayoutListener();
        bindClickListeners();
    }

    @Override
    public void onCreate(Bundle bundle, PersistableBundle persistableBundle) {
        super.onCreate(bundle, persistableBundle);
    }
}
