package galderex.bikephotoeditor.View;

import android.graphics.Bitmap;
import android.view.View;

import galderex.bikephotoeditor.Activity.EraseActivity;

public class EraseCanvasView extends View {
    public static final int MODE_REPAIR = 1;
    public static final int MODE_COLOR = 2;
    public static final int MODE_ZOOM = 3;

    public EraseCanvasView(EraseActivity activity, Bitmap bitmap, int width, int height, int viewWidth, int viewHeight) {
        super(activity);
    }

    public void switchMode(int mode) { throw new UnsupportedOperationException("issue 7"); }
    public int getMode() { throw new UnsupportedOperationException("issue 7"); }
    public void setCircleSpace(int size) { throw new UnsupportedOperationException("issue 7"); }
    public void setEraseOffset(int offset) { throw new UnsupportedOperationException("issue 7"); }
    public void setEraseSmooth(int smooth) { throw new UnsupportedOperationException("issue 7"); }
    public void setMagicThreshold(int threshold) { throw new UnsupportedOperationException("issue 7"); }
    public void undo() { throw new UnsupportedOperationException("issue 7"); }
    public void redo() { throw new UnsupportedOperationException("issue 7"); }
    public boolean canUndo() { throw new UnsupportedOperationException("issue 7"); }
    public boolean canRedo() { throw new UnsupportedOperationException("issue 7"); }
    public Bitmap getResultBitmap() { throw new UnsupportedOperationException("issue 7"); }
}
