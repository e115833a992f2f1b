/*
 * Applies the color picked in the color picker to the text preview of the text edit dialog. It
 * removes any earlier mask filter or texture shader from the preview's paint so that the plain
 * color shows.
 */
package galderex.bikephotoeditor.Activity;

import android.content.DialogInterface;
import android.text.TextPaint;

import colorpicker.ColorPickListener;

final class ColorSelectionListener implements ColorPickListener{
        final ImageEditActivity.TextEditDialog dialog;

        ColorSelectionListener(ImageEditActivity.TextEditDialog textEditDialog){
            this.dialog = textEditDialog;
        }

        @Override
        public void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors) {
            TextPaint paint = this.dialog.editor.textPreview.getPaint();
            paint.setMaskFilter(null);

            // The shader is cleared before the color is set because a paint with a shader draws
            // from the shader and not from the color. Without this step, a texture picked earlier
            // would hide the new color.
            this.dialog.editor.textPreview.getPaint().setShader(null);
            this.dialog.editor.textPreview.setTextColor(selectedColor);
            // allColors may be null, and null entries are skipped. The builder is created only at
            // the first non-null color. Each color is added on a new line as uppercase hex, so
            // 0xFFFF0000 becomes #FFFF0000.
            if (allColors != null) {
                StringBuilder colorListString = null;
                for (Integer color : allColors) {
                    if (color == null) {
                        continue;
                    }
                    if (colorListString == null) {
                        colorListString = new StringBuilder("Color List:");
                    }
                    colorListString.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                }
            }
        }
}
