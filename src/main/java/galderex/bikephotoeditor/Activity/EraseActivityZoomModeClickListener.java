package galderex.bikephotoeditor.Activity;

import android.annotation.SuppressLint;
import android.view.View;

import galderex.bikephotoeditor.View.EraseCanvasView;

class EraseActivityZoomModeClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseActivityZoomModeClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // Zoom keeps the offset bar but hides the smooth and size bars.
        activity.eraseView.switchMode(EraseCanvasView.MODE_ZOOM);
        // 0 is View.VISIBLE; the raw int is why WrongConstant is suppressed.
        activity.labelText.setVisibility(0);
        activity.smoothLayout.setVisibility(View.GONE);
        activity.sizeLayout.setVisibility(View.GONE);
        activity.offsetLayout.setVisibility(View.VISIBLE);
        activity.labelText.setVisibility(0);
        activity.labelText.setText("Zoom & Move");
    }
}
