/*
 * Checks BikeActivity, where a frame layer and a photo layer are combined. Each test starts it on
 * a 60x40 picture, green on the left half and blue on the right. Tests tap or click the frame and
 * bike lists and drag the layers with synthetic touch events. They then read what each ImageView
 * shows and what activities were started. Data crosses screens through the static BitmapHolder and
 * ShareActivity.returnedFromShare, so tearDown resets the flag that the finish test sets.
 */
package galderex.bikephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import galderex.bikephotoeditor.Activity.BikeActivity;
import galderex.bikephotoeditor.Activity.EraseActivity;
import galderex.bikephotoeditor.Activity.ImageEditActivity;
import galderex.bikephotoeditor.Activity.ShareActivity;
import galderex.bikephotoeditor.View.BitmapHolder;
import galderex.bikephotoeditor.View.HorizontalListView;

@RunWith(RobolectricTestRunner.class)
public class BikeActivityTest {
    private BikeActivity activity;

    @After
    public void tearDown() {
        // A static flag, so without this it would stay set for later tests in the same process.
        ShareActivity.returnedFromShare = false;
    }

    // Started as FreeCropActivity starts it: the cut, green on the left and blue on the right.
    private BikeActivity start() {
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        for (int x = 30; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        BitmapHolder.bitmap = photo;
        activity = Robolectric.buildActivity(BikeActivity.class, new Intent(RuntimeEnvironment.getApplication(), BikeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Bitmap shown(int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    private int colorOf(int drawableId) {
        // A drawable's top-left pixel, used as its fingerprint when checking which drawable a
        // layer shows.
        return BitmapFactory.decodeResource(activity.getResources(), drawableId).getPixel(0, 0);
    }

    private static boolean touch(View view, int action, float x, float y) {
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static boolean drag(View view, float dx, float dy) {
        // Returns whether the view took the down event, which tells whether that layer is the
        // active one.
        boolean taken = touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy);
        touch(view, MotionEvent.ACTION_UP, 10 + dx, 10 + dy);
        return taken;
    }

    @Test
    public void tappedFrameAndPickedBikeGoOntoTheirLayers() {
        start();
        HorizontalListView frames = (HorizontalListView) activity.findViewById(R.id.frame_list);
        // 28 frames here, and 24 bikes in the preset list below.
        assertEquals(28, frames.getAdapter().getCount());
        View second = frames.getChildAt(1);
        // Centre of the second child; a down and up there with no move counts as a tap on item 1,
        // which must put frb50 on the left layer.
        float x = (second.getLeft() + second.getRight()) / 2f, y = second.getHeight() / 2f;
        touch(frames, MotionEvent.ACTION_DOWN, x, y);
        touch(frames, MotionEvent.ACTION_UP, x, y);
        assertEquals(colorOf(R.drawable.frb50), shown(R.id.left_layer).getPixel(0, 0));

        activity.findViewById(R.id.tab_preset).performClick();
        HorizontalListView bikes = (HorizontalListView) activity.findViewById(R.id.puro_list_view);
        assertEquals(24, bikes.getAdapter().getCount());
        // Item 2 of the bike list must show bike64 on tool_button.
        bikes.performItemClick(null, 2, 2);
        assertEquals(colorOf(R.drawable.bike64), shown(R.id.tool_button).getPixel(0, 0));
    }

    @Test
    public void frameListScrollsSidewaysByADrag() {
        start();
        HorizontalListView frames = (HorizontalListView) activity.findViewById(R.id.frame_list);
        int left = frames.getChildAt(1).getLeft();
        // Two 50 px moves left; after idling, child 1 must be exactly 100 px further left, with
        // none of the distance taken by a start threshold.
        touch(frames, MotionEvent.ACTION_DOWN, 200, 30);
        touch(frames, MotionEvent.ACTION_MOVE, 150, 30);
        touch(frames, MotionEvent.ACTION_MOVE, 100, 30);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left - 100, frames.getChildAt(1).getLeft());
    }

    @Test
    public void dragMovesZoomsAndRotatesTheActiveLayerAndTheToggleSwapsIt() {
        start();
        View photo = activity.findViewById(R.id.right_layer), frame = activity.findViewById(R.id.left_layer);
        // The photo layer is active first, and a (30, 20) drag translates it by exactly that.
        drag(photo, 30, 20);
        assertEquals(30f, photo.getTranslationX(), 0.01f);
        assertEquals(20f, photo.getTranslationY(), 0.01f);
        touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = at[0].y = 10;
        at[1].x = 60;
        at[1].y = 10;
        // The second finger starts 50 px right of the first. Moving it to 100 px below the first
        // doubles the distance to 100 and turns the line by 90 degrees, so the layer must scale to
        // 2 and rotate 90.
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        at[1].x = 10;
        at[1].y = 110;
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        assertEquals(2f, photo.getScaleX(), 0.01f);
        assertEquals(90f, photo.getRotation(), 0.01f);

        // tool_button6 swaps the active layer: the photo stops taking touches and the frame takes
        // them, while the photo keeps its earlier translation.
        activity.findViewById(R.id.tool_button6).performClick();
        assertFalse(drag(photo, 30, 20));
        assertTrue(drag(frame, -15, 5));
        assertEquals(-15f, frame.getTranslationX(), 0.01f);
        assertEquals(30f, photo.getTranslationX(), 0.01f);
    }

    @Test
    public void mirrorFlipsTheActiveLayer() {
        start();
        // rotate_layer mirrors the active layer, so blue moves to x = 5 and green to x = 55.
        activity.findViewById(R.id.rotate_layer).performClick();
        assertEquals(Color.BLUE, shown(R.id.right_layer).getPixel(5, 20));
        assertEquals(Color.GREEN, shown(R.id.right_layer).getPixel(55, 20));

        ((HorizontalListView) activity.findViewById(R.id.frame_list)).performItemClick(null, 0, 0);
        Bitmap frame = shown(R.id.left_layer), photo = shown(R.id.right_layer);
        activity.findViewById(R.id.tool_button6).performClick();
        activity.findViewById(R.id.rotate_layer).performClick();
        // With the frame active, mirroring gives the frame a new bitmap and leaves the photo's
        // bitmap the same object.
        assertSame(photo, shown(R.id.right_layer));
        assertNotSame(frame, shown(R.id.left_layer));
    }

    @Test
    public void backNeedsAFrameThenTheCapturedCompositionGoesToImageEdit() {
        start();
        // With no frame chosen, back only shows a toast and starts nothing.
        activity.findViewById(R.id.back_button).performClick();
        assertEquals("please select bike", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        ((HorizontalListView) activity.findViewById(R.id.frame_list)).performItemClick(null, 1, 1);
        activity.findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Capture and hand-off wait on a delay, so the looper is moved 1.5 s forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageEditActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(111, next.requestCode);
        Bitmap captured = BitmapHolder.bitmap;
        int w = captured.getWidth(), h = captured.getHeight();
        // The captured picture must have the frame colour at its corner and the photo's two halves
        // 10 px either side of centre.
        assertEquals(colorOf(R.drawable.frb50), captured.getPixel(1, 1));
        assertEquals(Color.GREEN, captured.getPixel(w / 2 - 10, h / 2));
        assertEquals(Color.BLUE, captured.getPixel(w / 2 + 10, h / 2));
    }

    @Test
    public void eraseOpensOnThePhotoLayerAndItsResultComesBackOntoIt() {
        start();
        activity.findViewById(R.id.rotate_layer).performClick();
        Bitmap layer = shown(R.id.right_layer);
        // btn_share opens EraseActivity with request code 105 on the active layer's own bitmap
        // object.
        activity.findViewById(R.id.btn_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EraseActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(105, next.requestCode);
        assertSame(layer, BitmapHolder.bitmap);

        BitmapHolder.resultBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // A cancelled result leaves the layer alone; only RESULT_OK puts BitmapHolder.resultBitmap
        // onto it.
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
        assertSame(layer, shown(R.id.right_layer));
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertSame(BitmapHolder.resultBitmap, shown(R.id.right_layer));
    }

    @Test
    public void finishClosesAndAShareResultIsPassedOn() {
        start().findViewById(R.id.btn_finish).performClick();
        assertTrue(activity.isFinishing());
        // A second start gives a fresh activity. With returnedFromShare set, result 111 for
        // request 111 must finish it and pass 111 on.
        start();
        ShareActivity.returnedFromShare = true;
        activity.onActivityResult(111, 111, null);
        assertTrue(activity.isFinishing());
        assertEquals(111, shadowOf(activity).getResultCode());
    }
}
