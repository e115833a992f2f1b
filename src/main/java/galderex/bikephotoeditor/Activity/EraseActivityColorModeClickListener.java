/*
 * Switches the erase canvas to colour mode and rearranges the controls: the prompt label and the
 * size controls appear, and the smoothing and offset controls hide.
 */
package galderex.bikephotoeditor.Activity;

import android.view.View;

import galderex.bikephotoeditor.View.EraseCanvasView;

class EraseActivityColorModeClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseActivityColorModeClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.eraseView.switchMode(EraseCanvasView.MODE_COLOR);
        // The threshold is reset on every switch into color mode.
        activity.resetThreshold();
        activity.labelText.setVisibility(View.VISIBLE);
        activity.labelText.setText("Select Color You Want Erase");
        activity.smoothLayout.setVisibility(View.GONE);
        activity.sizeLayout.setVisibility(View.VISIBLE);
        activity.offsetLayout.setVisibility(View.GONE);
    }
}
