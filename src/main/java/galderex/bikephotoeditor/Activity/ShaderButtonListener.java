/*
 * Click listener that gives the preview text a gradient shader. It builds an OverlayItem sized to
 * the preview, randomly takes one of its three shaders, stores it in editor.textShader and applies
 * it to the preview paint.
 */
package galderex.bikephotoeditor.Activity;

import android.graphics.Point;
import android.view.View;

import widgets.OverlayItem;

class ShaderButtonListener implements android.view.View.OnClickListener {

    final ImageEditActivity.TextEditDialog dialog;

    ShaderButtonListener(ImageEditActivity.TextEditDialog textEditDialog) {
        this.dialog = textEditDialog;
    }

    // Applies one of three randomly chosen shaders sized to the preview text
    @Override
    public void onClick(View view) {
        // Sizes are read at click time, so they are zero if the preview has not been laid out yet.
        this.dialog.editor.previewWidth = this.dialog.editor.textPreview.getWidth();
        this.dialog.editor.previewHeight = this.dialog.editor.textPreview.getHeight();
        // A fresh OverlayItem is built on every click, so the shaders always match the current
        // preview size.
        this.dialog.editor.selectedOverlay = new OverlayItem(this.dialog.host, new Point(this.dialog.editor.previewWidth, this.dialog.editor.previewHeight));
        // nextInt(3) yields 0, 1 or 2, so default handles 2; each shader has a one-in-three
        // chance.
        switch (this.dialog.editor.random.nextInt(3)) {
            case 0:
                this.dialog.editor.textShader = this.dialog.editor.selectedOverlay.getFirstShader();
                break;
            case 1:
                this.dialog.editor.textShader = this.dialog.editor.selectedOverlay.getSecondShader();
                break;
            default:
                this.dialog.editor.textShader = this.dialog.editor.selectedOverlay.getThirdShader();
                break;
        }
        // Restores the overlay text before the new shader is applied.
        this.dialog.editor.textPreview.setText(this.dialog.editor.overlayText);
        // The preview and its shader are drawn through a software layer.
        this.dialog.editor.textPreview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The shader is stored in editor.textShader as well as set on the paint, so other code can
        // reuse it.
        this.dialog.editor.textPreview.getPaint().setShader(this.dialog.editor.textShader);
    }
}
