/*
 * Circle-spacing seek bar for the erase screen. Every progress change, from the user or from code,
 * updates the label; the canvas changes only in eraser or repair mode.
 */
package galderex.bikephotoeditor.Activity;

import android.util.Log;
import android.widget.SeekBar;

import galderex.bikephotoeditor.View.EraseCanvasView;

class EraseActivityCircleSpaceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity activity;

    EraseActivityCircleSpaceSeekBarListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shows a quarter of the progress as two digits, e.g. 37 gives 09.
        activity.circleSpaceValueText.setText(String.format("%02d", progress / 4));
        // Spacing applies only in eraser (0) or repair mode; in other modes only the label
        // changes.
        if (activity.eraseView.getMode() == 0 || EraseCanvasView.MODE_REPAIR == activity.eraseView.getMode()) {
            // The canvas gets the full progress, while the label shows a quarter of it.
            activity.eraseView.setCircleSpace(progress);
            // Each applied value is logged under the tag OFFSET.
            Log.e("OFFSET", "" + progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
