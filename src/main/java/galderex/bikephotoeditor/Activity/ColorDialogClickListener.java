/*
 * Keeps a reference to the text edit dialog as a dialog button listener; a button click runs an
 * empty handler, so the text stays as it was.
 */
package galderex.bikephotoeditor.Activity;

import android.content.DialogInterface;

final class ColorDialogClickListener implements DialogInterface.OnClickListener {
        final ImageEditActivity.TextEditDialog dialog;

        ColorDialogClickListener(ImageEditActivity.TextEditDialog textEditDialog){
            this.dialog = textEditDialog;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
}
