package galderex.bikephotoeditor.Activity;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import galderex.bikephotoeditor.R;

/**
 * Opens a tapped creation full screen.
 */
class GalleryPreviewListener implements android.widget.AdapterView.OnItemClickListener {

    final MyCreation creation;

    GalleryPreviewListener(MyCreation myCreation) {
        this.creation = myCreation;
    }

    // Shows the tapped image in a full-screen dialog
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The position is kept in static selectedPosition and then indexes imagePaths, so it must
        // be within that list's bounds.
        MyCreation.selectedPosition = i;
        Dialog dialog = new Dialog(this.creation, android.R.style.Theme_Translucent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.creation.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double d = displayMetrics.heightPixels;
        double d2 = displayMetrics.widthPixels;
        // Android requires it before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.full_image_dialog);
        // The window takes the full display size, for example 1080 by 1920 pixels.
        dialog.getWindow().setLayout((int) d2, (int) d);
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(R.id.full_image)).setImageURI(Uri.parse(MyCreation.imagePaths.get(MyCreation.selectedPosition)));
        dialog.show();
    }
}
