/*
 * Reads the system resources, so it needs no Context; the width is in pixels.
 */
package editor;

import android.content.res.Resources;

/**
 * The display's size.
 */
public class ScreenInfo {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
