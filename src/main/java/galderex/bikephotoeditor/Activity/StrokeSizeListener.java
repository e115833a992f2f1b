package galderex.bikephotoeditor.Activity;

import callback.IntCallback;

/**
 * Keeps the text edit dialog it was created for, passed in by that dialog.
 */
final class StrokeSizeListener implements IntCallback {
        final ImageEditActivity.TextEditDialog imageEditActions;

        @Override
        public void onSelected(int size) {
        }

        StrokeSizeListener(ImageEditActivity.TextEditDialog textEditDialog){
            this.imageEditActions = textEditDialog;
        }

    }
