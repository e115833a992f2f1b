/*
 * Turns a list of image file paths into fixed-height grid cells, decoding each file from disk
 * every time getView runs. The cell height is fixed at construction from the screen density and
 * also drives decode's sampling, so a small cell never holds a full-size picture in memory. A
 * recycled ImageView keeps its layout and scale type and only gets a new bitmap.
 */
package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One square grid cell per saved picture path, decoded scaled down to about the cell's size.
 */
public class ImageListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> paths;
    private final int cellSize;

    public ImageListAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
        // The cell size is 120 dp, e.g. 360 pixels at density 3.0.
        this.cellSize = (int) (120 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
            // CENTER_CROP fills the cell and cuts off the overflow of the longer side.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageView.setImageBitmap(decode(paths.get(position)));
        return imageView;
    }

    // Halves the decoded size while both sides stay at least one cell.
    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the width and height, with no pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example with cellSize 360 and a 4000x3000 picture: sample 2 gives 2000x1500, 4 gives
        // 1000x750 and 8 gives 500x375; 16 would give a height of 187, below 360, so the sample
        // stays 8.
        while (options.outWidth / (sample * 2) >= cellSize && options.outHeight / (sample * 2) >= cellSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
