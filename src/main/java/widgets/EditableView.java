/*
 * Drawing, hit tests and every gesture go through one Matrix, and the corner points it maps give
 * the border and the two handles. A touch-down picks the mode, delete, drag or scale, and later
 * moves apply the change from the previous point to the matrix. A bitmap must be set before the
 * first draw or touch, and the listener before any touch that lands on the sticker.
 */
package widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker over the whole container: its picture starts centred, a drag moves it, the handle at
 * its bottom-right corner scales and rotates it about its centre, the icon at its top-left corner
 * deletes it. Touches that miss the picture (and, in edit, its corners) are left to the views below.
 */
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

    private static final int NONE = 0, DRAG = 1, SCALE = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Handle radius of 12 dp; hit tests accept 1.5 times it.
     */
    private final float radius;
    /**
     * placed makes the fit-and-centre happen once, so later size changes keep the user's
     * transform.
     */
    private boolean inEdit, placed;
    private StickerViewListener listener;
    private int mode = NONE;
    private float lastX, lastY;

    public EditableView(Context context) {
        super(context);
        radius = 12 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(radius / 6);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerViewListener listener) {
        this.listener = listener;
    }

    // Corners in view coordinates: top-left, top-right, bottom-right, bottom-left, then the centre.
    private float[] corners() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Indices 0-1 are the delete corner, 4-5 the scale handle, 8-9 the centre that scaling
        // turns about.
        float[] points = {0, 0, w, 0, w, h, 0, h, w / 2f, h / 2f};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!placed && bitmap != null && w > 0 && h > 0) {
            // Fits without enlarging: a 2000 × 1000 bitmap in a 1000 × 800 view gets scale 0.5,
            // then a 150 px top offset.
            float scale = Math.min(1, Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight()));
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, paint);
        if (!inEdit) {
            return;
        }
        float[] p = corners();
        paint.setColor(Color.WHITE);
        for (int i = 0; i < 8; i += 2) {
            // The modulo joins the last corner back to the first, closing the border.
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
        }
        drawHandle(canvas, p[0], p[1], Color.RED, true);
        drawHandle(canvas, p[4], p[5], Color.BLUE, false);
    }

    private void drawHandle(Canvas canvas, float x, float y, int color, boolean cross) {
        float d = radius / 2;
        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(x - d, y - d, x + d, y + d, paint);
        if (cross) {
            canvas.drawLine(x - d, y + d, x + d, y - d, paint);
        }
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= radius * 1.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                // Delete is checked first, so it wins where the icon overlaps the picture; no mode
                // is set.
                if (inEdit && near(x, y, p[0], p[1])) {
                    listener.onDelete();
                    return true;
                }
                float[] local = {x, y};
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                inverse.mapPoints(local);
                if (inEdit && near(x, y, p[4], p[5])) {
                    mode = SCALE;
                } else if (local[0] >= 0 && local[1] >= 0 && local[0] <= bitmap.getWidth() && local[1] <= bitmap.getHeight()) {
                    mode = DRAG;
                } else {
                    // Returning false leaves this gesture to the views underneath; this view gets
                    // none of its later events.
                    return false;
                }
                bringToFront();
                listener.onRaise(this);
                listener.onSelected(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE) {
                    float[] c = corners();
                    float cx = c[8], cy = c[9];
                    // Example: a finger moving from 100 to 150 px from the centre scales by 1.5,
                    // and the angle it sweeps about the centre becomes the rotation.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
                    matrix.postScale(scale, scale, cx, cy);
                    matrix.postRotate((float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx)), cx, cy);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        // Recorded on every event, the down included, so the first move measures from where the
        // finger landed.
        lastX = x;
        lastY = y;
        return true;
    }
}
