/*
 * The edited picture is its own ARGB bitmap, drawn through a view matrix that zoom mode changes
 * and that every touch is mapped back through. Brush strokes restore the pre-stroke snapshot and
 * redraw the whole path on each move; colour mode clears matching pixels on lift. Undo and redo
 * swap full-bitmap copies between two lists, and the owning EraseActivity is told to refresh its
 * buttons after each edit.
 */
package galderex.bikephotoeditor.View;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import galderex.bikephotoeditor.Activity.EraseActivity;

/**
 * The erase canvas: shows the picture over a checker pattern and edits it by touch in the current
 * mode (0 eraser, repair, colour, zoom). Each stroke or colour tap keeps a snapshot for undo.
 */
public class EraseCanvasView extends View {
    /**
     * Mode 0, the eraser, has no constant; any value other than these three also erases but shows
     * no outline.
     */
    public static final int MODE_REPAIR = 1;
    public static final int MODE_COLOR = 2;
    public static final int MODE_ZOOM = 3;

    private final EraseActivity activity;
    /**
     * Unchanged copy of the scaled picture; repair paints from it, so repairs always restore the
     * starting pixels.
     */
    private final Bitmap original;
    private final Bitmap picture;
    private final Canvas pictureCanvas;
    /**
     * Maps picture coordinates to view coordinates; it starts as a centring translation and only
     * zoom mode changes it.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint checkerPaint = new Paint();
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint copyPaint = new Paint();
    private final Path stroke = new Path();
    /**
     * Each entry is a full immutable copy of the picture, width × height × 4 bytes.
     */
    private final ArrayList<Bitmap> undoList = new ArrayList<Bitmap>();
    private final ArrayList<Bitmap> redoList = new ArrayList<Bitmap>();
    /**
     * Snapshot from the start of the current stroke; it is the same object as the top of undoList.
     */
    private Bitmap beforeStroke;
    private int mode;
    private float brushSize;
    private float offset;
    private int smooth;
    private int threshold;
    private float touchX = -1;
    private float touchY;
    private float lastX;
    private float lastY;
    private float lastSpan;

    public EraseCanvasView(EraseActivity activity, Bitmap bitmap, int width, int height, int viewWidth, int viewHeight) {
        super(activity);
        this.activity = activity;
        picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pictureCanvas = new Canvas(picture);
        // Scales the input to width × height; later edits only ever change picture, never the
        // input.
        pictureCanvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), null);
        original = picture.copy(Bitmap.Config.ARGB_8888, false);
        // Integer division centres the picture: a 1080-wide view and an 800-wide picture give a
        // 140 px left margin.
        matrix.setTranslate((viewWidth - width) / 2, (viewHeight - height) / 2);
        // Cell of 8 dp, at least 1 px; at density 2.75 that is 22 px, giving a 44 px tile with
        // grey squares on one diagonal.
        int cell = Math.max(1, (int) (8 * getResources().getDisplayMetrics().density));
        Bitmap checker = Bitmap.createBitmap(cell * 2, cell * 2, Bitmap.Config.ARGB_8888);
        checker.eraseColor(Color.WHITE);
        Paint grey = new Paint();
        grey.setColor(Color.LTGRAY);
        new Canvas(checker).drawRect(0, 0, cell, cell, grey);
        new Canvas(checker).drawRect(cell, cell, cell * 2, cell * 2, grey);
        checkerPaint.setShader(new BitmapShader(checker, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.RED);
        outlinePaint.setStrokeWidth(2);
        // SRC replaces destination pixels, transparency included; with default blending a restored
        // snapshot would not bring erased pixels back.
        copyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    public void switchMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public int getMode() {
        return mode;
    }

    // The brush diameter in dp.
    public void setCircleSpace(int size) {
        // Stored in view pixels, at least 1 dp; brush converts it to picture pixels per stroke.
        // Example: 30 at density 3 gives 90 px.
        brushSize = Math.max(1, size) * getResources().getDisplayMetrics().density;
    }

    // How far above the finger the brush works, in dp.
    public void setEraseOffset(int offset) {
        // Subtracted from the touch y both where the brush acts and where its outline is drawn.
        this.offset = offset * getResources().getDisplayMetrics().density;
    }

    public void setEraseSmooth(int smooth) {
        this.smooth = smooth;
    }

    // Out of 100: how far each channel may differ from the tapped colour.
    public void setMagicThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void undo() {
        step(undoList, redoList);
    }

    public void redo() {
        step(redoList, undoList);
    }

    public boolean canUndo() {
        return !undoList.isEmpty();
    }

    public boolean canRedo() {
        return !redoList.isEmpty();
    }

    public Bitmap getResultBitmap() {
        return picture.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Saves the current picture on the opposite list before restoring the popped one, so undo then
     * redo returns to the same state; an empty source list does nothing.
     */
    private void step(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
        if (from.isEmpty()) {
            return;
        }
        to.add(picture.copy(Bitmap.Config.ARGB_8888, false));
        pictureCanvas.drawBitmap(from.remove(from.size() - 1), 0, 0, copyPaint);
        invalidate();
    }

    private void saveStep() {
        // Called before every edit; a new edit clears redo, so states undone earlier can no longer
        // be redone.
        undoList.add(picture.copy(Bitmap.Config.ARGB_8888, false));
        redoList.clear();
    }

    /**
     * Runs once an edit is complete so the activity can refresh its undo and redo buttons.
     */
    private void finishStep() {
        activity.updateUndoButton();
        activity.updateRedoButton();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        // The checker is drawn in picture coordinates, so it zooms with the picture and shows
        // through erased pixels.
        canvas.drawRect(0, 0, picture.getWidth(), picture.getHeight(), checkerPaint);
        canvas.drawBitmap(picture, 0, 0, null);
        canvas.restore();
        // The outline is in view coordinates, radius half the diameter, drawn offset pixels above
        // the small circle that marks the finger.
        if (touchX >= 0 && (mode == 0 || mode == MODE_REPAIR)) {
            canvas.drawCircle(touchX, touchY - offset, brushSize / 2, outlinePaint);
            canvas.drawCircle(touchX, touchY, 4, outlinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == MODE_ZOOM) {
            zoom(event);
        } else if (mode == MODE_COLOR) {
            // Colour mode acts only on lift, so one tap makes one undo step.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                clearColor(event.getX(), event.getY());
            }
        } else {
            brush(event);
        }
        return true;
    }

    private float[] toPicture(float x, float y) {
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point;
    }

    private void brush(MotionEvent event) {
        float[] p = toPicture(event.getX(), event.getY() - offset);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The snapshot comes before any pixel changes, so undo returns the picture as it
                // was before the stroke.
                saveStep();
                beforeStroke = undoList.get(undoList.size() - 1);
                stroke.reset();
                stroke.moveTo(p[0], p[1]);
                // A 0.1 px segment gives a finger that never moves a round dot instead of an empty
                // path.
                stroke.lineTo(p[0], p[1] + 0.1f);
                break;
            case MotionEvent.ACTION_MOVE:
                stroke.lineTo(p[0], p[1]);
                break;
            case MotionEvent.ACTION_UP:
            // The path was already drawn on each move; lifting only hides the outline and closes
            // the undo step.
            case MotionEvent.ACTION_CANCEL:
                touchX = -1;
                finishStep();
                return;
            default:
                return;
        }
        // The brush keeps its on-screen size: zoomed to 2×, a 90 px brush covers 45 picture
        // pixels.
        float width = inverse.mapRadius(brushSize);
        brushPaint.setStrokeWidth(width);
        // Example: smooth 10 with a 6 px stroke gives a blur radius of 3.
        brushPaint.setMaskFilter(smooth > 0 ? new BlurMaskFilter(Math.min(smooth, width / 2), BlurMaskFilter.Blur.NORMAL) : null);
        if (mode == MODE_REPAIR) {
            // Repair copies the original's pixels under the stroke, at the same coordinates.
            brushPaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else {
            brushPaint.setShader(null);
            // DST_OUT removes picture alpha in proportion to the stroke's alpha, so blurred edges
            // erase only partly.
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }
        // Each move restores the pre-stroke snapshot and redraws the whole path, so overlapping
        // segments do not compound their soft edges.
        pictureCanvas.drawBitmap(beforeStroke, 0, 0, copyPaint);
        pictureCanvas.drawPath(stroke, brushPaint);
        touchX = event.getX();
        touchY = event.getY();
        invalidate();
    }

    private void clearColor(float x, float y) {
        float[] p = toPicture(x, y);
        int px = (int) p[0];
        int py = (int) p[1];
        // A tap outside the picture is ignored and adds no undo step.
        if (px < 0 || py < 0 || px >= picture.getWidth() || py >= picture.getHeight()) {
            return;
        }
        saveStep();
        int w = picture.getWidth();
        int[] pixels = new int[w * picture.getHeight()];
        picture.getPixels(pixels, 0, w, 0, 0, w, picture.getHeight());
        int target = pixels[py * w + px];
        // Example: threshold 20 gives a limit of 51, so a red of 240 matches a tapped red of 200.
        int limit = threshold * 255 / 100;
        // Every pixel is tested, not only those connected to the tapped one, and all four
        // channels, alpha included, must be within the limit.
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            if (Math.abs(Color.alpha(c) - Color.alpha(target)) <= limit && Math.abs(Color.red(c) - Color.red(target)) <= limit
                    && Math.abs(Color.green(c) - Color.green(target)) <= limit && Math.abs(Color.blue(c) - Color.blue(target)) <= limit) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        picture.setPixels(pixels, 0, w, 0, 0, w, picture.getHeight());
        finishStep();
    }

    private void zoom(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Only the first two pointers are read; when one lifts, the other becomes the pan
                // anchor so panning resumes without a jump.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    if (lastSpan > 0) {
                        // Example: fingers 150 px apart moving to 300 px double the zoom around
                        // their midpoint, in view coordinates.
                        matrix.postScale(span / lastSpan, span / lastSpan, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    }
                    lastSpan = span;
                } else {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                break;
        }
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
