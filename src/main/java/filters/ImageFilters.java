package filters;

import android.widget.ImageView;

public class ImageFilters {
    public static void applyOriginal(ImageView view) { throw new UnsupportedOperationException("issue 8"); }
    public static void applyRotate(ImageView view) { throw new UnsupportedOperationException("issue 8"); }
    public static void applyMirror(ImageView view) { throw new UnsupportedOperationException("issue 8"); }
    public static void applyContrast(ImageView view) { throw new UnsupportedOperationException("issue 8"); }
    public static void applySaturation(ImageView view) { throw new UnsupportedOperationException("issue 8"); }
    public static void applyExposure(ImageView view) { throw new UnsupportedOperationException("issue 8"); }
    public static void applyWarm(ImageView view) { throw new UnsupportedOperationException("issue 8"); }
    public static void applyCool(ImageView view) { throw new UnsupportedOperationException("issue 8"); }
    public static void applyColorFilter(ImageView view) { throw new UnsupportedOperationException("issue 8"); }
    public static void applySharpen(ImageView view) { throw new UnsupportedOperationException("issue 8"); }
    public static void applyBlur(ImageView view) { throw new UnsupportedOperationException("issue 8"); }
    public static void applyGrayscale(ImageView view) { throw new UnsupportedOperationException("issue 8"); }
    public static void applySepia(ImageView view) { throw new UnsupportedOperationException("issue 8"); }
    public static void applyInvert(ImageView view) { throw new UnsupportedOperationException("issue 8"); }
}
