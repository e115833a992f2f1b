/*
 * Radio-group listener that sets the text preview's mask filter from the checked effect button,
 * either none, emboss or outline.
 */
package galderex.bikephotoeditor.Activity;

import android.graphics.EmbossMaskFilter;
import android.text.TextPaint;
import android.widget.RadioGroup;

import galderex.bikephotoeditor.R;

class EmbossRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    final ImageEditActivity.TextEditDialog dialog;

    EmbossRadioListener(ImageEditActivity.TextEditDialog textEditDialog) {
        this.dialog = textEditDialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        TextPaint paint;
        EmbossMaskFilter embossMaskFilter;
        // Each branch only picks a filter; the single setMaskFilter call below applies it.
        if (i == R.id.effect_button_normal) {
            paint = this.dialog.editor.textPreview.getPaint();
            // Null removes any emboss effect from the paint.
            embossMaskFilter = null;
        } else if (i == R.id.effect_button_emboss) {
            paint = this.dialog.editor.textPreview.getPaint();
            // EmbossMaskFilter takes a light direction vector, then ambient light, specular
            // strength and blur radius.
            embossMaskFilter = new EmbossMaskFilter(new float[]{1.0f, 5.0f, 1.0f}, 0.8f, 8.0f, 7.0f);
        } else if (i == R.id.effect_button_outline) {
            paint = this.dialog.editor.textPreview.getPaint();
            embossMaskFilter = new EmbossMaskFilter(new float[]{0.0f, -1.0f, 0.5f}, 0.8f, 13.0f, 7.0f);
        } else {
            // An unrecognised id returns early, leaving the current filter in place.
            return;
        }
        paint.setMaskFilter(embossMaskFilter);
    }
}
