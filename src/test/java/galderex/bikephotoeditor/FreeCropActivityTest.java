/*
 * Checks the free-crop screen from picture to hand-off under Robolectric. traceSquareAndFinish
 * writes a two-colour PNG, opens FreeCropActivity on its file URI, drags a square over the photo
 * view, taps Done and returns the activity it then started. One test reads the cut picture from
 * the static BitmapHolder.bitmap. The other feeds results back and checks that the static
 * ShareActivity.returnedFromShare flag decides whether the screen closes.
 */
package galderex.bikephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import galderex.bikephotoeditor.Activity.BikeActivity;
import galderex.bikephotoeditor.Activity.FreeCropActivity;
import galderex.bikephotoeditor.Activity.ShareActivity;
import galderex.bikephotoeditor.View.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class FreeCropActivityTest {

    @After
    public void tearDown() {
        // The flag is static, so a true value left by one test would otherwise carry into the next
        // test run in the same JVM.
        ShareActivity.returnedFromShare = false;
    }

    // Starts on a picture, red on the left half and blue on the right, traces a 120x100 square
    // over its middle (in picture pixels) and taps Done; returns the BikeActivity start.
    static ShadowActivity.IntentForResult traceSquareAndFinish(FreeCropActivity[] started) throws Exception {
        Bitmap picture = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // Columns 160 to 319 turn blue, so any cut that spans x = 160 shows red on its left and
        // blue on its right.
        for (int x = 160; x < 320; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setPixel(x, y, Color.BLUE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeCropActivity.class)
                .putExtra("uri_img", Uri.fromFile(file).toString());
        FreeCropActivity activity = Robolectric.buildActivity(FreeCropActivity.class, intent).setup().get();
        started[0] = activity;
        // The corners are in picture pixels, clockwise from (100, 50) to (100, 150), giving 220 −
        // 100 = 120 wide and 150 − 50 = 100 tall. mapPoints then turns them, in place, into the
        // view coordinates that the touch events need.
        float[] square = {100, 50, 220, 50, 220, 150, 100, 150};
        ((ImageView) activity.findViewById(R.id.photo_view)).getImageMatrix().mapPoints(square);
        View trace = activity.findViewById(R.id.trace_view);
        long t = SystemClock.uptimeMillis();
        trace.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, square[0], square[1], 0));
        // i = 2, 4 and 6 move through the second, third and fourth corners. The up event repeats
        // the fourth, so the test itself never leads the path back to the first corner.
        for (int i = 2; i < 8; i += 2) {
            trace.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, square[i], square[i + 1], 0));
        }
        trace.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, square[6], square[7], 0));
        activity.findViewById(R.id.crop_done).performClick();
        // Advancing the main looper by 1500 ms lets delayed tasks queued by the Done tap run. The
        // plain idle() after it runs anything those tasks queued in turn, before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void tracedSquareIsCutTrimmedAndHandedToBikeActivity() throws Exception {
        ShadowActivity.IntentForResult next = traceSquareAndFinish(new FreeCropActivity[1]);
        assertEquals(BikeActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(111, next.requestCode);
        Bitmap cut = BitmapHolder.bitmap;
        // The delta of 2 allows the cut to be up to 2 pixels off the traced 120 x 100 size.
        assertEquals(120, cut.getWidth(), 2);
        assertEquals(100, cut.getHeight(), 2);
        // Cut x = 10 lies at picture x = 110, which is red. Width − 10 ≈ 110 lies at picture x ≈
        // 210, which is blue. The colours therefore show that the cut came from the traced region.
        assertEquals(Color.RED, cut.getPixel(10, 50));
        assertEquals(Color.BLUE, cut.getPixel(cut.getWidth() - 10, 50));
    }

    @Test
    public void resultAfterShareIsPassedOnOnlyWhenTheShareReturned() throws Exception {
        FreeCropActivity[] activity = new FreeCropActivity[1];
        ShadowActivity.IntentForResult next = traceSquareAndFinish(activity);
        // With result code 111, no data and the flag still false, the screen must stay open.
        shadowOf(activity[0]).receiveResult(next.intent, 111, null);
        assertFalse(activity[0].isFinishing());
        ShareActivity.returnedFromShare = true;
        // The same result with the flag true must make the screen finish and pass 111 on as its
        // own result code.
        shadowOf(activity[0]).receiveResult(next.intent, 111, null);
        assertTrue(activity[0].isFinishing());
        assertEquals(111, shadowOf(activity[0]).getResultCode());
    }
}
