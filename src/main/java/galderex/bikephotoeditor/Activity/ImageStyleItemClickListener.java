package galderex.bikephotoeditor.Activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.IOException;

final class ImageStyleItemClickListener implements AdapterView.OnItemClickListener {
        final ImageEditActivity.TextEditDialog imageEditActions;

        ImageStyleItemClickListener(ImageEditActivity.TextEditDialog textEditDialog){
            this.imageEditActions = textEditDialog;
        }
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Position 0 means no texture: the shader is dropped and the text set again so the
            // view redraws.
            if (position == 0) {
                this.imageEditActions.editor.textPreview.getPaint().setShader(null);
                TextView preview = this.imageEditActions.editor.textPreview;
                preview.setText(preview.getText().toString());
                return;
            }
            try {
                // Other positions index textureFiles directly, so that list must line up with the
                // adapter; a failed open leaves the texture unchanged.
                this.imageEditActions.applyTextureShader(BitmapFactory.decodeStream(this.imageEditActions.editor.getAssets().open((String) this.imageEditActions.editor.textureFiles.get(position))));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
}
