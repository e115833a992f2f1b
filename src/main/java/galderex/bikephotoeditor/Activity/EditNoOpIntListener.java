/*
 * Integer callback for the text edit dialog that ignores the selected value.
 */
package galderex.bikephotoeditor.Activity;

import callback.IntCallback;

class EditNoOpIntListener implements IntCallback {

    final ImageEditActivity.TextEditDialog dialog;

    EditNoOpIntListener(ImageEditActivity.TextEditDialog textEditDialog) {
        this.dialog = textEditDialog;
    }

    @Override
    public void onSelected(int i) {
    }
}
