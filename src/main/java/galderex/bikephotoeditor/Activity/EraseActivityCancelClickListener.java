/*
 * Closes EraseActivity as cancelled on tap. Unlike the RESULT_OK path, it leaves
 * BitmapHolder.resultBitmap and the erase flags untouched.
 */
package galderex.bikephotoeditor.Activity;

import android.app.Activity;
import android.view.View;

class EraseActivityCancelClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseActivityCancelClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before finish so the caller receives it.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
