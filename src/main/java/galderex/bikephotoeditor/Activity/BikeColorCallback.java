/*
 * Color-picker handler for BikeActivity that uses only the chosen color i and ignores the color
 * array.
 */
package galderex.bikephotoeditor.Activity;

import android.content.DialogInterface;

import colorpicker.ColorPickListener;

/**
 * Applies a picked color as the background of bikeLayer.
 */
class BikeColorCallback implements ColorPickListener {

    final BikeActivity activity;

    BikeColorCallback(BikeActivity bikeActivity) {
        this.activity = bikeActivity;
    }

    @Override
    public void onColorSelected(DialogInterface dialogInterface, int i, Integer[] numArr) {
        // Clearing the bitmap first lets the plain background color show instead of a previously
        // set image.
        this.activity.bikeLayer.setImageBitmap(null);
        this.activity.bikeLayer.setBackgroundColor(i);
    }
}
