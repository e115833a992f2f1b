/*
 * Touch callback that takes the active sticker overlay out of edit mode, leaving the activeOverlay
 * field itself set.
 */
package galderex.bikephotoeditor.Activity;

import galderex.bikephotoeditor.MyTouch.TouchCallback;

class EditTouchCallback implements TouchCallback {

    final ImageEditActivity activity;

    EditTouchCallback(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouched() {
        // Does nothing while activeOverlay is null.
        if (this.activity.activeOverlay != null) {
            this.activity.activeOverlay.setInEdit(false);
        }
    }
}
