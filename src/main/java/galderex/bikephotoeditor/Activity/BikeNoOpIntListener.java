/*
 * Integer callback for BikeActivity that ignores the selected value.
 */
package galderex.bikephotoeditor.Activity;

import callback.IntCallback;

class BikeNoOpIntListener implements IntCallback {

    final BikeActivity activity;

    BikeNoOpIntListener(BikeActivity bikeActivity) {
        this.activity = bikeActivity;
    }

    @Override
    public void onSelected(int i) {
    }
}
