/*
 * Item-click handler for BikeActivity's frame thumbnails.
 */
package galderex.bikephotoeditor.Activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sets the tapped frame on the frame layer.
 */
class ThumbPickListener implements android.widget.AdapterView.OnItemClickListener {

    final BikeActivity activity;

    ThumbPickListener(BikeActivity bikeActivity) {
        this.activity = bikeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Marks that a frame has been chosen.
        this.activity.bikeSelected = true;
        // Position i indexes frameItems directly, so that list must match the adapter's order.
        this.activity.frameLayer.setImageResource(this.activity.frameItems.get(i).getResId());
    }
}
