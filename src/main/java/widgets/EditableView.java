package widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public class EditableView extends View {
    /**
     * Told when the sticker's delete icon is pressed, when it comes to the front, and when a
     * touch selects it.
     */
    public interface StickerViewListener {
        void onDelete();

        void onRaise(EditableView sticker);

        void onSelected(EditableView sticker);
    }

    public EditableView(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) { throw new UnsupportedOperationException("issue 8"); }
    public void setImageResource(int resId) { throw new UnsupportedOperationException("issue 8"); }
    public void setInEdit(boolean inEdit) { throw new UnsupportedOperationException("issue 8"); }
    public void setOperationListener(StickerViewListener listener) { throw new UnsupportedOperationException("issue 8"); }
}
