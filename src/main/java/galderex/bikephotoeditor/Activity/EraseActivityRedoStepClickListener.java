/*
 * Does the same as EraseActivityRedoClickListener, down to the "onClickRedo" log message, so the
 * log cannot show which of the two controls was tapped.
 */
package galderex.bikephotoeditor.Activity;

import android.util.Log;
import android.view.View;

class EraseActivityRedoStepClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseActivityRedoStepClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.e("TAG", "onClickRedo");
        // Calls redo, then refreshes both the undo and redo buttons.
        activity.eraseView.redo();
        activity.updateUndoButton();
        activity.updateRedoButton();
    }
}
