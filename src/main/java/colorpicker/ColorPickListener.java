/*
 * The builder's positive button calls this, passing an array that holds only the chosen colour.
 */
package colorpicker;

import android.content.DialogInterface;

/**
 * Told of the colour chosen when the colour dialog's ok is pressed.
 */
public interface ColorPickListener {
    void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
