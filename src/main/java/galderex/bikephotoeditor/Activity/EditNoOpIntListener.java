package galderex.bikephotoeditor.Activity;

/**
 * Color palette callback that ignores the selected value.
 */
class EditNoOpIntListener implements ColorPalette.IntCallback {

    final ImageEditActivity.TextEditDialog dialog;

    EditNoOpIntListener(ImageEditActivity.TextEditDialog textEditDialog) {
        this.dialog = textEditDialog;
    }

    @Override
    public void onSelected(int i) {
    }
}
