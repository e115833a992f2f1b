package galderex.bikephotoeditor.View;

import android.graphics.Bitmap;

/**
 * Hands pictures and paths from one screen to the next.
 */
public class BitmapHolder {
    // The picture the next screen opens on.
    public static Bitmap bitmap;
    // Path of the last saved picture, shown and shared by ShareActivity.
    public static String imagePath;
    // What EraseActivity hands back to BikeActivity.
    public static Bitmap resultBitmap;
    // Name of the cache file that the crop writes.
    public static String cropFileName = "crop.jpg";
}
