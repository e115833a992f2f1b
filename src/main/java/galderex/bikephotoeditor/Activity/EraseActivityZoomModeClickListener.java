/*
 * Puts eraseView in MODE_ZOOM on tap and replaces the brush panels with the "Zoom & Move" label:
 * the smoothing and size panels are hidden.
 */
package galderex.bikephotoeditor.Activity;

import android.view.View;

import galderex.bikephotoeditor.View.EraseCanvasView;

class EraseActivityZoomModeClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseActivityZoomModeClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.eraseView.switchMode(EraseCanvasView.MODE_ZOOM);
        activity.labelText.setVisibility(View.VISIBLE);
        activity.smoothLayout.setVisibility(View.GONE);
        activity.sizeLayout.setVisibility(View.GONE);
        // The offset panel stays visible in all three modes set by these listeners: eraser, repair
        // and zoom.
        activity.offsetLayout.setVisibility(View.VISIBLE);
        activity.labelText.setVisibility(View.VISIBLE);
        activity.labelText.setText("Zoom & Move");
    }
}
