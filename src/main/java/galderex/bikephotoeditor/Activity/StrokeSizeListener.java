/*
 * Size callback for the text edit dialog that keeps a reference to the dialog; the selected size
 * is received but not applied to anything.
 */
package galderex.bikephotoeditor.Activity;

import callback.IntCallback;

final class StrokeSizeListener implements IntCallback {
        final ImageEditActivity.TextEditDialog dialog;

        @Override
        public void onSelected(int size) {
        }

        StrokeSizeListener(ImageEditActivity.TextEditDialog textEditDialog){
            this.dialog = textEditDialog;
        }

    }
