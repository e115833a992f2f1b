/*
 * Loads the picture EraseActivity edits only after its canvas is laid out, so the canvas height is
 * known before the bottom bar is sized. The file comes from the directory named by the cropfile
 * extra when present, otherwise from the app's private imageDir.
 */
package galderex.bikephotoeditor.Activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.ViewTreeObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Runs once after canvasLayout is laid out. It stores the measured height in canvasHeight, loads
 * profile.png into sourceBitmap, then calls initBottomBarSize.
 */
class ProfileBitmapLoader implements ViewTreeObserver.OnGlobalLayoutListener {
    final EraseActivity activity;

    ProfileBitmapLoader(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists from API 16, and the whole body sits inside this
        // check, so on older systems nothing is loaded.
        if (Build.VERSION.SDK_INT >= 16) {
            // Removed first, so later layout passes do not load the file again.
            this.activity.canvasLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.activity.canvasHeight = this.activity.canvasLayout.getMeasuredHeight();
            Log.e("TAG", "relative height view tree:==>" + this.activity.canvasHeight);
            Log.e("TAG", "isAlive baaar");
            // The extra names a directory, and profile.png is read from inside it.
            if (this.activity.getIntent().hasExtra("cropfile")) {
                try (FileInputStream in = new FileInputStream(new File(this.activity.getIntent().getStringExtra("cropfile"), "profile.png"))) {
                    this.activity.sourceBitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    // If opening or reading fails, the trace is printed and sourceBitmap keeps its
                    // previous value.
                    e.printStackTrace();
                }
                Log.e("TAG", "bitmap height:===>" + this.activity.sourceBitmap.getHeight());
                Log.e("TAG", "bitmap width:===>" + this.activity.sourceBitmap.getWidth());
                this.activity.initBottomBarSize();
                // Returning here keeps the imageDir copy from being read as well.
                return;
            }
            // getDir opens, or creates, the app's own imageDir folder.
            try (FileInputStream in = new FileInputStream(new File(new ContextWrapper(this.activity.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE), "profile.png"))) {
                this.activity.sourceBitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            this.activity.initBottomBarSize();
        }
    }
}
