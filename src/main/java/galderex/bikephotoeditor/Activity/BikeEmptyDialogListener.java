/*
 * Receives a dialog button click for BikeActivity and does nothing with it; the button index i is
 * ignored.
 */
package galderex.bikephotoeditor.Activity;

import android.content.DialogInterface;

class BikeEmptyDialogListener implements android.content.DialogInterface.OnClickListener {

    final BikeActivity activity;

    BikeEmptyDialogListener(BikeActivity bikeActivity) {
        this.activity = bikeActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
