/*
 * Fills the app's external "Bike Photo Editor" folder with pictures and decoys, then opens
 * MyCreation. It checks the static imagePaths list, the grid built from it, the full-size dialog
 * and the back button. save() writes a noisy picture of a chosen width, so that the width later
 * shows which file a view is displaying.
 */
package galderex.bikephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import galderex.bikephotoeditor.Activity.MyCreation;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    private final File dir = new File(Environment.getExternalStorageDirectory(), "Bike Photo Editor");

    // A noisy picture of the given width, so that it is well over 1 KB in any format.
    private File save(String name, int width) throws Exception {
        Bitmap picture = Bitmap.createBitmap(width, 400, Bitmap.Config.ARGB_8888);
        // i walks every pixel row by row, with x = i % width and y = i / width. The colour formula
        // gives neighbouring pixels different values, so compression cannot shrink the file much.
        for (int i = 0; i < width * 400; i++) {
            picture.setPixel(i % width, i / width, Color.rgb(i * 7, i * 13, i * 31));
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The format follows the extension, so the .txt file still holds real picture data and
            // only its name can keep it out of the list.
            picture.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void listsSavedPicturesNewestFirstAndATapShowsTheTappedOne() throws Exception {
        dir.mkdirs();
        File oldest = save("20240101_100000.jpeg", 800);
        File middle = save("20240102_100000.jpg", 600);
        File newest = save("20240103_100000.png", 500);
        // A .txt file over 1 KB and a .jpeg of exactly 1024 zero bytes are both written, and both
        // must be left out of the list.
        assertTrue(save("20240104_100000.txt", 500).length() > 1024);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "20240105_100000.jpeg"))) {
            out.write(new byte[1024]);
        }

        MyCreation gallery = Robolectric.buildActivity(MyCreation.class, new Intent(RuntimeEnvironment.getApplication(), MyCreation.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected order is by name, descending. The .png written last comes first and the
        // 800-wide .jpeg comes last.
        assertEquals(Arrays.asList(newest.getPath(), middle.getPath(), oldest.getPath()), MyCreation.imagePaths);

        GridView grid = gallery.findViewById(R.id.gridview);
        assertEquals(3, grid.getAdapter().getCount());
        // Cell 2 is the oldest picture, 800 x 400. Its thumbnail is 400 wide, so the grid shows it
        // reduced rather than at full size.
        View cell = grid.getChildAt(2);
        Bitmap thumb = ((BitmapDrawable) ((ImageView) cell).getDrawable()).getBitmap();
        assertEquals(400, thumb.getWidth());

        // Position 1 is the 600-wide picture, and the dialog must show it at that full width.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(600, ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.full_image)).getDrawable()).getBitmap().getWidth());

        gallery.findViewById(R.id.back_button_img).performClick();
        assertTrue(gallery.isFinishing());
    }
}
