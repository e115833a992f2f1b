/*
 * Touch callback that ends edit mode on BikeActivity's loader.
 */
package galderex.bikephotoeditor.Activity;

import galderex.bikephotoeditor.MyTouch.TouchCallback;

class TouchEditEndListener implements TouchCallback {

    final BikeActivity activity;

    TouchEditEndListener(BikeActivity bikeActivity) {
        this.activity = bikeActivity;
    }

    @Override
    public void onTouched() {
        // Loader may not exist yet, so null means nothing is being edited.
        if (this.activity.loader != null) {
            this.activity.loader.setInEdit(false);
        }
    }
}
