/*
 * Tests EraseActivity, where a picture is erased by brush, repaired, cleared by colour, undone and
 * redone, and returned trimmed. Setup draws a 40x20 picture, puts it in BitmapHolder and also
 * saves it as profile.png in the app's imageDir. It then takes the EraseCanvasView as the canvas
 * layout's first child. Pixels are read from the view's result bitmap at fractions of its width.
 * The tests show what each id does: cancelButton picks colour mode, magicButton repair,
 * applyButton zoom, eraseToolLayout returns the result and restoreToolLayout cancels.
 */
package galderex.bikephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import galderex.bikephotoeditor.Activity.EraseActivity;
import galderex.bikephotoeditor.View.BitmapHolder;
import galderex.bikephotoeditor.View.EraseCanvasView;

/**
 * EraseActivity opened as BikeActivity opens it, on a 40x20 picture: red, dark red, blue (left to
 * right), shown scaled 8x and centred in the erase canvas.
 */
@RunWith(RobolectricTestRunner.class)
public class EraseActivityTest {
    /**
     * Close to red but not equal, so it separates the default colour threshold from the wider one
     * set in the threshold test.
     */
    static final int DARK_RED = Color.rgb(230, 0, 0);
    Activity activity;
    EraseCanvasView view;
    float offset;

    @Before
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        Paint paint = new Paint();
        paint.setColor(DARK_RED);
        // Columns 10 to 19 are dark red and 20 to 39 blue, leaving 0 to 9 red; fractions 0.1, 0.4
        // and 0.8 fall in red, dark red and blue.
        new Canvas(picture).drawRect(10, 0, 20, 20, paint);
        paint.setColor(Color.BLUE);
        new Canvas(picture).drawRect(20, 0, 40, 20, paint);
        BitmapHolder.bitmap = picture;
        // Written before the activity is built, so the file is already there when it starts.
        try (FileOutputStream out = new FileOutputStream(new File(context.getDir("imageDir", 0), "profile.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity = Robolectric.buildActivity(EraseActivity.class, new Intent(context, EraseActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        view = (EraseCanvasView) ((ViewGroup) activity.findViewById(R.id.canvasLayout)).getChildAt(0);
        // 50 dp in pixels, the distance the brush sits above the finger.
        offset = 50 * activity.getResources().getDisplayMetrics().density;
    }

    // A finger stroke along the whole width, the brush offset above it at the picture's middle row.
    void strokeAcrossMiddle() {
        // The finger runs one offset below the centre so the brush runs along the centre row;
        // moves every 20 px keep the stroke unbroken.
        float y = view.getHeight() / 2f + offset;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 30; x < view.getWidth(); x += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, view.getWidth() - 10, y, 0));
    }

    // The picture pixel at the given fraction of its width, on its middle row or rows below it.
    int pixel(float fraction, int rowsBelowMiddle) {
        Bitmap result = view.getResultBitmap();
        return result.getPixel((int) (result.getWidth() * fraction), result.getHeight() / 2 + rowsBelowMiddle);
    }

    void tap(float fraction) {
        // The centred picture's left edge plus the fraction of its width gives the view x of that
        // column; y is the vertical centre.
        float x = (view.getWidth() - view.getResultBitmap().getWidth()) / 2f + view.getResultBitmap().getWidth() * fraction;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void eraserStrokeClearsPixelsAboveTheFingerAndEnablesUndo() {
        assertFalse(activity.findViewById(R.id.undoButton).isEnabled());
        strokeAcrossMiddle();
        assertEquals(0, Color.alpha(pixel(0.1f, 0)));
        assertEquals(0, Color.alpha(pixel(0.8f, 0)));
        // One offset lower, right under the finger, the picture is still red, so only the brush
        // line was erased.
        assertEquals(Color.RED, pixel(0.1f, (int) offset));
        assertTrue(activity.findViewById(R.id.undoButton).isEnabled());
        assertFalse(activity.findViewById(R.id.redoButton).isEnabled());
    }

    @Test
    public void undoRestoresTheStrokeAndRedoErasesItAgain() {
        strokeAcrossMiddle();
        // One undo brings back the whole stroke and leaves nothing more to undo; redo erases it
        // again.
        activity.findViewById(R.id.undoButton).performClick();
        assertEquals(Color.RED, pixel(0.1f, 0));
        assertFalse(activity.findViewById(R.id.undoButton).isEnabled());
        assertTrue(activity.findViewById(R.id.redoButton).isEnabled());
        activity.findViewById(R.id.redoButton).performClick();
        assertEquals(0, Color.alpha(pixel(0.1f, 0)));
        assertTrue(activity.findViewById(R.id.undoButton).isEnabled());
    }

    @Test
    public void repairStrokeBringsErasedPixelsBack() {
        strokeAcrossMiddle();
        // In repair mode the same stroke brings back both the red and the blue.
        activity.findViewById(R.id.magicButton).performClick();
        strokeAcrossMiddle();
        assertEquals(Color.RED, pixel(0.1f, 0));
        assertEquals(Color.BLUE, pixel(0.8f, 0));
    }

    @Test
    public void colourTapClearsColoursWithinTheThreshold() {
        activity.findViewById(R.id.cancelButton).performClick();
        // Colour mode: a tap at 0.1 clears red only. After undo, progress 20 widens the match to
        // dark red too, while blue still stays.
        tap(0.1f);
        assertEquals(0, Color.alpha(pixel(0.1f, 0)));
        assertEquals(DARK_RED, pixel(0.4f, 0));
        assertEquals(Color.BLUE, pixel(0.8f, 0));
        activity.findViewById(R.id.undoButton).performClick();
        ((SeekBar) activity.findViewById(R.id.thresholdSeekBar)).setProgress(20);
        tap(0.1f);
        assertEquals(0, Color.alpha(pixel(0.1f, 0)));
        assertEquals(0, Color.alpha(pixel(0.4f, 0)));
        assertEquals(Color.BLUE, pixel(0.8f, 0));
    }

    @Test
    public void zoomModeMovesAndZoomsWithoutEditing() {
        // Zoom mode: a one-finger move and then a two-finger spread must neither edit the picture
        // nor enable undo.
        activity.findViewById(R.id.applyButton).performClick();
        Bitmap before = view.getResultBitmap();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 100;
        at[0].y = 100;
        at[1].x = 150;
        at[1].y = 100;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        at[0].y = 140;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        at[1].y = 140;
        // The second finger goes down at (150, 140) once the first sits at (100, 140); moving it
        // to 200 doubles their distance from 50 to 100.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        at[1].x = 200;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 15, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        assertTrue(before.sameAs(view.getResultBitmap()));
        assertFalse(activity.findViewById(R.id.undoButton).isEnabled());
        // Moved 40 down, then doubled around (125, 140): the picture's top edge went from
        // (h - 160) / 2 to 2 * ((h - 160) / 2 + 40) - 140.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        int top = 2 * ((view.getHeight() - 160) / 2 + 40) - 140;
        // Two rows above the computed top must be transparent and two rows below red, which allows
        // a row of rounding either way.
        assertEquals(0, Color.alpha(shown.getPixel(5, top - 2)));
        assertEquals(Color.RED, shown.getPixel(5, top + 2));
    }

    @Test
    public void doneReturnsTheResultTrimmedToTheVisiblePixels() {
        activity.findViewById(R.id.cancelButton).performClick();
        // The tap clears the blue half, leaving 20 columns of red and dark red that are 160x160 at
        // 8x. Done trims to those visible pixels, with red at the top-left and dark red at the
        // bottom-right.
        tap(0.8f);
        activity.findViewById(R.id.eraseToolLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        Bitmap result = BitmapHolder.resultBitmap;
        assertEquals(160, result.getWidth());
        assertEquals(160, result.getHeight());
        assertEquals(Color.RED, result.getPixel(0, 0));
        assertEquals(DARK_RED, result.getPixel(159, 159));
    }

    @Test
    public void cancelReturnsCanceled() {
        // restoreToolLayout ends the activity with RESULT_CANCELED.
        activity.findViewById(R.id.restoreToolLayout).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
