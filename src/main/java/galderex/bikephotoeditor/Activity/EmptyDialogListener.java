/*
 * Dialog click listener for the text edit dialog that ignores the click and the button index it
 * reports.
 */
package galderex.bikephotoeditor.Activity;

import android.content.DialogInterface;

class EmptyDialogListener implements android.content.DialogInterface.OnClickListener {

    final ImageEditActivity.TextEditDialog dialog;

    EmptyDialogListener(ImageEditActivity.TextEditDialog textEditDialog) {
        this.dialog = textEditDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
