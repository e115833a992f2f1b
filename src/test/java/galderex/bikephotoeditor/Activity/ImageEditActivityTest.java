/*
 * Starts ImageEditActivity on an 80x60 photo split into four coloured quadrants and checks the
 * editing tools against it: every filter button and undo back to the original, stickers in the
 * overlay container, the decor alpha slider, and saving to a JPEG. Setup hands the photo over
 * through BitmapHolder, as the previous screen does. Tests idle the main looper after actions that
 * post work. Because the quadrant colours are known, filtered and saved pixels can be checked one
 * by one.
 */
package galderex.bikephotoeditor.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.TimeUnit;

import galderex.bikephotoeditor.R;
import galderex.bikephotoeditor.View.BitmapHolder;
import widgets.EditableView;

@RunWith(RobolectricTestRunner.class)
public class ImageEditActivityTest {
    /**
     * Top-left, top-right, bottom-left, bottom-right: indexed as x / 40 + 2 * (y / 30) in setup
     * and as i % 2, i / 2 in the save test.
     */
    private static final int[] QUADRANTS = {Color.rgb(200, 40, 40), Color.rgb(40, 180, 60), Color.rgb(50, 60, 200), Color.rgb(220, 200, 50)};
    private final Bitmap photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
    private ImageEditActivity activity;

    @Before
    public void startAsBikeActivityDoes() {
        for (int y = 0; y < 60; y++) {
            for (int x = 0; x < 80; x++) {
                // For example pixel (50, 35) gets index 50 / 40 + 2 * (35 / 30) = 1 + 2 = 3.
                photo.setPixel(x, y, QUADRANTS[x / 40 + 2 * (y / 30)]);
            }
        }
        BitmapHolder.bitmap = photo;
        activity = Robolectric.buildActivity(ImageEditActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImageEditActivity.class)).setup().get();
        // Runs work posted during creation before any test touches the views.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Works only for an ImageView showing a BitmapDrawable; any other drawable throws
     * ClassCastException.
     */
    private static Bitmap shown(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void eachFilterChangesThePictureAsNamedAndOriginalUndoesThemAll() {
        click(R.id.toolbar_panel_layout);
        View image = activity.findViewById(R.id.main_image);
        // Each filter button must show its own preview, not this shared thumbnail; the mirror
        // button is left out of that check.
        Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bike59);
        int[] ids = {R.id.rotate_button, R.id.mirror_button, R.id.contrast_button, R.id.brightness_button, R.id.exposure_button, R.id.warm_button, R.id.cool_button,
                R.id.color_filter_button, R.id.sharpen_button, R.id.blur_button, R.id.grayscale_button, R.id.sepia_button, R.id.invert_button};
        for (int id : ids) {
            if (id != R.id.mirror_button) {
                assertFalse(shown(activity.findViewById(id)).sameAs(thumb));
            }
            click(id);
            Bitmap out = shown(image);
            assertFalse(out.sameAs(photo));
            // An 80x60 picture becomes 60x80, and the new top-left pixel is the photo's
            // bottom-left (0, 59), so the turn is clockwise.
            if (id == R.id.rotate_button) {
                assertEquals(60, out.getWidth());
                assertEquals(80, out.getHeight());
                assertEquals(photo.getPixel(0, 59), out.getPixel(0, 0));
            }
            // Rotate changes the size, so it skips the per-pixel loop. Mirror must equal the photo
            // read at 79 - x. Grayscale must have equal channels. Invert may differ by one per
            // channel from 255 minus the original.
            for (int y = 0; id != R.id.rotate_button && y < 60; y++) {
                for (int x = 0; x < 80; x++) {
                    int p = out.getPixel(x, y), q = photo.getPixel(x, y);
                    if (id == R.id.mirror_button) {
                        assertEquals(photo.getPixel(79 - x, y), p);
                    } else if (id == R.id.grayscale_button) {
                        assertTrue(Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p));
                    } else if (id == R.id.invert_button) {
                        assertEquals(255 - Color.red(q), Color.red(p), 1);
                        assertEquals(255 - Color.green(q), Color.green(p), 1);
                        assertEquals(255 - Color.blue(q), Color.blue(p), 1);
                    }
                }
            }
            // After any single filter, the undo button must give back the untouched photo.
            click(R.id.undobuton);
            assertTrue(shown(image).sameAs(photo));
        }
        // Then all thirteen filters stacked on each other, and one undo must still return the
        // original.
        for (int id : ids) {
            click(id);
        }
        click(R.id.undobuton);
        assertTrue(shown(image).sameAs(photo));
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void stickerTapAddsASelectedStickerThatDragsAndDeletesByItsIcon() {
        FrameLayout container = activity.findViewById(R.id.overlay_container);
        click(R.id.sticker_panel);
        ((AdapterView<?>) activity.findViewById(R.id.id_stickers_list)).performItemClick(null, 0, 0);
        shadowOf(getMainLooper()).idle();
        EditableView sticker = (EditableView) container.getChildAt(container.getChildCount() - 1);
        assertSame(sticker, activity.activeOverlay);
        assertEquals(1, activity.overlayViews.size());
        // Centre of the sticker in its own coordinates; the container drag below moves it by (30,
        // 20).
        int cx = sticker.getWidth() / 2, cy = sticker.getHeight() / 2;
        touch(container, MotionEvent.ACTION_DOWN, cx, cy);
        touch(container, MotionEvent.ACTION_MOVE, cx + 30, cy + 20);
        touch(container, MotionEvent.ACTION_UP, cx + 30, cy + 20);
        Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(drawn));
        // After the drag, the sticker drawn into its own bitmap must show the picture's colour
        // right of the moved centre and nothing 40 px left of the old centre.
        int color = BitmapFactory.decodeResource(activity.getResources(), R.drawable.frame_image_1).getPixel(48, 48);
        assertEquals(color, drawn.getPixel(cx + 70, cy + 20));
        assertEquals(0, drawn.getPixel(cx - 40, cy));
        // A tap 48 px up and left of the moved centre hits the delete icon, which must remove the
        // sticker from both the container and overlayViews.
        touch(container, MotionEvent.ACTION_DOWN, cx + 30 - 48, cy + 20 - 48);
        touch(container, MotionEvent.ACTION_UP, cx + 30 - 48, cy + 20 - 48);
        assertEquals(-1, container.indexOfChild(sticker));
        assertTrue(activity.overlayViews.isEmpty());
    }

    @Test
    public void decorTapShowsTheItemAndTheSeekBarSetsItsAlpha() {
        click(R.id.effects_panel);
        ((AdapterView<?>) activity.findViewById(R.id.id_decor_list)).performItemClick(null, 3, 0);
        View decor = activity.findViewById(R.id.reset_size_button);
        // Item 3 of the decor list must put circle_3 on the reset_size_button view; a progress of
        // 325 must then give it alpha 0.5.
        assertTrue(shown(decor).sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.circle_3)));
        ((SeekBar) activity.findViewById(R.id.size_seek)).setProgress(325);
        assertEquals(0.5f, decor.getAlpha(), 0.001f);
    }

    @Test
    public void applySavesTheFilteredCompositionAsJpegAndOpensShareWithItsPath() {
        click(R.id.invert_button);
        click(R.id.apply_button);
        // The progress dialog appears at once; saving and opening the next screen wait on a delay,
        // so the looper is moved 1.5 s forward and then drained.
        assertEquals("Please wait...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        shadowOf(getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ShareActivity.class.getName(), share.intent.getComponent().getClassName());
        assertEquals(111, share.requestCode);
        File saved = new File(BitmapHolder.imagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)), saved.getParentFile());
        // Eight digits, an underscore, six digits and .jpeg, inside a folder named after the app
        // in external storage.
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        int w = jpeg.getWidth(), h = jpeg.getHeight();
        // The saved picture may be scaled, but it must keep the 4:3 shape of 80x60 to within one
        // pixel.
        assertEquals(w * 3 / 4, h, 1);
        for (int i = 0; i < 4; i++) {
            // Samples each quadrant's centre, with i % 2 choosing the column and i / 2 the row; i
            // = 3 reads (3w/4, 3h/4). JPEG loss is allowed up to six per channel.
            int p = jpeg.getPixel(w / 4 + w / 2 * (i % 2), h / 4 + h / 2 * (i / 2));
            assertEquals(255 - Color.red(QUADRANTS[i]), Color.red(p), 6);
            assertEquals(255 - Color.green(QUADRANTS[i]), Color.green(p), 6);
            assertEquals(255 - Color.blue(QUADRANTS[i]), Color.blue(p), 6);
        }
    }
}
