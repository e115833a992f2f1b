/*
 * Feeds a SeekBar's progress to eraseView as its erase offset and echoes the value in
 * offsetValueText.
 */
package galderex.bikephotoeditor.Activity;

import android.widget.SeekBar;

class EraseActivityEraseOffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity activity;

    EraseActivityEraseOffsetSeekBarListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label shows half the progress, zero padded to two digits: progress 37 displays "18",
        // while the view still gets the raw 37.
        activity.offsetValueText.setText(String.format("%02d", progress / 2));
        activity.eraseView.setEraseOffset(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
