/*
 * Spinner listener that sets the text preview's typeface from the selected position. Positions 0
 * through 23 each map to one FontFactory method; any other position leaves the typeface unchanged.
 */
package galderex.bikephotoeditor.Activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import widgets.FontFactory;

class TypefaceSelectListener implements android.widget.AdapterView.OnItemSelectedListener {

    /**
     * Gives access to dialog.editor.textPreview, the view being restyled, and dialog.host, the
     * argument for each FontFactory call.
     */
    final ImageEditActivity.TextEditDialog dialog;

    /**
     * With nothing selected, the preview keeps its last typeface.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    TypefaceSelectListener(ImageEditActivity.TextEditDialog textEditDialog) {
        this.dialog = textEditDialog;
    }

    // The spinner position picks the typeface applied to the preview text
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Every branch targets the same preview; the single setTypeface call below applies the
        // typeface it picked.
        TextView textView;
        Typeface typeface;
        // The spinner entries must be in the same order as this chain, or the preview gets a
        // different font than the one shown.
        if (i == 0) {
            textView = this.dialog.editor.textPreview;
            // Example: selecting the first spinner entry, position 0, gives firstFont.
            typeface = FontFactory.firstFont(this.dialog.host);
        } else if (i == 1) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.secondFont(this.dialog.host);
        } else if (i == 2) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.thirdFont(this.dialog.host);
        } else if (i == 3) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.fourthFont(this.dialog.host);
        } else if (i == 4) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.fifthFont(this.dialog.host);
        } else if (i == 5) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.sixthFont(this.dialog.host);
        } else if (i == 6) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.seventhFont(this.dialog.host);
        } else if (i == 7) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.eighthFont(this.dialog.host);
        } else if (i == 8) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.ninthFont(this.dialog.host);
        } else if (i == 9) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.tenthFont(this.dialog.host);
        } else if (i == 10) {
            // Example: position 10, the eleventh entry, gives eleventhFont; numbering stays one
            // behind the method name.
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.eleventhFont(this.dialog.host);
        } else if (i == 11) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.twelfthFont(this.dialog.host);
        } else if (i == 12) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.thirteenthFont(this.dialog.host);
        } else if (i == 13) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.fourteenthFont(this.dialog.host);
        } else if (i == 14) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.fifteenthFont(this.dialog.host);
        } else if (i == 15) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.sixteenthFont(this.dialog.host);
        } else if (i == 16) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.seventeenthFont(this.dialog.host);
        } else if (i == 17) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.eighteenthFont(this.dialog.host);
        } else if (i == 18) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.nineteenthFont(this.dialog.host);
        } else if (i == 19) {
            // Position 19 gives twentiethFont.
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.twentiethFont(this.dialog.host);
        } else if (i == 20) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.twentyFirstFont(this.dialog.host);
        } else if (i == 21) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.twentySecondFont(this.dialog.host);
        } else if (i == 22) {
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.twentyThirdFont(this.dialog.host);
        } else if (i == 23) {
            // Position 23 is the last handled; a spinner with more than 24 entries would have
            // extra positions that change nothing.
            textView = this.dialog.editor.textPreview;
            typeface = FontFactory.twentyFourthFont(this.dialog.host);
        } else {
            // Out-of-range positions return before setTypeface, so the previous font stays.
            return;
        }
        // Only the typeface changes; size, mask filter and shader set by the other dialog
        // listeners are kept.
        textView.setTypeface(typeface);
    }
}
