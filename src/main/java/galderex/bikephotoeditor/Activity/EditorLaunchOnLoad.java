package galderex.bikephotoeditor.Activity;

import android.content.Intent;
import android.view.View;

import galderex.bikephotoeditor.View.BitmapHolder;

/**
 * Posted from onAdClosed in InterstitialLoadCallback. It captures the layout and opens the editor.
 */
class EditorLaunchOnLoad implements Runnable {

    final InterstitialLoadCallback callback;

    EditorLaunchOnLoad(InterstitialLoadCallback interstitialLoadCallback) {
        this.callback = interstitialLoadCallback;
    }

    @Override
    public void run() {
        // The panels are changed before captureLayout is drawn to a bitmap.
        this.callback.activity.bikePanel.setVisibility(View.GONE);
        this.callback.activity.framePanel.setVisibility(View.VISIBLE);
        this.callback.activity.framePanel.setVisibility(View.GONE);
        BikeActivity activity = this.callback.activity;
        // Hands the rendered layout over to the editor screen
        BitmapHolder.bitmap = activity.captureView(activity.captureLayout);
        // The wait dialog shown by onAdClosed is closed here, just before the editor starts with request
        // code 111.
        this.callback.activity.progressDialog.dismiss();
        this.callback.activity.startActivityForResult(new Intent(this.callback.activity, ImageEditActivity.class), 111);
    }
}
