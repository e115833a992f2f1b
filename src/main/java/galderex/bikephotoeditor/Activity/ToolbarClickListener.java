/*
 * Click listener that forwards a toolbar click to the edit activity's touch listener, the same
 * callback the delayed init runnable calls.
 */
package galderex.bikephotoeditor.Activity;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {

    final ImageEditActivity activity;

    ToolbarClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.touchListener.onTouched();
    }
}
