package galderex.bikephotoeditor.Activity;

import android.widget.SeekBar;

class EraseActivityThresholdSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity activity;

    EraseActivityThresholdSeekBarListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { throw new UnsupportedOperationException("issue 7"); }
    @Override public void onStartTrackingTouch(SeekBar seekBar) { }
    @Override public void onStopTrackingTouch(SeekBar seekBar) { }
}
