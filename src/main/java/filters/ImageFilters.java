/*
 * Static helpers that each read the view's current bitmap through picture, build a new bitmap and
 * set it on the view, so filters stack: blur applied twice blurs the already blurred result. The
 * work goes through one of three paths: geometric matrices through transform, colour matrices
 * through colorMatrix, or 3x3 kernels through convolve. The view's tag doubles as storage, so
 * applyOriginal works only if nothing else is put there.
 */
package filters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Filters on the picture an ImageView shows: each one shows a filtered copy of the current picture.
 * The picture the view had before its first filter is kept in the view's tag for applyOriginal.
 */
public class ImageFilters {

    private static Bitmap picture(ImageView view) {
        // The view must show a BitmapDrawable. Only the first call per view records its bitmap in
        // the tag, so later filters never overwrite the saved picture.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        if (view.getTag() == null) {
            view.setTag(bitmap);
        }
        return bitmap;
    }

    private static void transform(ImageView view, Matrix matrix) {
        Bitmap src = picture(view);
        // The matrix builds a new bitmap: a 90 degree rotation swaps width and height, and the
        // mirror flips left and right.
        view.setImageBitmap(Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false));
    }

    private static void colorMatrix(ImageView view, ColorMatrix matrix) {
        Bitmap src = picture(view);
        // The output is always ARGB_8888 at the source size; the colour filter is applied while
        // the source is drawn onto it.
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        view.setImageBitmap(out);
    }

    /**
     * Twenty values, read as four rows of five, one row each for R, G, B and A: four channel
     * multipliers, then an added offset.
     */
    private static ColorMatrix matrix(float... m) {
        return new ColorMatrix(m);
    }

    // 3x3 kernel over the colour channels, edges repeated; alpha is kept.
    private static void convolve(ImageView view, int[] kernel, int divisor) {
        Bitmap src = picture(view);
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h], out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int[] sum = new int[3];
                for (int i = 0; i < 9; i++) {
                    // i / 3 - 1 and i % 3 - 1 walk the offsets -1..1 in y and x; clamping repeats
                    // edge pixels, e.g. at x = 0 the left column reads x = 0 again.
                    int p = in[Math.min(h - 1, Math.max(0, y + i / 3 - 1)) * w + Math.min(w - 1, Math.max(0, x + i % 3 - 1))];
                    for (int c = 0; c < 3; c++) {
                        // c = 0, 1 and 2 shift by 16, 8 and 0, taking red, green and blue in turn.
                        sum[c] += kernel[i] * (p >> (16 - 8 * c) & 255);
                    }
                }
                int color = in[y * w + x] & 0xff000000;
                for (int c = 0; c < 3; c++) {
                    // The sum is divided by divisor and clamped to 0..255, e.g. sharpen on a 200
                    // pixel with four neighbours of 100 gives 5 * 200 - 400 = 600, clamped to 255.
                    color |= Math.min(255, Math.max(0, sum[c] / divisor)) << (16 - 8 * c);
                }
                out[y * w + x] = color;
            }
        }
        // The result is a fresh bitmap; the source is left untouched.
        view.setImageBitmap(Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888));
    }

    public static void applyOriginal(ImageView view) {
        // Does nothing until some filter has run on this view. The tag stays in place, so the
        // original can be restored again later.
        if (view.getTag() instanceof Bitmap) {
            view.setImageBitmap((Bitmap) view.getTag());
        }
    }

    public static void applyRotate(ImageView view) {
        Matrix matrix = new Matrix();
        matrix.setRotate(90);
        transform(view, matrix);
    }

    public static void applyMirror(ImageView view) {
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        transform(view, matrix);
    }

    public static void applyContrast(ImageView view) {
        // Each colour channel is scaled by 1.5 and then lowered by 64, e.g. 128 stays 128 and 200
        // becomes 236; results past 255 are clamped.
        colorMatrix(view, matrix(1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0));
    }

    public static void applySaturation(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(2);
        colorMatrix(view, matrix);
    }

    public static void applyExposure(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        // Colour channels are scaled by 1.4 and alpha is kept, e.g. 100 becomes 140 and 200 clamps
        // to 255.
        matrix.setScale(1.4f, 1.4f, 1.4f, 1);
        colorMatrix(view, matrix);
    }

    public static void applyWarm(ImageView view) {
        // Red is scaled by 1.2 with 10 added, green by 1.05, and blue cut to 0.8.
        colorMatrix(view, matrix(1.2f, 0, 0, 0, 10, 0, 1.05f, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0));
    }

    public static void applyCool(ImageView view) {
        // The mirror of warm: blue is scaled by 1.2 with 10 added, and red is cut to 0.8.
        colorMatrix(view, matrix(0.8f, 0, 0, 0, 0, 0, 1.05f, 0, 0, 0, 0, 0, 1.2f, 0, 10, 0, 0, 0, 1, 0));
    }

    // Channels turned round: red takes green, green takes blue, blue takes red.
    public static void applyColorFilter(ImageView view) {
        colorMatrix(view, matrix(0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0));
    }

    public static void applySharpen(ImageView view) {
        // The centre weighs 5 against the four edge neighbours; the weights sum to 1, so flat
        // areas keep their value.
        convolve(view, new int[]{0, -1, 0, -1, 5, -1, 0, -1, 0}, 1);
    }

    public static void applyBlur(ImageView view) {
        // Box blur: each channel becomes the mean of the nine pixels.
        convolve(view, new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1}, 9);
    }

    public static void applyGrayscale(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        colorMatrix(view, matrix);
    }

    public static void applySepia(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrix tone = new ColorMatrix();
        tone.setScale(1f, 0.9f, 0.7f, 1);
        // postConcat applies the tone after the grey, so a grey of 200 becomes 200, 180 and 140, a
        // brown tint.
        matrix.postConcat(tone);
        colorMatrix(view, matrix);
    }

    public static void applyInvert(ImageView view) {
        // Each colour channel becomes 255 minus itself, with alpha unchanged.
        colorMatrix(view, matrix(-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0));
    }
}
