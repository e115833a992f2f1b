/*
 * Handles taps in the text style list of the text edit dialog. The first row restores plain text.
 * Any other row loads a texture image from the app assets and passes the decoded bitmap to the
 * dialog, which paints the text with it.
 */
package galderex.bikephotoeditor.Activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

final class ImageStyleItemClickListener implements AdapterView.OnItemClickListener {
        final ImageEditActivity.TextEditDialog dialog;

        ImageStyleItemClickListener(ImageEditActivity.TextEditDialog textEditDialog){
            this.dialog = textEditDialog;
        }
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Row 0 is the no-texture entry. The shader is cleared, and the same text is set again
            // so the preview redraws without the texture.
            if (position == 0) {
                this.dialog.editor.textPreview.getPaint().setShader(null);
                TextView preview = this.dialog.editor.textPreview;
                preview.setText(preview.getText().toString());
                return;
            }
            // The row position indexes textureFiles directly, so that list must line up with the
            // adapter rows. try-with-resources closes the asset stream after decoding. If the
            // asset cannot be opened, the stack trace is printed and the preview is left as it
            // was.
            try (InputStream texture = this.dialog.editor.getAssets().open(this.dialog.editor.textureFiles.get(position))) {
                this.dialog.applyTextureShader(BitmapFactory.decodeStream(texture));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
}
