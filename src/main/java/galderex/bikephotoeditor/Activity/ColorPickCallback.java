/*
 * Color-picker handler for the text edit dialog: it strips mask filter and shader from the
 * preview's paint and sets the picked color as the preview's background.
 */
package galderex.bikephotoeditor.Activity;

import android.content.DialogInterface;

import colorpicker.ColorPickListener;

class ColorPickCallback implements ColorPickListener {

    final ImageEditActivity.TextEditDialog dialog;

    ColorPickCallback(ImageEditActivity.TextEditDialog textEditDialog) {
        this.dialog = textEditDialog;
    }

    @Override
    public void onColorSelected(DialogInterface dialogInterface, int i, Integer[] numArr) {
        // Removing the emboss filter and gradient shader returns the preview text to plain paint.
        this.dialog.editor.textPreview.getPaint().setMaskFilter(null);
        this.dialog.editor.textPreview.getPaint().setShader(null);
        this.dialog.editor.textPreview.setBackgroundColor(i);
        // Null array and null entries are skipped; the header is added once, at the first non-null
        // color, and for example 0xFFFF0000 appends a line with #FFFF0000.
        if (numArr != null) {
            StringBuilder stringBuilder = null;
            for (Integer num : numArr) {
                if (num != null) {
                    if (stringBuilder == null) {
                        stringBuilder = new StringBuilder("Color List:");
                    }
                    stringBuilder.append("\r\n#" + Integer.toHexString(num.intValue()).toUpperCase());
                }
            }
        }
    }
}
