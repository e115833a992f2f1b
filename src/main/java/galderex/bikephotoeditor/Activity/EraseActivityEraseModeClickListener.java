package galderex.bikephotoeditor.Activity;

import android.annotation.SuppressLint;
import android.view.View;

import galderex.bikephotoeditor.View.EraseCanvasView;

class EraseActivityEraseModeClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseActivityEraseModeClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        activity.eraseView.switchMode(EraseCanvasView.MODE_COLOR);
        // The threshold is reset on every switch into color mode.
        activity.resetThreshold();
        // 0 is View.VISIBLE; passing the raw int is why WrongConstant is suppressed.
        activity.labelText.setVisibility(0);
        activity.labelText.setText("Select Color You Want Erase");
        activity.smoothLayout.setVisibility(View.GONE);
        activity.sizeLayout.setVisibility(View.VISIBLE);
        activity.offsetLayout.setVisibility(View.GONE);
    }
}
