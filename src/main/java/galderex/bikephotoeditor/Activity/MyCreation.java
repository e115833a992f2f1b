/*
 * Shows the images this app saved in a folder named after the app on external storage, as a grid
 * with a native banner ad. onCreate starts the banner load, clears the static imagePaths list,
 * refills it by scanning the folder, and attaches the adapter and click listeners to the grid.
 * Because imagePaths is static, its contents outlive this activity and are rebuilt on each
 * creation.
 */
package galderex.bikephotoeditor.Activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeBannerAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import adapter.ImageListAdapter;
import galderex.bikephotoeditor.Gallerytool_Splash.AdConfig;
import galderex.bikephotoeditor.R;

public class MyCreation extends AppCompatActivity {
    public static int selectedPosition;
    public static ArrayList<String> imagePaths = new ArrayList<>();
    ImageListAdapter adapter;
    private ImageView backButton;
    private GridView imageGrid;
    RelativeLayout adContainer;
    NativeBannerAd bannerAd;

    /**
     * Starts an asynchronous banner load. NativeBannerListener receives the outcome, together with
     * this activity and the given context.
     */
    private void loadBannerAd(final Context context) {
        bannerAd = new NativeBannerAd(this, AdConfig.bannerAdId);
        NativeBannerListener nativeBannerAdListener = new NativeBannerListener(this, context);
        bannerAd.setAdListener(nativeBannerAdListener);
        bannerAd.loadAd();
    }

    // Collects the saved images of the folder, newest file name first; files of 1 KB or less are skipped
    private void scanImages(File file) {
        File[] flist = file.listFiles();
        // listFiles returns null when the folder is missing or cannot be read. In that case
        // nothing is added and the grid stays empty.
        if (flist != null) {
            // Arrays.sort orders the files by path name, and the loop walks backwards. For
            // example, shot_2.jpg is added before shot_1.jpg.
            Arrays.sort(flist);
            for (int i = flist.length - 1; i >= 0; i--) {
                String path = flist[i].toString();
                File imageFile = new File(path);
                Log.d(imageFile.length() + "", imageFile.length() + "");
                if (imageFile.length() > 1024) {
                    // The extension check is a case-sensitive substring test on the whole path. So
                    // x.jpg.tmp passes, while a name ending in .JPG does not.
                    if (imageFile.toString().contains(".jpg") || imageFile.toString().contains(".png") ||
                            imageFile.toString().contains(".jpeg")) {
                        imagePaths.add(path);
                    }
                } else {
                    Log.e("Invalid Image", "Delete Image");
                }

                System.out.println(path);
            }
            return;
        }
        System.out.println("Empty Folder");
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        adContainer=findViewById(R.id.adContainer);
        loadBannerAd(this);

        imageGrid = (GridView) findViewById(R.id.gridview);
        adapter = new ImageListAdapter(this, imagePaths);

        // Clearing first drops the paths left over from an earlier visit before the folder is
        // scanned again.
        imagePaths.clear();
        scanImages(new File(Environment.getExternalStorageDirectory().getPath() + "/" + this.getResources().getString(R.string.app_name) + "/"));
        imageGrid.setAdapter(this.adapter);
        imageGrid.setOnItemClickListener(new GalleryPreviewListener(this));

        backButton = (ImageView) findViewById(R.id.back_button_img);
        backButton.setOnClickListener(new MyCreationBackClickListener(this));

    }

}
