/*
 * Maps seek bar progress onto the opacity of the edit activity's decor image on every change,
 * whether it comes from the user or from code; touch start and stop are ignored.
 */
package galderex.bikephotoeditor.Activity;

import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final ImageEditActivity activity;

    AlphaSeekBarListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Alpha is progress divided by 650, so progress 325 gives 0.5.
        this.activity.decorImage.setAlpha(((float) progress) / 650);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
