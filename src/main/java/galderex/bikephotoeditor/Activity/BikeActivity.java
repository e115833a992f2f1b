/*
 * Builds the bike-and-frame compositing screen on top of the picture left in BitmapHolder.bitmap,
 * which becomes sourceBitmap and the content of the photo layer. onCreate runs its steps in a set
 * order: it binds the views, reads the source size, makes a scaled snapshot and its mirror, and
 * shows the frame list. One onClick dispatches every toolbar tap by view id: tabs swap the frame
 * and bike panels and rebuild their lists, the mirror button flips the active layer, the color
 * button opens a picker, and two buttons go through an interstitial. Results come back in
 * onActivityResult, where result 111 closes the screen chain.
 */
package galderex.bikephotoeditor.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

import adapter.ColorListAdapter;
import colorwheel.ShapeOption;
import widgets.EditableView;
import model.BikeItem;
import colorpicker.ColorPickerBuilder;
import galderex.bikephotoeditor.Gallerytool_Splash.AdConfig;
import galderex.bikephotoeditor.Gallerytool_Splash.LoadingDialog;
import galderex.bikephotoeditor.MyTouch.TouchCallback;
import galderex.bikephotoeditor.MyTouch.TouchHandler;
import galderex.bikephotoeditor.R;
import galderex.bikephotoeditor.View.BitmapHolder;
import galderex.bikephotoeditor.View.HorizontalListView;

/**
 * Registered as the click listener of the toolbar views in initViews and initTextViews, so a new
 * button needs both a registration there and a case in onClick.
 */
public class BikeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so it outlives this instance; it is reassigned from BitmapHolder.bitmap on every
     * onCreate.
     */
    public static Bitmap sourceBitmap = null;
    public ImageView frameLayer = null;
    /**
     * Horizontally mirrored copy of snapshot, made once in onCreate.
     */
    Bitmap mirroredBitmap = null;

    LinearLayout eraseButton;
    ImageView cancelButton;
    HorizontalListView bikeListView;
    /**
     * Pixel size of sourceBitmap, set in onCreate; createScaledBitmap reads both, so they must be
     * set before it runs.
     */
    private int imageWidth;
    private int imageHeight;
    ArrayList<BikeItem> bikeItems;

    ImageView backButton;
    LinearLayout frameTab;

    LinearLayout bikesTab;
    ImageView photoLayer;

    LinearLayout framePanel;
    LinearLayout bikePanel,sizePanel;

    /**
     * The activity itself, handed to the color picker builder.
     */
    final Context appContext = this;
    /**
     * When true, the right_layer view (photoLayer) takes drag touches and is the layer the mirror
     * button flips. When false, both roles move to frameLayer. It is read only in initViews and in
     * the mirror click.
     */
    boolean photoLayerActive = true;
    RadioGroup optionGroup;
    FrameLayout adContainer;
    ProgressDialog progressDialog;
    ArrayList<BikeItem> frameItems;
    TextView titleText;
    TextView descText;
    ImageView toggleButton;
    ImageView bikeLayer;
    ImageView closeListButton;
    /**
     * Told about each mirror tap through onTouched, before the flip.
     */
    TouchCallback touchCallback = new TouchEditEndListener(this);
    RelativeLayout rootLayout;
    /**
     * The rotate_layer view; its click mirrors the active layer.
     */
    LinearLayout mirrorLayout;
    NativeBannerAd nativeAd;

    ImageView colorButton;
    ImageView moreButton;
    HorizontalListView frameList;

    HorizontalListView frameListView;
    /**
     * Set true only by the layer_option tab; back_button refuses to save, with a toast, until
     * then.
     */
    Boolean bikeSelected=false;
    ImageView iconView;
    ImageView rotateButton;
    ImageView finishButton;
    TextView sizeText;
    ImageView cropImage;
    TextView countText;
    ImageView flipButton;
    TextView infoText;
    ImageView undoButton;

    ImageView previewImage;
    // Holds the three layers; captured when the picture goes on to ImageEditActivity.
    FrameLayout captureLayout;

    /**
     * Source picture redrawn onto a canvas 80% as wide and 70% as tall; see createScaledBitmap.
     */
    private Bitmap snapshot;
    EditableView loader;
    /**
     * Requests a Facebook native banner whose callbacks go to BikeNativeBannerAdListener along
     * with ctx; onCreate starts this before the views are bound.
     */
    private void loadBannerAd(Context ctx) {
        this.nativeAd = new NativeBannerAd(this, AdConfig.nativeBannerAdId);
        this.nativeAd.setAdListener(new BikeNativeBannerAdListener(this, ctx));
        this.nativeAd.loadAd();
    }


    /**
     * Draws the view at its current laid-out size into an ARGB_8888 bitmap, then trims its fully
     * transparent borders. Bitmap.createBitmap rejects zero sizes, so the view must already be
     * measured; the result is null when every pixel is transparent.
     */
    Bitmap captureView(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return trimTransparent(bitmap);
    }

    /**
     * A -1 x scale flips the picture left to right. The density is set to DENSITY_DEFAULT (160
     * dpi), so the copy is scaled as a baseline-density bitmap when drawn, whatever the source's
     * density was.
     */
    private Bitmap mirror(Bitmap src) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
        dst.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return dst;
    }
    /**
     * Rebuilds the list from scratch on every call, so repeated tab taps do not pile up
     * duplicates; each of the 24 bikes uses one drawable for both BikeItem arguments.
     */
    private void initBikeItems() {

        bikeItems = new ArrayList<>();

        bikeItems.add(new BikeItem(R.drawable.bike59, R.drawable.bike59));
        bikeItems.add(new BikeItem(R.drawable.bike53, R.drawable.bike53));
        bikeItems.add(new BikeItem(R.drawable.bike64, R.drawable.bike64));
        bikeItems.add(new BikeItem(R.drawable.bike70, R.drawable.bike70));
        bikeItems.add(new BikeItem(R.drawable.bike71, R.drawable.bike71));
        bikeItems.add(new BikeItem(R.drawable.bike72, R.drawable.bike72));
        bikeItems.add(new BikeItem(R.drawable.bike73, R.drawable.bike73));
        bikeItems.add(new BikeItem(R.drawable.bike74, R.drawable.bike74));
        bikeItems.add(new BikeItem(R.drawable.bike75, R.drawable.bike75));
        bikeItems.add(new BikeItem(R.drawable.bike76, R.drawable.bike76));
        bikeItems.add(new BikeItem(R.drawable.bike54, R.drawable.bike54));
        bikeItems.add(new BikeItem(R.drawable.bike55, R.drawable.bike55));
        bikeItems.add(new BikeItem(R.drawable.bike56, R.drawable.bike56));
        bikeItems.add(new BikeItem(R.drawable.bike57, R.drawable.bike57));
        bikeItems.add(new BikeItem(R.drawable.bike58, R.drawable.bike58));
        bikeItems.add(new BikeItem(R.drawable.bike60, R.drawable.bike60));
        bikeItems.add(new BikeItem(R.drawable.bike61, R.drawable.bike61));
        bikeItems.add(new BikeItem(R.drawable.bike62, R.drawable.bike62));
        bikeItems.add(new BikeItem(R.drawable.bike63, R.drawable.bike63));
        bikeItems.add(new BikeItem(R.drawable.bike65, R.drawable.bike65));
        bikeItems.add(new BikeItem(R.drawable.bike66, R.drawable.bike66));
        bikeItems.add(new BikeItem(R.drawable.bike67, R.drawable.bike67));
        bikeItems.add(new BikeItem(R.drawable.bike68, R.drawable.bike68));
        bikeItems.add(new BikeItem(R.drawable.bike69, R.drawable.bike69));



    }

    /**
     * Called on each bikes tab tap; a fresh adapter replaces the old one, and BikeItemPickListener
     * handles a chosen bike.
     */
    private void showBikeList() {
        initBikeItems();
        bikeListView.setAdapter(new ColorListAdapter(this, bikeItems));
        this.bikeListView.setOnItemClickListener(new BikeItemPickListener(this));
    }

    /**
     * Binds the views and points the toolbar clicks at this activity. photoLayer shows
     * BitmapHolder.bitmap straight away rather than sourceBitmap, which onCreate assigns from the
     * same holder just before.
     */
    private void initViews() {

        this.toggleButton = (ImageView) findViewById(R.id.tool_button6);
        this.captureLayout = (FrameLayout) findViewById(R.id.capture_layout);
        this.photoLayer = (ImageView) findViewById(R.id.right_layer);
        this.photoLayer.setImageBitmap(BitmapHolder.bitmap);
        this.photoLayer.setOnTouchListener(new TouchHandler());

        this.bikeLayer = (ImageView) findViewById(R.id.tool_button);
        this.frameLayer = (ImageView) findViewById(R.id.left_layer);
        this.cropImage = (ImageView) findViewById(R.id.add_mask);
        this.framePanel = (LinearLayout) findViewById(R.id.top_panel);
        this.frameList = (HorizontalListView) findViewById(R.id.frame_list);
        this.bikePanel = (LinearLayout) findViewById(R.id.sub_list_panel);
        this.bikeListView = (HorizontalListView) findViewById(R.id.puro_list_view);



        this.eraseButton=(LinearLayout) findViewById(R.id.btn_share);
        this.eraseButton.setOnClickListener(this);
        this.backButton=(ImageView) findViewById(R.id.back_button);
        this.backButton.setOnClickListener(this);

        this.frameTab=(LinearLayout) findViewById(R.id.layer_option);
        this.frameTab.setOnClickListener(this);

        this.bikesTab=(LinearLayout) findViewById(R.id.tab_preset);// bikes tab
        this.bikesTab.setOnClickListener(this);
        this.closeListButton=(ImageView) findViewById(R.id.sub_colse);
        this.closeListButton.setOnClickListener(this);

        this.cancelButton=(ImageView) findViewById(R.id.undo_button);
        this.cancelButton.setOnClickListener(this);

        this.sizePanel=(LinearLayout) findViewById(R.id.size_panel);
        this.frameListView=(HorizontalListView) findViewById(R.id.sub_frame_list);



        this.adContainer = (FrameLayout) findViewById(R.id.banner);
        this.adContainer.setOnClickListener(this);

        this.moreButton=(ImageView) findViewById(R.id.pb_frame);
        this.moreButton.setOnClickListener(this);
        this.optionGroup = (RadioGroup) findViewById(R.id.fancy_tab_group);
        this.mirrorLayout=(LinearLayout) findViewById(R.id.rotate_layer);
        this.mirrorLayout.setOnClickListener(this);



        this.colorButton = (ImageView) findViewById(R.id.set_split_color);
        this.colorButton.setOnClickListener(this);


        // Only one layer takes drag touches, and the other's listener is cleared. The arrow icon
        // shows which: dwn_arrow for the photo layer, up_arrow for frameLayer.
        if (this.photoLayerActive) {
            this.frameLayer.setOnTouchListener(null);
            this.photoLayer.setOnTouchListener(new TouchHandler());
            this.toggleButton.setImageResource(R.drawable.dwn_arrow);


        } else {
            this.frameLayer.setOnTouchListener(new TouchHandler());
            this.photoLayer.setOnTouchListener(null);
            this.toggleButton.setImageResource(R.drawable.up_arrow);

        }

        this.toggleButton.setOnClickListener(new ToggleLayerClickListener(this));
    }

    /**
     * Makes a canvas 80% as wide and 70% as tall as the source, then stretches the whole source
     * into a 90% by 90% rect at the top-left corner, so the right and bottom of the picture fall
     * outside and are cut. Example: a 1000 x 800 source gives an 800 x 560 canvas with the image
     * drawn at 900 x 720, keeping the part up to x 800 and y 560. The casts truncate, so a source
     * under 2 px on either side gives a zero size, which createBitmap rejects.
     */
    private Bitmap createScaledBitmap() {
        int targetWidth;
        int targetHeight;


        targetWidth = (int) ((imageWidth*0.8));
        targetHeight =(int) ((imageHeight*0.7) );
        Bitmap result = Bitmap.createBitmap(targetWidth,
                targetHeight,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(sourceBitmap, null, new Rect(0, 0, (int) ((imageWidth*0.9)),
                (int) ((imageHeight*0.9))), new Paint());


        return result;

    }

    /**
     * Binds the text and icon views of the layout; of these, only finishButton gets a click
     * listener.
     */
    private void initTextViews() {


        this.rotateButton = (ImageView) findViewById(R.id.set_up_down);
        this.countText = (TextView) findViewById(R.id.percentage_text);
        this.previewImage = (ImageView) findViewById(R.id.album_cover);
        this.descText = (TextView) findViewById(R.id.text_font);
        this.flipButton = (ImageView) findViewById(R.id.left_right_arrow);
        this.infoText = (TextView) findViewById(R.id.per);
        this.iconView = (ImageView) findViewById(R.id.size_button);
        this.titleText = (TextView) findViewById(R.id.title_company);
        this.undoButton =(ImageView) findViewById(R.id.size_plus);
        this.sizeText = (TextView) findViewById(R.id.size_text);
        this.finishButton = (ImageView) findViewById(R.id.btn_finish);
        this.finishButton.setOnClickListener(this);

    }

    /**
     * Builds 28 frames, each with a full drawable and a thumbnail drawable, and sets a fresh
     * adapter. It runs in onCreate and again on every layer_option tap, and ThumbPickListener
     * handles a pick.
     */
    private void initFrameList() {
        this.frameItems = new ArrayList<>();
        this.frameItems.add(new BikeItem(R.drawable.fr0, R.drawable.fr0t));
        this.frameItems.add(new BikeItem(R.drawable.frb50, R.drawable.frb50t));
        this.frameItems.add(new BikeItem(R.drawable.frb60, R.drawable.frb60t));
        this.frameItems.add(new BikeItem(R.drawable.frb61, R.drawable.frb61t));
        this.frameItems.add(new BikeItem(R.drawable.frb62, R.drawable.frb62t));
        this.frameItems.add(new BikeItem(R.drawable.frb63, R.drawable.frb63t));
        this.frameItems.add(new BikeItem(R.drawable.frb64, R.drawable.frb64t));
        this.frameItems.add(new BikeItem(R.drawable.frb65, R.drawable.frb65t));
        this.frameItems.add(new BikeItem(R.drawable.frb66, R.drawable.frb66t));
        this.frameItems.add(new BikeItem(R.drawable.frb, R.drawable.frbt));
        this.frameItems.add(new BikeItem(R.drawable.frb0, R.drawable.frb0t));
        this.frameItems.add(new BikeItem(R.drawable.frb1, R.drawable.frb1t));
        this.frameItems.add(new BikeItem(R.drawable.frb2, R.drawable.frb2t));
        this.frameItems.add(new BikeItem(R.drawable.frb3, R.drawable.frb3t));
        this.frameItems.add(new BikeItem(R.drawable.frb4, R.drawable.frb4t));
        this.frameItems.add(new BikeItem(R.drawable.frb6, R.drawable.frb6t));
        this.frameItems.add(new BikeItem(R.drawable.frb7, R.drawable.frb7t));
        this.frameItems.add(new BikeItem(R.drawable.frb8, R.drawable.frb8t));
        this.frameItems.add(new BikeItem(R.drawable.frb9, R.drawable.frb9t));
        this.frameItems.add(new BikeItem(R.drawable.frc10, R.drawable.frc0t));
        this.frameItems.add(new BikeItem(R.drawable.frc20, R.drawable.frc20t));
        this.frameItems.add(new BikeItem(R.drawable.frc30, R.drawable.frc30t));
        this.frameItems.add(new BikeItem(R.drawable.frc40, R.drawable.frc40t));
        this.frameItems.add(new BikeItem(R.drawable.frc50, R.drawable.frc50t));
        this.frameItems.add(new BikeItem(R.drawable.frc60, R.drawable.frc60t));
        this.frameItems.add(new BikeItem(R.drawable.frc67, R.drawable.frc67t));
        this.frameItems.add(new BikeItem(R.drawable.frc68, R.drawable.frc68t));
        this.frameItems.add(new BikeItem(R.drawable.frc69, R.drawable.frc69t));
        this.frameList.setAdapter(new ColorListAdapter(this, this.frameItems));
        this.frameList.setOnItemClickListener(new ThumbPickListener(this));
    }

    /**
     * Result 111 is checked whatever the request was, and acts only while
     * ShareActivity.returnedFromShare is set. Passing 111 on and finishing gives the screen that
     * opened this one with request 111 the same signal.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111 && ShareActivity.returnedFromShare) {
            setResult(111);
            finish();
        }
        // EraseActivity's result goes onto the photo layer.
        if (requestCode == 105 && resultCode == RESULT_OK) {
            this.photoLayer.setImageBitmap(BitmapHolder.resultBitmap);
        }
    }

    /**
     * Scans every pixel row by row (here x is the row and y the column) and keeps the bounding box
     * of pixels whose alpha byte is above zero. Example: a 4 x 3 bitmap that is opaque only at
     * columns 1 and 2 of row 1 gives left 1, right 2, top 1 and bottom 1, so the result is 2 x 1.
     * The cost is one getPixel call per pixel.
     */
    public Bitmap trimTransparent(Bitmap btm) {
        int left = btm.getWidth(), right = -1, top = btm.getHeight(), bottom = -1;
        for(int x =0; x < btm.getHeight(); x ++){
            for(int y = 0 ; y < btm.getWidth(); y++){
                int color_pos = btm.getPixel(y, x);
                int position = (color_pos >> 24) & 0xFF;
                if (position > 0){
                    if(y < left){
                        left = y;
                    }
                    if(y > right){
                        right = y;
                    }
                    if(x < top){
                        top = x;
                    }
                    if(x > bottom){
                        bottom  = x;
                    }
                }
            }
        }
        // With no visible pixel, right and bottom stay at -1, below left and top, so the method
        // returns null.
        if(right < left || bottom < top){
            return null;
        }
        int width = right - left + 1;
        int height = bottom - top + 1;
        return Bitmap.createBitmap(btm,left,top,width,height);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_share:

                // EraseActivity opens on BitmapHolder.bitmap: the photo layer's picture as it is now.
                BitmapHolder.bitmap = ((BitmapDrawable) this.photoLayer.getDrawable()).getBitmap();
                // BikeInterstitialAdListener decides what follows the ad, while the loading dialog
                // blocks the screen.
                showFacebookInterstitial();

                break;

            // Frame tab: hides the bike panel, shows the frame panel and rebuilds the frame list;
            // it also marks the picture as ready to save.
            case R.id.layer_option:

                this.bikePanel.setVisibility(View.GONE);
                bikeSelected=true;
                if (this.framePanel.getVisibility() == View.VISIBLE) {

                } else {
                    this.framePanel.setVisibility(View.VISIBLE);
                }
                this.initFrameList();



                break;
            // Saving goes through the AdMob interstitial, and InterstitialLoadCallback takes over
            // from there.
            case R.id.back_button:
                if(bikeSelected){
                    this.showInterstitialThenSave();
                }else {
                    Toast.makeText(this,"please select bike",Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.sub_colse:

                this.bikePanel.setVisibility(View.GONE);
                break;
            case R.id.undo_button:
                this.framePanel.setVisibility(View.GONE);
                break;
            // Closes this screen without setting a result.
            case R.id.btn_finish:

                finish();
                break;

            case R.id.rotate_layer:

                // Notified before the flip, whichever layer is flipped.
                this.touchCallback.onTouched();


                // Mirrors whichever layer currently takes touches, following the same choice as
                // initViews. The cast assumes the layer's drawable is a BitmapDrawable,
                // as setImageBitmap produces.
                if (photoLayerActive) {
                    Bitmap bitmap = ((BitmapDrawable) this.photoLayer.getDrawable()).getBitmap();
                    Matrix matrix = new Matrix();
                    matrix.preScale(-1.0f, 1.0f);

                    // Builds a new flipped bitmap with filtering on and puts it back on the layer,
                    // so a second tap restores the original orientation.
                    this.photoLayer.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));


                } else {
                    Bitmap bitmap = ((BitmapDrawable) this.frameLayer.getDrawable()).getBitmap();
                    Matrix matrix = new Matrix();
                    matrix.preScale(-1.0f, 1.0f);
                    this.frameLayer.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));

                }


                break;
            // Bikes tab: the reverse of the frame tab, hiding the frame panel and rebuilding the
            // bike list; it does not set bikeSelected.
            case R.id.tab_preset:


                this.framePanel.setVisibility(View.GONE);

                if (this.bikePanel.getVisibility() == View.VISIBLE) {

                } else {
                    this.bikePanel.setVisibility(View.VISIBLE);

                }
                this.showBikeList();

                break;

            // Opens a flower-shaped color wheel with density 12 and a color edit field;
            // BikeColorCallback takes ok, and the color-change and cancel listeners each get this
            // activity.
            case R.id.set_split_color:

                ColorPickerBuilder builder = ColorPickerBuilder.with(this.appContext);
                builder.wheelType(ShapeOption.ShapeType.FLOWER);
                builder.density(12);
                builder.setColorListener(new BikeNoOpIntListener(this));
                builder.setPositiveButton("ok", new BikeColorCallback(this));
                builder.setNegativeButton("cancel", new BikeEmptyDialogListener(this));
                builder.showColorEdit(true);
                builder.setEditTextColor(BikeActivity.this.getResources().getColor(android.R.color.holo_blue_bright));
                builder.build().show();

                break;

        }

    }

    /**
     * The order matters: sourceBitmap is set before its size is read, the size before
     * createScaledBitmap, and initViews before initFrameList, which fills frameList.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splite);

        this.rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        this.loadBannerAd(this);

        // BitmapHolder.bitmap must be non-null here, because the next steps read its width and
        // height.
        sourceBitmap = BitmapHolder.bitmap;
        this.initViews();
        this.initTextViews();
        this.imageWidth = sourceBitmap.getWidth();
        this.imageHeight = sourceBitmap.getHeight();
        this.snapshot = this.createScaledBitmap();


        this.mirroredBitmap = this.mirror(snapshot);

        this.framePanel.setVisibility(View.VISIBLE);

        this.initFrameList();

    }

    /**
     * The frame panel is shown again on every resume, even if the bikes tab had hidden it.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.framePanel.setVisibility(View.VISIBLE);
    }

    //admob
    public void showInterstitialThenSave() {

        // Not cancelable, so the user waits on it; InterstitialLoadCallback receives it along with
        // the ad.
        final LoadingDialog addialog = new LoadingDialog();
        addialog.setCancelable(false);
        addialog.show(getFragmentManager(), "");


        // A new ad object is built on each save tap.
        final com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialUnitId);
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        interstitialAd.loadAd(builder.build());
        interstitialAd.setAdListener(new InterstitialLoadCallback(this, interstitialAd, addialog));

    }

    //facebak
    public void showFacebookInterstitial() {


        // The same blocking dialog as the AdMob path; BikeInterstitialAdListener receives it with
        // the Facebook ad.
        final LoadingDialog addialog = new LoadingDialog();
        addialog.setCancelable(false);
        addialog.show(getFragmentManager(), "");

        // Instantiate the interstitial ad

        InterstitialAd interstitialAd = new InterstitialAd(this, AdConfig.interstitialAdId);

        // Create the interstitial listener
        InterstitialAdListener interstitialAdListener = new BikeInterstitialAdListener(this, addialog, interstitialAd);

        // Set the listener for the ad
        interstitialAd.setAdListener(interstitialAdListener);

        // initiate loading the ad
        interstitialAd.loadAd();
    }
}
