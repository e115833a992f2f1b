/*
 * Builds three new shaders per call, each sized from the Point given at construction, so text
 * drawn with them spans one full gradient.
 */
package widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.SweepGradient;

/**
 * Three gradients spanning a text of the given size: across, down, and around its centre.
 */
public class OverlayItem {
    private final Point size;

    public OverlayItem(Context context, Point size) {
        this.size = size;
    }

    public Shader getFirstShader() {
        // Colours spread evenly across the width; CLAMP repeats the end colours past it.
        return new LinearGradient(0, 0, size.x, 0, new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE}, null, Shader.TileMode.CLAMP);
    }

    public Shader getSecondShader() {
        // MIRROR reflects the gradient beyond the height instead of stopping.
        return new LinearGradient(0, 0, 0, size.y, new int[]{Color.MAGENTA, Color.WHITE, Color.CYAN}, null, Shader.TileMode.MIRROR);
    }

    public Shader getThirdShader() {
        // Equal first and last colours hide the seam where the sweep wraps around.
        return new SweepGradient(size.x / 2f, size.y / 2f, new int[]{Color.rgb(255, 128, 0), Color.rgb(128, 0, 255), Color.rgb(255, 128, 0)}, null);
    }
}
