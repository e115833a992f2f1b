/*
 * Reacts to events from one sticker view in the image editor. Delete removes the view from both
 * the editor's ordered overlay list and its container. Raise moves it to the end of that list.
 * Select moves edit mode from the previously active overlay to this view.
 */
package galderex.bikephotoeditor.Activity;

import widgets.EditableView;

final class StickerViewCallback implements EditableView.StickerViewListener {
        final EditableView stickerView;
        final ImageEditActivity.TextEditDialog dialog;

        StickerViewCallback(ImageEditActivity.TextEditDialog textEditDialog,final EditableView stickerView){
            this.dialog = textEditDialog;
            this.stickerView = stickerView;
        }
        @Override
        public void onDelete() {
            this.dialog.editor.overlayViews.remove(this.stickerView);
            this.dialog.editor.overlayContainer.removeView(this.stickerView);
        }

        @Override
        public void onRaise(EditableView stickerView) {
            int orderIndex = this.dialog.editor.overlayViews.indexOf(stickerView);
            if(orderIndex!=(this.dialog.editor.overlayViews.size()-1)) {
                // Removing the view and adding it at size() moves it to the last slot. For
                // example, raising a in [a, b, c] gives [b, c, a]. A view already last is left
                // alone.
                this.dialog.editor.overlayViews.add(this.dialog.editor.overlayViews.size(), this.dialog.editor.overlayViews.remove(orderIndex));
            }
        }

        @Override
        public void onSelected(EditableView stickerView) {
            // activeOverlay must already hold a view here, because the old overlay is taken out of
            // edit mode before the new one is stored.
            this.dialog.editor.activeOverlay.setInEdit(false);
            this.dialog.editor.activeOverlay = stickerView;
            this.dialog.editor.activeOverlay.setInEdit(true);
        }
}
