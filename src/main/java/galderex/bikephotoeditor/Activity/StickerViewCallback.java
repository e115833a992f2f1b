package galderex.bikephotoeditor.Activity;

import widgets.EditableView;

final class StickerViewCallback implements EditableView.StickerViewListener {
        final EditableView stickerView;
        final ImageEditActivity.TextEditDialog imageEditActions;

        StickerViewCallback(ImageEditActivity.TextEditDialog textEditDialog,final EditableView stickerView){
            this.imageEditActions = textEditDialog;
            this.stickerView = stickerView;
        }
        @Override
        public void onDelete() {
            // Removed from both the order list and the container so the two stay in step.
            this.imageEditActions.editor.overlayViews.remove(this.stickerView);
            this.imageEditActions.editor.overlayContainer.removeView(this.stickerView);
        }

        @Override
        public void onRaise(EditableView stickerView) {
            int orderIndex = this.imageEditActions.editor.overlayViews.indexOf(stickerView);
            // Moves the view to the end of the list, e.g. [a, b, c] with a becomes [b, c, a]; a
            // view already last is left alone.
            if(orderIndex!=(this.imageEditActions.editor.overlayViews.size()-1)) {
                this.imageEditActions.editor.overlayViews.add(this.imageEditActions.editor.overlayViews.size(), this.imageEditActions.editor.overlayViews.remove(orderIndex));
            }
        }

        @Override
        public void onSelected(EditableView stickerView) {
            // The old overlay leaves edit mode before the new one enters it, so only one is in
            // edit; activeOverlay must not be null.
            this.imageEditActions.editor.activeOverlay.setInEdit(false);
            this.imageEditActions.editor.activeOverlay = stickerView;
            this.imageEditActions.editor.activeOverlay.setInEdit(true);
        }
}
