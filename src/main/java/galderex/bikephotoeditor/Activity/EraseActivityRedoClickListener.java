/*
 * Redoes a step on eraseView when tapped, then refreshes the undo and redo buttons, since a redo
 * can change whether either is available.
 */
package galderex.bikephotoeditor.Activity;

import android.util.Log;
import android.view.View;

class EraseActivityRedoClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseActivityRedoClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.e("TAG", "onClickRedo");
        activity.eraseView.redo();
        activity.updateUndoButton();
        activity.updateRedoButton();
    }
}
