/*
 * Sends each smoothing value to the erase canvas, while the label shows half of it.
 */
package galderex.bikephotoeditor.Activity;

import android.widget.SeekBar;

class EraseActivitySmoothSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity activity;

    EraseActivitySmoothSeekBarListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // E.g. progress 15 shows 07, because integer division drops the half.
        activity.smoothValueText.setText(String.format("%02d", progress / 2));
        activity.eraseView.setEraseSmooth(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
