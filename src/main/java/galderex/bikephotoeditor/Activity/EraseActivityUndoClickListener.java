/*
 * Undoes a step on eraseView when tapped, then sets undoButton from canUndo.
 */
package galderex.bikephotoeditor.Activity;

import android.util.Log;
import android.view.View;

class EraseActivityUndoClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseActivityUndoClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.e("TAG", "onClickUndo");
        activity.eraseView.undo();
        // The button stays enabled at full opacity while undo steps remain, and is otherwise
        // disabled and faded to 0.3; updateUndoButton runs afterwards and may set the button
        // again.
        if (activity.eraseView.canUndo()) {
            Log.e("TAG", "if");
            activity.undoButton.setEnabled(true);
            activity.undoButton.setAlpha(1.0f);
        } else {
            Log.e("TAG", "else");
            activity.undoButton.setEnabled(false);
            activity.undoButton.setAlpha(0.3f);
        }
        activity.updateUndoButton();
        activity.updateRedoButton();
    }
}
