/*
 * Drives the colour dialog under Robolectric from two hosts: the bike screen's split-colour button
 * and the text dialog's text and background buttons. Each test opens the host and runs the main
 * looper so the dialog appears. It touches the wheel's right edge and checks the hex field reads
 * opaque red. It then presses OK or Cancel and checks whether the colour reached the target view.
 * The static helpers are package-visible because TextDialogTest picks red through pickRedAnd as
 * well.
 */
package galderex.bikephotoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import colorwheel.ColorWheelView;
import galderex.bikephotoeditor.R;
import galderex.bikephotoeditor.View.BitmapHolder;

/**
 * The colour dialog as BikeActivity and the text dialog open it. BikeActivity needs issue 5
 * (HorizontalListView, ColorListAdapter) to start; the text dialog needs issue 8.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match; null when no view of that type is in the tree.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Touches the right end of the open colour dialog's wheel (hue 0, full saturation), then presses the button. */
    static void pickRedAnd(int button) {
        // The dialog is shown through posted work, so the looper must run before getLatestDialog
        // can return it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorWheelView wheel = find(dialog.getWindow().getDecorView(), ColorWheelView.class);
        long now = SystemClock.uptimeMillis();
        // x = width - 1 is the wheel's far right at its vertical middle; only a down event is
        // sent, so the colour must be set on touch-down for the hex check to pass.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() - 1, wheel.getHeight() / 2f, 0));
        assertEquals("#FFFF0000", find(dialog.getWindow().getDecorView(), EditText.class).getText().toString());
        dialog.getButton(button).performClick();
        // Runs the work the button click posted, so the chosen colour is applied before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static BikeActivity startBike() {
        // Set before the activity is built, since the activity is started with its picture in this
        // static holder.
        BitmapHolder.bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        BikeActivity activity = Robolectric.buildActivity(BikeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.set_split_color).performClick();
        return activity;
    }

    @Test
    public void okPaintsTheBikeLayerWithThePickedColour() {
        BikeActivity activity = startBike();
        pickRedAnd(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.RED, ((ColorDrawable) activity.bikeLayer.getBackground()).getColor());
    }

    @Test
    public void cancelChangesNothing() {
        BikeActivity activity = startBike();
        // The background before any pick; after Cancel the same drawable must still be there.
        android.graphics.drawable.Drawable before = activity.bikeLayer.getBackground();
        pickRedAnd(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(before, activity.bikeLayer.getBackground());
    }

    @Test
    public void textColourIsThePickedOneAndBackgroundTheTypedOne() {
        ImageEditActivity.TextEditDialog dialog = TextDialogTest.openTextDialog("Hi");
        dialog.findViewById(R.id.btn_font_pick).performClick();
        pickRedAnd(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.RED, dialog.editor.textPreview.getCurrentTextColor());

        // The second button opens the same picker for the background. Here the hex is typed rather
        // than touched, and the text colour must still be red afterwards, so each button writes
        // only its own target.
        dialog.findViewById(R.id.btn_text_tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), EditText.class).setText("#FF00C853");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF00C853, ((ColorDrawable) dialog.editor.textPreview.getBackground()).getColor());
        assertEquals(Color.RED, dialog.editor.textPreview.getCurrentTextColor());
    }
}
