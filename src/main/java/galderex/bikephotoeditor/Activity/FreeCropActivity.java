package galderex.bikephotoeditor.Activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class FreeCropActivity extends AppCompatActivity {
    View cropLayout;
    ImageView photoView;
    ProgressDialog progressDialog;

    static Bitmap access$400(FreeCropActivity activity, View view) { throw new UnsupportedOperationException("issue 4"); }
    void resetCrop() { throw new UnsupportedOperationException("issue 4"); }
    void showDelayed() { throw new UnsupportedOperationException("issue 4"); }
}
