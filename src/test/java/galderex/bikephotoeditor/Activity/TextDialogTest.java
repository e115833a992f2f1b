/*
 * Opens ImageEditActivity's text dialog the way the activity does and checks how the typed text
 * and the style controls reach the preview and the added sticker. openTextDialog builds the
 * activity on a blank 120x90 picture, clicks the text tool, and takes the dialog as the latest
 * one. It can also type text and press Done. ColorPickerTest reuses it. The tests reach the
 * activity and its preview TextView through the dialog's editor and host fields.
 */
package galderex.bikephotoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import galderex.bikephotoeditor.R;
import galderex.bikephotoeditor.View.BitmapHolder;
import widgets.FontFactory;

/**
 * ImageEditActivity's text dialog, opened as the activity opens it. Needs issue 8 (ImageFilters,
 * EditableView) for the activity to start and the sticker to be added.
 */
@RunWith(RobolectricTestRunner.class)
public class TextDialogTest {

    /** Opens the text dialog of a new ImageEditActivity; with text, enters it and presses Done. */
    static ImageEditActivity.TextEditDialog openTextDialog(String text) {
        // Set before the activity is built, since the activity starts from the picture in this
        // static holder.
        BitmapHolder.bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        ImageEditActivity activity = Robolectric.buildActivity(ImageEditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.text_tool_panel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click shows the dialog through posted work, hence the idle first; the cast fails if
        // a dialog of another type was shown last.
        ImageEditActivity.TextEditDialog dialog = (ImageEditActivity.TextEditDialog) ShadowDialog.getLatestDialog();
        // null leaves the field empty for tests of the no-text path.
        if (text != null) {
            ((EditText) dialog.findViewById(R.id.text_input)).setText(text);
            dialog.findViewById(R.id.done_text).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return dialog;
    }

    @Test
    public void emptyTextErrorsAndStyleButtonsAskForText() {
        ImageEditActivity.TextEditDialog dialog = openTextDialog(null);
        // Done with an empty field must set an error and keep the options panel hidden.
        dialog.findViewById(R.id.done_text).performClick();
        assertEquals("Please Enter Text", ((EditText) dialog.findViewById(R.id.text_input)).getError().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.text_options_panel).getVisibility());
        for (int id : new int[]{R.id.btn_font_pick, R.id.btn_text_tool}) {
            // Cleared so each button's toast is read on its own and not left over from the one
            // before.
            ShadowToast.reset();
            dialog.findViewById(id).performClick();
            // The closing assertSame checks that neither style button opened a new dialog.
            assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());
        }
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void styledTextIsAddedAsASelectedSticker() {
        ImageEditActivity.TextEditDialog dialog = openTextDialog("Hi");
        ImageEditActivity activity = dialog.editor;
        assertEquals("Hi", activity.textPreview.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.text_options_panel).getVisibility());
        dialog.findViewById(R.id.btn_font_pick).performClick();
        // Red text, font 8 and texture 2, then apply; the dialog must close and one overlay must
        // sit in the activity's container.
        ColorPickerTest.pickRedAnd(android.content.DialogInterface.BUTTON_POSITIVE);
        ((Spinner) dialog.findViewById(R.id.spn_fonts)).setSelection(8);
        AdapterView<?> textures = (AdapterView<?>) dialog.findViewById(R.id.texture_list);
        textures.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.apply_text_button).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(1, activity.overlayViews.size());
        assertEquals(activity.overlayContainer, activity.overlayViews.get(0).getParent());
        Bitmap sticker = activity.overlayBitmap;
        // The sticker bitmap must be narrower than the dialog's canvas, so it is cropped to the
        // text.
        assertTrue(sticker.getWidth() < dialog.findViewById(R.id.main_canvas).getWidth());
        // Counts pixels of one exact colour across the whole sticker; more than 50 must match, so
        // a few stray pixels are not enough to pass.
        int texture = 0;
        for (int x = 0; x < sticker.getWidth(); x++) {
            for (int y = 0; y < sticker.getHeight(); y++) {
                if (sticker.getPixel(x, y) == 0xFF009688) {
                    texture++;
                }
            }
        }
        assertTrue(texture > 50);
    }

    @Test
    public void eachStyleControlReachesThePreviewPaint() {
        ImageEditActivity.TextEditDialog dialog = openTextDialog("Hi");
        // Read once and checked after every change, so the controls must alter this same Paint
        // object.
        Paint paint = dialog.editor.textPreview.getPaint();
        ((Spinner) dialog.findViewById(R.id.spn_fonts)).setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 5 must select FontFactory.sixthFont, compared by identity, so the factory must
        // return the same Typeface object each time.
        assertSame(FontFactory.sixthFont(dialog.host), dialog.editor.textPreview.getTypeface());

        ((SeekBar) dialog.findViewById(R.id.text_size_seek)).setProgress(50);
        // Progress 50 is read as 50 sp; at density 1 and font scale 1 that is 50 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, dialog.host.getResources().getDisplayMetrics());
        assertEquals(px, paint.getTextSize(), 0.01f);

        RadioGroup emboss = (RadioGroup) dialog.findViewById(R.id.rgGravity);
        // Emboss must set an EmbossMaskFilter and Normal must clear the filter to null.
        emboss.check(R.id.effect_button_emboss);
        assertTrue(paint.getMaskFilter() instanceof EmbossMaskFilter);
        emboss.check(R.id.effect_button_normal);
        assertNull(paint.getMaskFilter());

        // text_align sets a shader that is not a BitmapShader; a texture item replaces it with a
        // BitmapShader, and item 0 clears the shader.
        dialog.findViewById(R.id.text_align).performClick();
        assertTrue(paint.getShader() != null && !(paint.getShader() instanceof BitmapShader));
        AdapterView<?> textures = (AdapterView<?>) dialog.findViewById(R.id.texture_list);
        textures.performItemClick(null, 3, 3);
        assertTrue(paint.getShader() instanceof BitmapShader);
        textures.performItemClick(null, 0, 0);
        assertNull(paint.getShader());
    }
}
