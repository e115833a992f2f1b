/*
 * On tap, shows a full-screen translucent dialog previewing the image at BitmapHolder.imagePath;
 * touching outside the dialog closes it.
 */
package galderex.bikephotoeditor.Activity;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import galderex.bikephotoeditor.R;
import galderex.bikephotoeditor.View.BitmapHolder;

class ShareActivityPreviewClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareActivityPreviewClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double d = displayMetrics.heightPixels;
        double d2 = displayMetrics.widthPixels;

        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.newiteminfo);
        // The size equals the display metrics, e.g. 1080 by 1920.
        dialog.getWindow().setLayout((int) d2, (int) d);
        dialog.setCanceledOnTouchOutside(true);

        ImageView imageView = dialog.findViewById(R.id.im);
        // imagePath is read when the preview is tapped and parsed as a URI string, so it has to
        // hold a form that Uri.parse and setImageURI accept.
        imageView.setImageURI(Uri.parse(BitmapHolder.imagePath));
        dialog.show();
    }
}
