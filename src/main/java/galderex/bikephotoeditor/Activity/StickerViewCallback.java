package galderex.bikephotoeditor.Activity;

import sticker.EditableView;

final class StickerViewCallback implements EditableView.StickerViewListener {
        final EditableView stickerView;
        final ImageEditActivity.TextEditDialog imageEditActions;

        StickerViewCallback(ImageEditActivity.TextEditDialog textEditDialog,final EditableView stickerView){
            this.imageEditActions = textEditDialog;
            this.stickerView = stickerView;
        }
        @Override
        public void onRemove() {
            // Removed from both the order list and the container so the two stay in step.
            this.imageEditActions.outer.overlayViews.remove(this.stickerView);
            this.imageEditActions.outer.overlayContainer.removeView(this.stickerView);
        }

        @Override
        public void onBringToFront(EditableView stickerView) {
            int orderIndex = this.imageEditActions.outer.overlayViews.indexOf(stickerView);
            // Moves the view to the end of the list, e.g. [a, b, c] with a becomes [b, c, a]; a
            // view already last is left alone.
            if(orderIndex!=(this.imageEditActions.outer.overlayViews.size()-1)) {
                this.imageEditActions.outer.overlayViews.add(this.imageEditActions.outer.overlayViews.size(), this.imageEditActions.outer.overlayViews.remove(orderIndex));
            }
        }

        @Override
        public void onEditSelected(EditableView stickerView) {
            // The old overlay leaves edit mode before the new one enters it, so only one is in
            // edit; activeOverlay must not be null.
            this.imageEditActions.outer.activeOverlay.setInEdit(false);
            this.imageEditActions.outer.activeOverlay = stickerView;
            this.imageEditActions.outer.activeOverlay.setInEdit(true);
        }
}
