/*
 * Per-sticker callbacks that keep the activity's overlay list, overlay container and active
 * overlay in step with delete, raise and select actions on that sticker. They reach the activity
 * through the item click listener that created them.
 */
package galderex.bikephotoeditor.Activity;

import widgets.EditableView;

class StickerOperationListener implements EditableView.StickerViewListener {

    final StickerItemClickListener parent;
    final EditableView sticker;

    StickerOperationListener(StickerItemClickListener parent, EditableView sticker) {
        this.parent = parent;
        this.sticker = sticker;
    }

    @Override
    public void onDelete() {
        // The sticker is removed from both the list and the container so the two don't disagree.
        this.parent.activity.overlayViews.remove(this.sticker);
        this.parent.activity.overlayContainer.removeView(sticker);
    }

    // Moves the sticker to the end of the list.
    @Override
    public void onRaise(EditableView sticker) {
        // Example: for [A, B, C], raising A removes index 0 and appends it, giving [B, C, A];
        // raising C changes nothing.
        int index = this.parent.activity.overlayViews.indexOf(sticker);
        if (index != this.parent.activity.overlayViews.size() - 1) {
            this.parent.activity.overlayViews.add(this.parent.activity.overlayViews.size(), this.parent.activity.overlayViews.remove(index));
        }
    }

    @Override
    public void onSelected(EditableView sticker) {
        // activeOverlay must already be set here; unlike selectSticker, this method doesn't check
        // for null.
        this.parent.activity.activeOverlay.setInEdit(false);
        this.parent.activity.activeOverlay = sticker;
        this.parent.activity.activeOverlay.setInEdit(true);
    }
}
