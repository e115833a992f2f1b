package galderex.bikephotoeditor.Activity;

import android.view.View;

import galderex.bikephotoeditor.MyTouch.TouchHandler;
import galderex.bikephotoeditor.R;

/**
 * Swaps which image layer is in front and receives touch gestures.
 */
class ToggleLayerClickListener implements android.view.View.OnClickListener {

    final BikeActivity activity;

    ToggleLayerClickListener(BikeActivity bikeActivity) {
        this.activity = bikeActivity;
    }

    // Switches which layer is in front and receives touch gestures
    @Override
    public void onClick(View view) {
        // photoLayerActive true means photoLayer is in front. Only the front layer keeps a
        // TouchHandler, so a gesture never moves both.
        if (this.activity.photoLayerActive) {
            this.activity.photoLayerActive = false;
            this.activity.frameLayer.bringToFront();
            // A fresh TouchHandler is made on each toggle, so no gesture state carries over
            // between layers.
            this.activity.frameLayer.setOnTouchListener(new TouchHandler());
            this.activity.photoLayer.setOnTouchListener(null);
            this.activity.toggleButton.setImageResource(R.drawable.ic_rec_on);
            return;
        }
        this.activity.photoLayerActive = true;
        this.activity.photoLayer.bringToFront();
        this.activity.frameLayer.setOnTouchListener(null);
        this.activity.photoLayer.setOnTouchListener(new TouchHandler());
        this.activity.toggleButton.setImageResource(R.drawable.ic_rec_off);
    }
}
