/*
 * Touches append line segments to one Path in view coordinates, and each event redraws it with a
 * red stroke 3 dp wide.
 */
package galderex.bikephotoeditor.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The outline the finger traces over the picture, drawn as it goes. A new touch starts a new
 * outline; lifting the finger closes it.
 */
public class TraceView extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TraceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public Path getPath() {
        // The live path, not a copy: later touches or clear change what the caller holds.
        return path;
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on down, so the previous outline is lost unless a caller read it first.
                path.reset();
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // Closing adds a straight edge back to the starting point.
                path.close();
                break;
        }
        invalidate();
        // Returning true keeps the gesture's move and up events coming.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
