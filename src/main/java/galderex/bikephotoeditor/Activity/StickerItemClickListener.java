/*
 * Adds a sticker to the edit activity when a list item is clicked: it builds an editable view from
 * the pattern at the clicked position, adds it to the overlay container and the overlay list, and
 * puts it in edit mode in place of the previous one. The operation listener attached to each
 * sticker gets this object to reach the activity.
 */
package galderex.bikephotoeditor.Activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import widgets.EditableView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {

    final ImageEditActivity activity;

    StickerItemClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    /**
     * The previous active overlay, if any, leaves edit mode before the new sticker takes its
     * place, so the old one doesn't stay in edit mode.
     */
    private void selectSticker(EditableView sticker) {
        if (this.activity.activeOverlay != null) {
            this.activity.activeOverlay.setInEdit(false);
        }
        this.activity.activeOverlay = sticker;
        this.activity.activeOverlay.setInEdit(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EditableView sticker = new EditableView(this.activity);
        // position indexes patternIds, so the list must follow the adapter's order; the chosen id
        // is also kept as selectedPattern.
        this.activity.selectedPattern = this.activity.patternIds.get(position);
        sticker.setImageResource(this.activity.selectedPattern);
        sticker.setOperationListener(new StickerOperationListener(this, sticker));
        // The sticker view fills the overlay container.
        this.activity.overlayContainer.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // overlayViews holds the stickers in the order that raise and delete work on.
        this.activity.overlayViews.add(sticker);
        selectSticker(sticker);
    }
}
