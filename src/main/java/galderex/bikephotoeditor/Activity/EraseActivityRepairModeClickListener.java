/*
 * Switches eraseView to MODE_REPAIR on tap with the same panel layout as eraser mode: smoothing
 * and offset visible, size and label hidden. Only the threshold text changes, to "Repair Brush
 * Size :".
 */
package galderex.bikephotoeditor.Activity;

import android.view.View;

import galderex.bikephotoeditor.View.EraseCanvasView;

class EraseActivityRepairModeClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseActivityRepairModeClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.eraseView.switchMode(EraseCanvasView.MODE_REPAIR);
        activity.labelText.setVisibility(View.GONE);
        activity.smoothLayout.setVisibility(View.VISIBLE);
        activity.sizeLayout.setVisibility(View.GONE);
        activity.offsetLayout.setVisibility(View.VISIBLE);
        activity.thresholdText.setText("Repair Brush Size :");
    }
}
