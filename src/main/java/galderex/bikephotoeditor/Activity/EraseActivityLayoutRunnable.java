/*
 * Fits the loaded bitmap to the screen and builds the EraseCanvasView. It computes a scaled
 * height, derives the width from the aspect ratio, and replaces sourceBitmap with a scaled copy.
 * It then adds the view centred in canvasLayout in colour mode and hands over to
 * setupEraseControls.
 */
package galderex.bikephotoeditor.Activity;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import editor.EraseSettings;
import editor.ScreenInfo;
import galderex.bikephotoeditor.View.EraseCanvasView;

class EraseActivityLayoutRunnable implements Runnable {
    final EraseActivity activity;

    EraseActivityLayoutRunnable(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // The available canvas height comes from canvasHeight, not from the display.
        activity.viewHeight = activity.canvasHeight;
        // Fit the bitmap to the screen width, capped by the available height
        int height = (activity.sourceBitmap.getHeight() * ScreenInfo.getScreenWidth()) / activity.sourceBitmap.getWidth();
        if (height <= activity.viewHeight) {
            EraseSettings.scaledHeight = height;
        } else {
            EraseSettings.scaledHeight = activity.viewHeight;
        }
        // The width follows the final height and is rounded up: 1500*1000/2000 gives 750.
        activity.scaledWidth = (int) Math.ceil((float) EraseSettings.scaledHeight * activity.sourceBitmap.getWidth() / activity.sourceBitmap.getHeight());
        // With filtering off, the copy is scaled by nearest neighbour, and it replaces the
        // activity's source bitmap.
        activity.sourceBitmap = Bitmap.createScaledBitmap(activity.sourceBitmap, activity.scaledWidth, EraseSettings.scaledHeight, false);
        activity.eraseView = new EraseCanvasView(activity, activity.sourceBitmap, activity.scaledWidth, EraseSettings.scaledHeight, activity.viewWidth, activity.viewHeight);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(activity.viewWidth, activity.viewHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.eraseView.setLayoutParams(layoutParams);
        activity.canvasLayout.addView(activity.eraseView);
        activity.eraseView.switchMode(EraseCanvasView.MODE_COLOR);
        activity.eraseView.setCircleSpace(20);
        // Runs last, once eraseView has been created and attached.
        activity.setupEraseControls();
    }
}
