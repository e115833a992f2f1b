/*
 * Stateful touch listener: each event is compared with the previous one, kept in the last* fields,
 * and the difference goes to the view's translation, scale and rotation. One instance holds one
 * gesture's state, so each view needs its own handler.
 */
package galderex.bikephotoeditor.MyTouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger; two fingers zoom and rotate it. The fingers are read in
 * the parent's coordinates, so the view's own moves do not feed back into the gesture.
 */
public class TouchHandler implements View.OnTouchListener {
    private int lastCount;
    private float lastX, lastY, lastSpan, lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int count = event.getPointerCount();
        float[] p = new float[count * 2];
        for (int i = 0; i < count; i++) {
            p[2 * i] = event.getX(i);
            p[2 * i + 1] = event.getY(i);
        }
        // The view's matrix holds its translation, scale and rotation, so mapping gives parent
        // coordinates less the view's fixed left/top, an offset that cancels out in the
        // differences below.
        view.getMatrix().mapPoints(p);
        float x = p[0], y = p[1], span = 0, angle = 0;
        if (count > 1) {
            span = (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
            angle = (float) Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0]));
        }
        int action = event.getActionMasked();
        // Only a move with the same finger count as the last event is applied; the first event
        // after a change just records a baseline.
        if (action == MotionEvent.ACTION_MOVE && count == lastCount) {
            if (count == 1) {
                view.setTranslationX(view.getTranslationX() + x - lastX);
                view.setTranslationY(view.getTranslationY() + y - lastY);
            } else if (lastSpan > 0) {
                view.setScaleX(view.getScaleX() * span / lastSpan);
                view.setScaleY(view.getScaleY() * span / lastSpan);
                view.setRotation(view.getRotation() + angle - lastAngle);
            }
        }
        // A finger going up changes which fingers are read, so the next move starts afresh.
        lastCount = action == MotionEvent.ACTION_POINTER_UP ? 0 : count;
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastAngle = angle;
        return true;
    }
}
