/*
 * Seek-bar listener that sets the preview's text size from the bar's progress.
 */
package galderex.bikephotoeditor.Activity;

import android.widget.SeekBar;

class TextSizeSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    final ImageEditActivity.TextEditDialog dialog;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    TextSizeSeekListener(ImageEditActivity.TextEditDialog textEditDialog) {
        this.dialog = textEditDialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Progress is stored unscaled in defaultTextSize; user drags and programmatic changes
        // alike update it.
        this.dialog.editor.defaultTextSize = i;
        // setTextSize(float) uses sp, so progress 24 gives 24sp text.
        this.dialog.editor.textPreview.setTextSize(this.dialog.editor.defaultTextSize);
    }
}
