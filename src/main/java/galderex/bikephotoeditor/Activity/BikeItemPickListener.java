/*
 * Item-click handler for BikeActivity's list of bike images.
 */
package galderex.bikephotoeditor.Activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the tapped item in bikeLayer.
 */
class BikeItemPickListener implements android.widget.AdapterView.OnItemClickListener {

    final BikeActivity activity;

    BikeItemPickListener(BikeActivity bikeActivity) {
        this.activity = bikeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Position i indexes bikeItems directly, so that list must hold the same items, in the
        // same order, as the adapter.
        this.activity.bikeLayer.setImageResource(this.activity.bikeItems.get(i).getResId());
    }
}
