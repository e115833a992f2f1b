/*
 * Runs an editing screen over the shared bitmap in BitmapHolder. onCreate inflates the layout,
 * findViews wires the panels and shows the bitmap, and bindViews hooks up the filter buttons. The
 * activity's onClick sends each filter button to an ImageFilters call on mainImage, or toggles one
 * of three bottom panels (toolbarScroll, adjustPanel, sizePanel) after hiding the other two. The
 * text tool opens the inner TextEditDialog, which stores its views in the activity's fields and
 * renders typed text into a preview. That preview frame is captured as a bitmap, cropped to its
 * non-transparent pixels and added as an EditableView overlay. The apply button shows a wait
 * dialog and posts a runnable 1500 ms later, while saveImageToCache writes a JPEG to external
 * storage and records its path in BitmapHolder.imagePath.
 */
package galderex.bikephotoeditor.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import colorpicker.ColorPickerBuilder;
import adapter.ColorListAdapter;
import adapters.TextureAdapter;
import model.BikeItem;
import widgets.EditableView;
import widgets.FontAdapter;
import widgets.FontFactory;
import widgets.OverlayItem;
import widgets.PatternAdapter;
import filters.ImageFilters;
import colorwheel.ShapeOption;
import galderex.bikephotoeditor.R;
import galderex.bikephotoeditor.Gallerytool_Splash.AdConfig;
import galderex.bikephotoeditor.Gallerytool_Splash.LoadingDialog;
import galderex.bikephotoeditor.View.BitmapHolder;
import galderex.bikephotoeditor.View.HorizontalListView;

/**
 * Editing screen for the image in BitmapHolder.bitmap: filter buttons, a sticker list, a
 * color list with a seek bar, and a text dialog whose output is added as movable overlays on
 * overlayContainer.
 */
public class ImageEditActivity extends AppCompatActivity implements View.OnClickListener{
	/**
	 * canvasFrame is assigned only in TextEditDialog.onCreate, to the dialog's preview canvas;
	 * overlayContainer comes from the activity layout and receives every overlay added by the
	 * dialog.
	 */
	FrameLayout canvasFrame, overlayContainer;
	ImageView mainImage;
	OverlayItem selectedOverlay;

	HorizontalListView textureList, patternList, colorList;



	LinearLayout toolbarLayout, adjustPanel, sizePanel, effectsPanel, stickerPanel, textToolPanel;
	HorizontalScrollView toolbarScroll;
    TextView doneLabel, applyTextView;
	/**
	 * The filter buttons are found in bindViews and backButton in findViews, while textToolButton,
	 * textEditButton, textAlignButton and textCancelButton stay null until a TextEditDialog has
	 * been created.
	 */
	ImageView backButton,rotateButton,mirrorButton,contrastButton,saturationButton,exposureButton,warmButton,coolButton,colorFilterButton,sharpenButton,blurButton,grayscaleButton,sepiaButton,invertButton,undoButton,textToolButton,textEditButton,textAlignButton,textCancelButton;
	ImageView decorImage, fontPickButton;
	/**
	 * Holds the text last confirmed with the done button; applyTextInput writes it.
	 */
	public String overlayText;
	SeekBar sizeSeek;
	LinearLayout applyButton;
	RadioGroup alignmentGroup;


	/**
	 * Refilled by loadFonts each time a dialog is created; its order is the order FontAdapter
	 * receives for the spinner.
	 */
	ArrayList<Typeface> typefaces;

	/**
	 * Rebuilt by fillPatternIds on every sticker-panel click, so it never grows across clicks.
	 */
	ArrayList<Integer> patternIds;
	ArrayList<BikeItem> colorItems;

	LinearLayout textInputPanel;
	/**
	 * The one overlay currently in edit mode; setActiveOverlay clears the flag on the previous one
	 * before replacing it.
	 */
	EditableView activeOverlay;

	Shader textShader;

	/**
	 * Last captured preview bitmap; addOverlay reads it, so it must be assigned before addOverlay
	 * runs, as the apply_text_button case does.
	 */
	public Bitmap overlayBitmap;
	private PatternAdapter patternAdapter;

    /**
     * Starting color for both color pickers; white until something assigns a new value.
     */
    private int pickedColor = Color.WHITE;
    Random random = new Random();
    /**
     * Every overlay added by the dialog, in the order added.
     */
    ArrayList<View> overlayViews = new ArrayList<>();
    private TextureAdapter textureAdapter;

    /**
     * Asset paths of the form folder/name, built by loadTextureFiles.
     */
    ArrayList<String> textureFiles;
    LinearLayout textOptionsPanel;
    /**
     * Created with this activity when the instance is constructed; onClick calls onTouched on it
     * for each panel switch.
     */
    galderex.bikephotoeditor.MyTouch.TouchCallback touchListener = new EditTouchCallback(this);
    private FontAdapter fontAdapter;
    private Spinner fontSpinner;
    private SeekBar textSizeSeek;
    /**
     * Same value as the starting progress of textSizeSeek.
     */
    int defaultTextSize=30;
    int previewHeight;
    int previewWidth;
    Integer selectedPattern;

    private SeekBar opacitySeek;
    private EditText textInput;
    TextView textPreview;
    public String currentText;
    private ImageEditActivity.TextEditDialog textEditDialog;
    private ProgressDialog waitDialog;
    /**
     * Static, so the value is shared by all instances and outlives any single activity while the
     * process runs.
     */
    public static boolean resultReady = false;
    /**
     * Registers this activity as click listener on each filter button, then passes each button to
     * the same ImageFilters method that onClick applies to mainImage for that button's id.
     * saturationButton is looked up by R.id.brightness_button, and onClick maps that id to
     * applySaturation, so the two stay matched. The undo id is spelled undobuton and must match
     * the layout as spelled.
     */
    private void bindViews() {
        undoButton=(ImageView)findViewById(R.id.undobuton);
        undoButton.setOnClickListener(this);

        rotateButton = (ImageView)findViewById(R.id.rotate_button);
        rotateButton.setOnClickListener(this);

        mirrorButton = (ImageView)findViewById(R.id.mirror_button);
        mirrorButton.setOnClickListener(this);

        contrastButton = (ImageView)findViewById(R.id.contrast_button);
        contrastButton.setOnClickListener(this);

        saturationButton = (ImageView)findViewById(R.id.brightness_button);
        saturationButton.setOnClickListener(this);

        exposureButton = (ImageView)findViewById(R.id.exposure_button);
        exposureButton.setOnClickListener(this);

        warmButton = (ImageView)findViewById(R.id.warm_button);
        warmButton.setOnClickListener(this);

        coolButton = (ImageView)findViewById(R.id.cool_button);
        coolButton.setOnClickListener(this);

        colorFilterButton = (ImageView)findViewById(R.id.color_filter_button);
        colorFilterButton.setOnClickListener(this);

        sharpenButton = (ImageView)findViewById(R.id.sharpen_button);
        sharpenButton.setOnClickListener(this);

        blurButton = (ImageView)findViewById(R.id.blur_button);
        blurButton.setOnClickListener(this);

        grayscaleButton = (ImageView)findViewById(R.id.grayscale_button);
        grayscaleButton.setOnClickListener(this);

        sepiaButton = (ImageView)findViewById(R.id.sepia_button);
        sepiaButton.setOnClickListener(this);

        invertButton = (ImageView)findViewById(R.id.invert_button);
        invertButton.setOnClickListener(this);



        // These calls target the button views themselves, not mainImage.
        ImageFilters.applyOriginal(undoButton);
        ImageFilters.applyRotate(rotateButton);
        ImageFilters.applyMirror(mirrorButton);
        ImageFilters.applyContrast(contrastButton);
        ImageFilters.applySaturation(saturationButton);
        ImageFilters.applyExposure(exposureButton);
        ImageFilters.applyWarm(warmButton);
        ImageFilters.applyCool(coolButton);
        ImageFilters.applyColorFilter(colorFilterButton);
        ImageFilters.applySharpen(sharpenButton);
        ImageFilters.applyBlur(blurButton);
        ImageFilters.applyGrayscale(grayscaleButton);
        ImageFilters.applySepia(sepiaButton);
        ImageFilters.applyInvert(invertButton);
  }

		/**
		 * Builds a fresh list of 34 drawable ids in display order. setupPatternList calls this on
		 * every sticker-panel click, so the old list is replaced rather than appended to.
		 */
		private void fillPatternIds() {
			this.patternIds = new ArrayList<>();
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_1));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_2));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_3));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_4));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_5));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_6));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_7));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_8));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_9));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_10));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_11));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_12));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_13));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_14));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_15));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_16));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_17));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_18));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_19));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_20));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_21));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_22));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_23));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_24));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_25));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_26));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_27));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_28));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_29));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_30));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_31));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_32));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_33));
			this.patternIds.add(Integer.valueOf(R.drawable.frame_image_34));
}
	/**
	 * Builds 16 BikeItem pairs of drawables: the first pairs non with cross, and the rest pair
	 * circle_n with circle_cross_n for n from 1 to 15. A new ColorListAdapter is set on every
	 * effects-panel click, so colorList must already have been found by findViews.
	 */
	private void fillColorItems() {
			this.colorItems = new ArrayList<>();
			this.colorItems.add(new BikeItem(R.drawable.non,R.drawable.cross));
			this.colorItems.add(new BikeItem(R.drawable.circle_1, R.drawable.circle_cross_1));
			this.colorItems.add(new BikeItem(R.drawable.circle_2, R.drawable.circle_cross_2));
			this.colorItems.add(new BikeItem(R.drawable.circle_3, R.drawable.circle_cross_3));
			this.colorItems.add(new BikeItem(R.drawable.circle_4, R.drawable.circle_cross_4));
			this.colorItems.add(new BikeItem(R.drawable.circle_5, R.drawable.circle_cross_5));
			this.colorItems.add(new BikeItem(R.drawable.circle_6, R.drawable.circle_cross_6));
			this.colorItems.add(new BikeItem(R.drawable.circle_7, R.drawable.circle_cross_7));
			this.colorItems.add(new BikeItem(R.drawable.circle_8, R.drawable.circle_cross_8));
			this.colorItems.add(new BikeItem(R.drawable.circle_9, R.drawable.circle_cross_9));
			this.colorItems.add(new BikeItem(R.drawable.circle_10, R.drawable.circle_cross_10));
			this.colorItems.add(new BikeItem(R.drawable.circle_11, R.drawable.circle_cross_11));
			this.colorItems.add(new BikeItem(R.drawable.circle_12, R.drawable.circle_cross_12));
			this.colorItems.add(new BikeItem(R.drawable.circle_13, R.drawable.circle_cross_13));
			this.colorItems.add(new BikeItem(R.drawable.circle_14, R.drawable.circle_cross_14));
			this.colorItems.add(new BikeItem(R.drawable.circle_15, R.drawable.circle_cross_15));

		this.colorList.setAdapter(new ColorListAdapter(this, this.colorItems));
	}

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size and crops it with
     * trimTransparent, so the result is null if nothing drawn has any alpha. Bitmap.createBitmap
     * throws for a zero width or height, so the view must already be laid out.
     */
    Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return trimTransparent(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 is handled, and only while ShareActivity.returnedFromShare is set;
        // the activity then returns result code 111 to whatever started it and finishes.
        if(requestCode==111 && ShareActivity.returnedFromShare)
        {
            setResult(111);
            finish();
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a folder named by the app_name string under
     * external storage, creating the folder if it is missing. The file name is the current time as
     * yyyyMMdd_HHmmss plus .jpeg, which has one-second resolution, so two saves in the same second
     * target one file and the second overwrites the first.
     */
    void saveImageToCache(Bitmap bitmap) {
            Log.v("TAG", "saveImageInCache is called");
            File storageDir = Environment.getExternalStorageDirectory();
            String storagePath = storageDir.getAbsolutePath();
            String folderName = getResources().getString(R.string.app_name);

            File myDir = new File(storagePath + "/" + folderName);
            myDir.mkdirs();

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String nameImage = timeStamp + ".jpeg"; //you can edit and change your image extension name what you want
            File file = new File(myDir, nameImage);

            String storageUri = "file://" + storageDir.getAbsolutePath() + "/" + folderName + "/" + nameImage;
        // Set before the write, so it holds the new path even when compressing or writing fails
        // and only a stack trace is printed.
        BitmapHolder.imagePath = storageDir.getAbsolutePath() + "/" + folderName + "/" + nameImage;
            Log.d("cache uri=", storageUri);

            // try-with-resources closes the stream on every path. The media-scanner broadcast is
            // sent only when nothing threw, so gallery apps can index the new file.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();


                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

	/**
	 * Rebuilds patternIds, wraps them in a new PatternAdapter and installs a
	 * StickerItemClickListener, replacing any adapter and listener already on patternList.
	 */
	private void setupPatternList() {
		fillPatternIds();
		this.patternAdapter = new PatternAdapter(this, this.patternIds);
		this.patternList.setAdapter(this.patternAdapter);
		this.patternList.setOnItemClickListener(new StickerItemClickListener(this));
	}

    /**
     * Looks up the activity's views and shows BitmapHolder.bitmap in mainImage, so it must run
     * after setContentView. The toolbar, effects, sticker, text-tool and apply views route to this
     * activity's onClick, while overlayContainer and backButton get their own listeners.
     */
    private void findViews() {
        mainImage =(ImageView)findViewById(R.id.main_image);
        mainImage.setImageBitmap(BitmapHolder.bitmap);
        toolbarLayout =(LinearLayout)findViewById(R.id.toolbar_panel_layout);
        toolbarLayout.setOnClickListener(this);
        effectsPanel =(LinearLayout)findViewById(R.id.effects_panel);
        effectsPanel.setOnClickListener(this);
        stickerPanel =(LinearLayout)findViewById(R.id.sticker_panel);
        stickerPanel.setOnClickListener(this);
        textToolPanel =(LinearLayout)findViewById(R.id.text_tool_panel);
        textToolPanel.setOnClickListener(this);
        toolbarScroll =(HorizontalScrollView)findViewById(R.id.toolbar_scroll_view);
        adjustPanel =(LinearLayout)findViewById(R.id.effect_panel);
        patternList =(HorizontalListView)findViewById(R.id.id_stickers_list);
        overlayContainer =(FrameLayout)findViewById(R.id.overlay_container);
        overlayContainer.setOnClickListener(new ToolbarClickListener(this));
        backButton =(ImageView)findViewById(R.id.back_button);
        backButton.setOnClickListener(new BackClickListener(this));
        sizePanel =(LinearLayout)findViewById(R.id.size_panel);
        sizeSeek =(SeekBar)findViewById(R.id.size_seek);
        decorImage =(ImageView)findViewById(R.id.reset_size_button);
        colorList =(HorizontalListView)findViewById(R.id.id_decor_list);
        applyButton =(LinearLayout)findViewById(R.id.apply_button);
        applyButton.setOnClickListener(this);
    }

    /**
     * Hides all three bottom panels; the text-tool case calls it before opening the dialog.
     */
    final void hideToolPanels() {
        adjustPanel.setVisibility(View.GONE);
        toolbarScroll.setVisibility(View.GONE);
        sizePanel.setVisibility(View.GONE);
    }

    /**
     * Hides sizePanel and adjustPanel, leaving toolbarScroll for the toolbar case to toggle.
     */
    private void hideStickerAndAdjust() {
        sizePanel.setVisibility(View.GONE);
        adjustPanel.setVisibility(View.GONE);
    }

    /**
     * Hides adjustPanel and toolbarScroll, leaving sizePanel for the effects case to toggle.
     */
    private void hideSizeAndSticker() {
        adjustPanel.setVisibility(View.GONE);

        toolbarScroll.setVisibility(View.GONE);
    }

    /**
     * Hides toolbarScroll and sizePanel, leaving adjustPanel for the sticker case to toggle.
     */
    private void hideSizeAndAdjust() {

        toolbarScroll.setVisibility(View.GONE);
        sizePanel.setVisibility(View.GONE);
    }

    /**
     * Does exactly what showInterstitialAd does; being final, subclasses cannot change it.
     */
    final void displayAd() {
        showInterstitialAd();
    }

    /**
     * Dialog for typing text and styling its preview. Its onCreate stores every view it finds in
     * the enclosing activity's fields, so each new dialog replaces the views of the last.
     * done_text moves the typed text into textPreview, the pickers, lists and seek bars style it,
     * and apply_text_button captures canvasFrame into overlayBitmap and adds it as an overlay.
     */
    public class TextEditDialog extends Dialog implements View.OnClickListener {
        /**
         * The activity passed to the constructor; it is used for toasts, the input-method service
         * and FontAdapter.
         */
        public Activity host;
        // The enclosing screen, which the dialog's listeners reach through it.
        final ImageEditActivity editor = ImageEditActivity.this;

        public TextEditDialog(Activity activity) {
            super(activity);
            this.host = activity;
        }

        /**
         * Same steps as the activity's captureView, but the trimTransparent call here resolves to
         * the dialog's own copy.
         */
        private Bitmap captureView(View view) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return trimTransparent(bitmap);
        }





        /**
         * Keeps at most one overlay in edit mode by clearing the flag on the previous one and then
         * setting it on the new one. The argument must be non-null, since setInEdit is called on
         * it.
         */
        private void setActiveOverlay(EditableView editableView) {
            if (activeOverlay != null) {
                activeOverlay.setInEdit(false);
            }
            activeOverlay = editableView;
            activeOverlay.setInEdit(true);
        }

        /**
         * Wraps the current overlayBitmap in a new EditableView that fills the container.
         * overlayViews keeps the overlays in the order they were added, and the
         * newest becomes the active one.
         */
        private void addOverlay() {
            final EditableView editableView = new EditableView(ImageEditActivity.this);
            editableView.setBitmap(overlayBitmap);
            editableView.setOperationListener(new StickerViewCallback(this, editableView));
            // MATCH_PARENT in both directions makes each overlay view span the whole container,
            // whatever the size of the captured bitmap.
            overlayContainer.addView(editableView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            overlayViews.add(editableView);
            setActiveOverlay(editableView);
        }


        /**
         * Tiles the bitmap in both directions across the preview text. The preview is drawn in
         * software with this shader.
         */
        void applyTextureShader(Bitmap bitmap) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            textPreview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            textPreview.getPaint().setShader(shader);
        }

        /**
         * Replaces textureFiles with one entry per item in the given asset folder, as parent/name;
         * with parent textture and an item a.png the entry is textture/a.png. If listing throws an
         * IOException, the list stays empty.
         */
        private void loadTextureFiles(final String parent) {
            textureFiles = new ArrayList<>();
            try {
                String[] tex = getResources().getAssets().list(parent);
                if (tex != null) {
                    for (int i = 0; i < tex.length; i++) {
                        textureFiles.add(parent + "/" + tex[i]);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        /**
         * Opens a circular color wheel with density 12, starting at pickedColor.
         * StrokeSizeListener is registered as the color listener, ColorSelectionListener handles
         * ok and ColorDialogClickListener handles cancel.
         */
        private void openColorPicker() {
            ColorPickerBuilder builder = ColorPickerBuilder.with(ImageEditActivity.this);
            builder.initialColor(pickedColor);
            builder.wheelType(ShapeOption.ShapeType.CIRCLE);
            builder.density(12);
            builder.setColorListener(new StrokeSizeListener(this));
            builder.setPositiveButton("ok", new ColorSelectionListener(this));
            builder.setNegativeButton("cancel", new ColorDialogClickListener(this));
            builder.showColorEdit(true);
            builder.setEditTextColor(getResources().getColor(R.color.colorAccent));
            builder.build().show();
        }

        /**
         * Builds the same picker as openColorPicker; only the handlers differ:
         * EditNoOpIntListener, ColorPickCallback and EmptyDialogListener.
         */
        private void openShapePicker() {
            ColorPickerBuilder builder = ColorPickerBuilder.with(ImageEditActivity.this);
            builder.initialColor(pickedColor);
            builder.wheelType(ShapeOption.ShapeType.CIRCLE);
            builder.density(12);
            builder.setColorListener(new EditNoOpIntListener(this));
            builder.setPositiveButton("ok", new ColorPickCallback(this));
            builder.setNegativeButton("cancel", new EmptyDialogListener(this));
            builder.showColorEdit(true);
            builder.setEditTextColor(getResources().getColor(R.color.colorAccent));
            builder.build().show();
        }

        /**
         * The input is read twice before it is cleared, so overlayText and textPreview get the
         * same string and the field is then empty for the next entry.
         */
        private void applyTextInput() {
            overlayText = textInput.getText().toString();
            textPreview.setText(textInput.getText().toString());
            textInput.getText().clear();
        }



        /**
         * Builds 24 typefaces from FontFactory using the application context, in a fixed order
         * that becomes the spinner's order. The list is rebuilt each time a dialog is created.
         */
        private void loadFonts() {
            typefaces = new ArrayList<>();
            typefaces.add(FontFactory.firstFont(getApplicationContext()));
            typefaces.add(FontFactory.secondFont(getApplicationContext()));
            typefaces.add(FontFactory.thirdFont(getApplicationContext()));
            typefaces.add(FontFactory.fourthFont(getApplicationContext()));

            typefaces.add(FontFactory.fifthFont(getApplicationContext()));
            typefaces.add(FontFactory.sixthFont(getApplicationContext()));
            typefaces.add(FontFactory.seventhFont(getApplicationContext()));
            typefaces.add(FontFactory.eighthFont(getApplicationContext()));

            typefaces.add(FontFactory.ninthFont(getApplicationContext()));
            typefaces.add(FontFactory.tenthFont(getApplicationContext()));
            typefaces.add(FontFactory.eleventhFont(getApplicationContext()));

            typefaces.add(FontFactory.twelfthFont(getApplicationContext()));
            typefaces.add(FontFactory.thirteenthFont(getApplicationContext()));
            typefaces.add(FontFactory.fourteenthFont(getApplicationContext()));
            typefaces.add(FontFactory.fifteenthFont(getApplicationContext()));
            typefaces.add(FontFactory.sixteenthFont(getApplicationContext()));
            typefaces.add(FontFactory.seventeenthFont(getApplicationContext()));
            typefaces.add(FontFactory.eighteenthFont(getApplicationContext()));
            typefaces.add(FontFactory.nineteenthFont(getApplicationContext()));
            typefaces.add(FontFactory.twentiethFont(getApplicationContext()));
            typefaces.add(FontFactory.twentyFirstFont(getApplicationContext()));
            typefaces.add(FontFactory.twentySecondFont(getApplicationContext()));
            typefaces.add(FontFactory.twentyThirdFont(getApplicationContext()));
            typefaces.add(FontFactory.twentyFourthFont(getApplicationContext()));
        }

        // Crops the bitmap to the bounds of its non-transparent pixels; null if it has none.
        public Bitmap trimTransparent(Bitmap bitmap) {
            // The bounds start inverted, with min at the size and max at -1, so the first visible
            // pixel sets all four; they stay inverted only if no pixel is visible.
            int yMax = -1;
            int xMin = bitmap.getWidth();
            int yMin = bitmap.getHeight();
            int xMax = -1;
            for (int i = 0; i < bitmap.getHeight(); i++) {
                for (int i2 = 0; i2 < bitmap.getWidth(); i2++) {
                    // Shifting the ARGB int right by 24 and masking with 255 leaves the alpha
                    // byte; any alpha above 0 counts as visible. Every pixel is read with
                    // getPixel, so a 1000 by 500 bitmap costs 500000 calls.
                    if (((bitmap.getPixel(i2, i) >> 24) & 255) > 0) {
                        if (i2 < xMin) {
                            xMin = i2;
                        }
                        if (i2 > xMax) {
                            xMax = i2;
                        }
                        if (i < yMin) {
                            yMin = i;
                        }
                        if (i > yMax) {
                            yMax = i;
                        }
                    }
                }
            }
            if (xMax < xMin || yMax < yMin) {
                return null;
            }
             // The bounds are inclusive, hence the +1. Visible pixels at (1,0) and (2,2) give xMin
             // 1, xMax 2, yMin 0 and yMax 2, so the crop is 2 wide and 3 high.
             return Bitmap.createBitmap(bitmap, xMin, yMin, (xMax - xMin) + 1, (yMax - yMin) + 1);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                // Both picker buttons refuse to open while textPreview is empty, and it stays
                // empty until done_text is pressed with non-empty input.
                case R.id.btn_font_pick:
                    if (textPreview.getText().toString().isEmpty()) {
                        Toast.makeText(host, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_SHORT).show();
                    } else {
                        openColorPicker();
                    }
                    break;
                case R.id.btn_text_tool:
                    if (textPreview.getText().toString().isEmpty()) {
                        Toast.makeText(host, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_SHORT).show();
                    } else {
                        openShapePicker();
                    }
                    break;

                // Returns to the input state by showing the input panel and hiding the apply
                // button and options; textPreview keeps its last text.
                case R.id.text_cancel:
                    textInputPanel.setVisibility(View.VISIBLE);
                    applyTextView.setVisibility(View.GONE);
                    textOptionsPanel.setVisibility(View.GONE);
                    break;
                case R.id.done_text:
                    // Empty input only puts an error on the field and leaves the dialog in input
                    // mode.
                    if (textInput.getText().toString().isEmpty()) {
                        textInput.setError("Please Enter Text");
                    } else {
                        ((InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(doneLabel.getWindowToken(), 0);
                        textInputPanel.setVisibility(View.GONE);
                        applyTextView.setVisibility(View.VISIBLE);
                        textEditButton.setVisibility(View.GONE);
                        textOptionsPanel.setVisibility(View.VISIBLE);
                        applyTextInput();
                    }
                    break;
                case R.id.apply_text_button:
                    // The capture is taken before dismiss and holds whatever canvasFrame shows at
                    // that moment, cropped to its non-transparent pixels.
                    overlayBitmap = captureView(canvasFrame);
                    addOverlay();
                    dismiss();
                    break;
            }
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Android requires requestWindowFeature before setContentView and throws if content
            // has already been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            setContentView(R.layout.text_edit_dialog);
            textInput = (EditText) findViewById(R.id.text_input);
            textInputPanel = (LinearLayout) findViewById(R.id.text_input_panel);
            doneLabel = (TextView) findViewById(R.id.done_text);
            doneLabel.setOnClickListener(this);
            textPreview = (TextView) findViewById(R.id.text_preview);
            applyTextView = (TextView) findViewById(R.id.apply_text_button);
            textToolButton = (ImageView) findViewById(R.id.btn_text_tool);
            fontPickButton = (ImageView) findViewById(R.id.btn_font_pick);
            applyTextView.setOnClickListener(this);
            textToolButton.setOnClickListener(this);
            fontPickButton.setOnClickListener(this);
            textCancelButton = (ImageView) findViewById(R.id.text_cancel);
            textCancelButton.setOnClickListener(this);
            textAlignButton = (ImageView) findViewById(R.id.text_align);
            alignmentGroup = (RadioGroup) findViewById(R.id.rgGravity);
            canvasFrame = (FrameLayout) findViewById(R.id.main_canvas);
            textOptionsPanel = (LinearLayout) findViewById(R.id.text_options_panel);
            textEditButton = (ImageView) findViewById(R.id.text_edit_button);
            opacitySeek = (SeekBar) findViewById(R.id.opacity_seek);
            textureList = (HorizontalListView) findViewById(R.id.texture_list);
            // The apply button starts visible, so applying is possible before done_text has been
            // pressed.
            applyTextView.setVisibility(View.VISIBLE);
            // The asset folder name is used exactly as spelled, and every texture path starts with
            // it.
            loadTextureFiles("textture");
            textureAdapter = new TextureAdapter(textureFiles, ImageEditActivity.this);
            textureList.setAdapter(textureAdapter);
            textureList.setVisibility(View.VISIBLE);
            textureList.setOnItemClickListener(new ImageStyleItemClickListener(this));
            loadFonts();
            fontSpinner = (Spinner) findViewById(R.id.spn_fonts);
            fontAdapter = new FontAdapter(host, typefaces, "Font");
            fontSpinner.setAdapter(fontAdapter);
            fontSpinner.setOnItemSelectedListener(new TypefaceSelectListener(this));
            // Captures textPreview as it is when the dialog is created, before any text has been
            // entered.
            currentText = textPreview.getText().toString();
            textSizeSeek = (SeekBar) findViewById(R.id.text_size_seek);
            // The text-size range is 0 to 70, starting at 30, the same value as defaultTextSize.
            textSizeSeek.setMax(70);
            textSizeSeek.setProgress(30);
            textSizeSeek.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
            textAlignButton.setOnClickListener(new ShaderButtonListener(this));
            alignmentGroup.setOnCheckedChangeListener(new EmbossRadioListener(this));
            textEditButton.setOnClickListener(new DismissClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView must come before findViews and bindViews, because both look up views in
        // this layout.
        setContentView(R.layout.activity_image_edit);
        findViews();
        bindViews();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Shows a non-cancelable wait dialog kept in waitDialog, then posts
            // DelayedInitRunnable on a Handler for the current thread's looper to run 1500 ms
            // later.
            case R.id.apply_button:
                waitDialog = new ProgressDialog(ImageEditActivity.this);
                waitDialog.setCancelable(false);
                waitDialog.setMessage("Please wait...");
                waitDialog.show();

                new Handler().postDelayed(new DelayedInitRunnable(ImageEditActivity.this),1500);

                break;
            case R.id.toolbar_panel_layout:
                // Each of the three panel cases hides the other two panels and then toggles its
                // own: toolbarScroll here, adjustPanel for sticker_panel and sizePanel for
                // effects_panel. After any panel click, at most one of the three is visible.
                hideStickerAndAdjust();
                // onTouched is called on every panel switch, before the panel's visibility
                // changes.
                touchListener.onTouched();
                if (toolbarScroll.getVisibility() == View.VISIBLE) {
                    toolbarScroll.setVisibility(View.GONE);
                } else {
                    toolbarScroll.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.text_tool_panel:
                hideToolPanels();
                touchListener.onTouched();
                // A new dialog is built on every click, and its onCreate rebinds the activity's
                // text-related fields to the new dialog's views.
                textEditDialog = new ImageEditActivity.TextEditDialog(ImageEditActivity.this);
                textEditDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                textEditDialog.setCanceledOnTouchOutside(true);
                textEditDialog.show();
                break;
            case R.id.sticker_panel:
                hideSizeAndAdjust();
                touchListener.onTouched();
                if (adjustPanel.getVisibility() == View.VISIBLE) {
                    adjustPanel.setVisibility(View.GONE);

                } else {
                    adjustPanel.setVisibility(View.VISIBLE);
                }
                // The pattern list is rebuilt even when this click hides the panel.
                setupPatternList();
                break;
            case R.id.effects_panel:
                hideSizeAndSticker();
                touchListener.onTouched();
                if (sizePanel.getVisibility() == View.VISIBLE) {
                    sizePanel.setVisibility(View.GONE);
                } else {
                    sizePanel.setVisibility(View.VISIBLE);
                }
                // The colors are rebuilt, sizeSeek is reset to 100 and both listeners are replaced
                // on every click, whether the panel opens or closes.
                fillColorItems();
                sizeSeek.setProgress(100);
                sizeSeek.setOnSeekBarChangeListener( new AlphaSeekBarListener(this));
                colorList.setOnItemClickListener(new DecorSelectListener(this));
                break;

            case R.id.undobuton:
                // Each filter case passes mainImage to the ImageFilters method that bindViews used
                // for that button.
                ImageFilters.applyOriginal(mainImage);
                break;
            case R.id.exit_button:
                adjustPanel.setVisibility(View.GONE);
                break;
            case R.id.invert_button:
                ImageFilters.applyInvert (mainImage);
                break;

            case R.id.warm_button:
                ImageFilters.applyWarm(mainImage);
                break;

            case R.id.rotate_button:
                ImageFilters.applyRotate (mainImage);
                break;
            case R.id.color_filter_button:
                ImageFilters.applyColorFilter (mainImage);
                break;

            case R.id.cool_button:
                ImageFilters.applyCool(mainImage);
                break;

            case R.id.sharpen_button:
                ImageFilters.applySharpen(mainImage);
                break;

            case R.id.blur_button:
                ImageFilters.applyBlur(mainImage);
                break;

            case R.id.mirror_button:
                ImageFilters.applyMirror(mainImage);
                break;

            case R.id.exposure_button:
                ImageFilters.applyExposure(mainImage);
                break;

            case R.id.sepia_button:
                ImageFilters.applySepia(mainImage);
                break;

            case R.id.brightness_button:
                ImageFilters.applySaturation(mainImage);
                break;

            case R.id.contrast_button:
                ImageFilters.applyContrast(mainImage);
                break;

            case R.id.grayscale_button:
                ImageFilters.applyGrayscale(mainImage);
                break;
        }
    }

	// Crops the bitmap to the bounds of its non-transparent pixels; null if it has none.
	public Bitmap trimTransparent(Bitmap source) {
		int maxWidth = -1;
		int maxHeight = -1;
		int minWidth = source.getWidth();
		int minHeight = source.getHeight();
		for (int y = 0; y < source.getHeight(); y++) {
			for (int x = 0; x < source.getWidth(); x++) {
				if (((source.getPixel(x, y) >> 24) & 0xff) > 0) {
					if (x < minWidth) {
						minWidth = x;
					}
					if (x > maxWidth) {
						maxWidth = x;
					}
					if (y < minHeight) {
						minHeight = y;
					}
					if (y > maxHeight) {
						maxHeight = y;
					}
				}
			}
		}
		// This holds only when no pixel had alpha above 0, and captureView then returns null to
		// its caller.
		if (maxWidth < minWidth || maxHeight < minHeight) {
			return null;
		}
        return Bitmap.createBitmap(source, minWidth, minHeight, (maxWidth - minWidth) + 1, (maxHeight - minHeight) + 1);
	}

    /**
     * Shows a non-cancelable LoadingDialog, then starts loading an interstitial for
     * AdConfig.interstitialPlacementId. The listener receives both the dialog and the ad, so the
     * outcome of the load is handled there.
     */
    public void showInterstitialAd() {
        final LoadingDialog dialog = new LoadingDialog();
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), "");
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(this, AdConfig.interstitialPlacementId);
        interstitialAd.setAdListener(new InterstitialShareListener(this,dialog, interstitialAd));
        interstitialAd.loadAd();
    }
}
