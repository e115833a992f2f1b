/*
 * Passes each raw progress value to the erase canvas as the magic threshold, with no label update,
 * mode check or regard for fromUser.
 */
package galderex.bikephotoeditor.Activity;

import android.widget.SeekBar;

class EraseActivityThresholdSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity activity;

    EraseActivityThresholdSeekBarListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.eraseView.setMagicThreshold(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
