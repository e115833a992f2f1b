/*
 * Click listener that hands a click on its view to the edit activity's back-press handling.
 */
package galderex.bikephotoeditor.Activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ImageEditActivity activity;

    BackClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
