/*
 * A custom view that computes swatch positions in onSizeChanged, where onDraw and onTouchEvent
 * both read them, so drawing and picking share one geometry. A touch snaps the colour to the
 * nearest swatch, redraws and notifies the listener. An outside setColor moves the marker without
 * notifying anyone. The marker position is worked back from the colour's hue and saturation, so a
 * colour set from text can place it between swatches.
 */
package colorwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import callback.IntCallback;

/**
 * Rings of swatches: hue around, saturation outward in density steps, drawn as petals or
 * circles. A touch picks the nearest swatch; a ring marks the chosen colour.
 */
public class ColorWheelView extends View {
    private final ShapeOption.ShapeType type;
    private final int density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Each swatch is {x, y, hue, saturation}.
    private final ArrayList<float[]> swatches = new ArrayList<>();
    /**
     * Distance in pixels between ring centres, set in onSizeChanged.
     */
    private float step;
    private int color;
    private IntCallback listener;

    public ColorWheelView(Context context, ShapeOption.ShapeType type, int density, int color) {
        super(context);
        this.type = type;
        this.density = density;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
    }

    private static int hsv(float hue, float saturation) {
        return Color.HSVToColor(new float[]{hue, saturation, 1f});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        swatches.clear();
        // The outermost ring, at density - 1 steps, sits half a step inside the edge: a 600 px
        // square with density 10 gives a step of 300 / 9.5 ≈ 31.6 and an outer ring 284 px from
        // the centre.
        step = Math.min(w, h) / 2f / (density - 0.5f);
        for (int ring = 0; ring < density; ring++) {
            // Ring 0 is a single centre swatch; ring r has 6r swatches spaced evenly from angle 0,
            // right of centre.
            int count = Math.max(1, ring * 6);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                // Hue follows the angle in degrees, and saturation rises linearly from 0 at the
                // centre to 1 at the outer ring; hsv always uses value 1.
                swatches.add(new float[]{w / 2f + (float) (ring * step * Math.cos(angle)),
                        h / 2f + (float) (ring * step * Math.sin(angle)), 360f * i / count, ring / (density - 1f)});
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (float[] s : swatches) {
            paint.setColor(hsv(s[2], s[3]));
            if (type == ShapeOption.ShapeType.FLOWER) {
                canvas.save();
                // Each petal is turned to its own hue angle, so it points outward along its spoke;
                // save and restore keep the rotation from reaching later swatches.
                canvas.rotate(s[2], s[0], s[1]);
                canvas.drawOval(s[0] - step * 0.6f, s[1] - step * 0.3f, s[0] + step * 0.6f, s[1] + step * 0.3f, paint);
                canvas.restore();
            } else {
                canvas.drawCircle(s[0], s[1], step * 0.42f, paint);
            }
        }
        float[] chosen = new float[3];
        Color.colorToHSV(color, chosen);
        double angle = Math.toRadians(chosen[0]);
        // This inverts the swatch layout: saturation 1 maps to the outer ring radius and the hue
        // gives the angle, so a colour picked here lands exactly on its swatch.
        float radius = chosen[1] * (density - 1) * step;
        float x = getWidth() / 2f + (float) (radius * Math.cos(angle));
        float y = getHeight() / 2f + (float) (radius * Math.sin(angle));
        paint.setColor(color);
        canvas.drawCircle(x, y, step * 0.6f, paint);
        // A dark grey outline, drawn over the fill at the same radius, marks the choice.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(step * 0.15f);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(x, y, step * 0.6f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] nearest = null;
        double distance = Double.MAX_VALUE;
        for (float[] s : swatches) {
            // A linear scan over all swatches finds the nearest, whether or not the touch is on
            // the wheel; every event of a gesture picks again.
            double d = Math.hypot(s[0] - event.getX(), s[1] - event.getY());
            if (d < distance) {
                distance = d;
                nearest = s;
            }
        }
        setColor(hsv(nearest[2], nearest[3]));
        listener.onSelected(color);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
