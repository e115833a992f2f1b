/*
 * Click listener that closes the text edit dialog it was built with.
 */
package galderex.bikephotoeditor.Activity;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {

    final ImageEditActivity.TextEditDialog dialog;

    DismissClickListener(ImageEditActivity.TextEditDialog textEditDialog) {
        this.dialog = textEditDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
