/*
 * Switches eraseView to mode 0 on tap and rearranges the panels: smoothing and offset become
 * visible, size and the label are hidden, and the threshold text reads "Eraser Brush Size :".
 */
package galderex.bikephotoeditor.Activity;

import android.view.View;

class EraseActivityEraserModeClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseActivityEraserModeClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.eraseView.switchMode(0);
        activity.labelText.setVisibility(View.GONE);
        activity.smoothLayout.setVisibility(View.VISIBLE);
        activity.sizeLayout.setVisibility(View.GONE);
        activity.offsetLayout.setVisibility(View.VISIBLE);
        activity.thresholdText.setText("Eraser Brush Size :");
    }
}
