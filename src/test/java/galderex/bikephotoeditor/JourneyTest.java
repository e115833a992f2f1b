/*
 * Drives one photo through every screen in order under Robolectric, building each next screen from
 * the intent its predecessor started for result. next() flushes the main looper and checks the
 * request code before building. returnResult() feeds a finished screen's result back to the screen
 * below it, so the test plays both the user and the system. At the end, results are returned
 * innermost first, and each screen is expected to close with 111 in turn.
 */
package galderex.bikephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import galderex.bikephotoeditor.Activity.ShareActivity;
import galderex.bikephotoeditor.View.BitmapHolder;
import galderex.bikephotoeditor.View.HorizontalListView;

/**
 * The whole way a user goes: from the launcher a photo is picked, cropped, traced, framed, saved
 * and shared; Done then closes every screen back to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyTest {

    // Runs the ad stand-in's failure and the screens' 1500 ms waits, then takes the next screen.
    private static Activity next(Activity from, int requestCode) {
        // The first idle runs work that is already queued. idleFor(1500) then releases posts
        // delayed by up to that time, and the last idle runs whatever those posts queued.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // A failure here shows which step of the journey started the wrong request.
        assertEquals(requestCode, started.requestCode);
        try {
            // setup() runs create, start and resume and makes the screen visible, so its views
            // have sizes and accept clicks.
            return Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                    .asSubclass(Activity.class), started.intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // Hands the result of the screen `to` started back to `from`, as Android does when it closes.
    private static void returnResult(Activity from, Activity to) {
        // to.getIntent() is the intent that was started for result, which lets the shadow match
        // this result to the pending request.
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    @Test
    public void aPickedPhotoGoesThroughEveryScreenAndDoneUnwindsToHome() throws Exception {
        Activity home = AppLauncher.startLauncher();
        // The picture is 400 x 300 and all green, so the final centre-pixel check can tell whether
        // the photo itself reached the saved file.
        File photo = new File(home.getFilesDir(), "photo.png");
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        home.findViewById(R.id.share).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // Answers the picker request as the system would after a pick, with the PNG's file URI.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The crop screen is started with request code 69. Its own result is then handed back so
        // that home goes on to free crop.
        Activity crop = next(home, 69);
        returnResult(home, crop);

        Activity freeCrop = next(home, 111);
        View trace = freeCrop.findViewById(R.id.trace_view);
        // The sizes come from the trace view itself, so the square from w/4 to 3w/4 and h/4 to
        // 3h/4 covers the middle half in each direction. For example, a 480-wide view gives x from
        // 120 to 360.
        int w = trace.getWidth();
        int h = trace.getHeight();
        trace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w / 4f, h / 4f, 0));
        trace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, w * 3 / 4f, h / 4f, 0));
        trace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, w * 3 / 4f, h * 3 / 4f, 0));
        trace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, w / 4f, h * 3 / 4f, 0));
        trace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, w / 4f, h * 3 / 4f, 0));
        freeCrop.findViewById(R.id.crop_done).performClick();

        Activity bike = next(freeCrop, 111);
        // Opens the frame list and picks the item at position 1, then leaves the bike screen with
        // its back button.
        bike.findViewById(R.id.layer_option).performClick();
        ((HorizontalListView) bike.findViewById(R.id.frame_list)).performItemClick(null, 1, 1);
        bike.findViewById(R.id.back_button).performClick();

        Activity editor = next(bike, 111);
        editor.findViewById(R.id.apply_button).performClick();

        Activity share = next(editor, 111);
        // The saved file is found through the static BitmapHolder.imagePath. A copy is written to
        // target/journey.png for a person to look at.
        Bitmap saved = BitmapFactory.decodeFile(BitmapHolder.imagePath);
        saved.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/journey.png"));
        int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // Green above 200 and red below 60 at the centre means the green photo survived cropping,
        // framing and saving at that point.
        assertTrue(Color.green(centre) > 200 && Color.red(centre) < 60);

        // Done on the share screen sets the static returnedFromShare flag, which lets each lower
        // screen finish when its 111 result arrives.
        share.findViewById(R.id.done_button).performClick();
        // Results go back innermost first, in the order Android would deliver them as each screen
        // closes.
        returnResult(editor, share);
        returnResult(bike, editor);
        returnResult(freeCrop, bike);
        returnResult(home, freeCrop);
        for (Activity screen : new Activity[]{editor, bike, freeCrop, home}) {
            assertTrue(screen.isFinishing());
            assertEquals(111, shadowOf(screen).getResultCode());
        }
        // The flag ends false, so the unwinding clears it again; ShareActivityTest shows the home
        // screen doing so.
        assertEquals(false, ShareActivity.returnedFromShare);
    }
}
