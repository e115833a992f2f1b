package galderex.bikephotoeditor.Activity;

import android.view.View;

class EraseActivityCancelClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseActivityCancelClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 0 is RESULT_CANCELED. It is set before finish so the caller receives it.
        activity.setResult(0);
        activity.finish();
    }
}
