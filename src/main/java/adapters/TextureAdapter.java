/*
 * Turns a list of asset file names into square picker cells, opening and decoding the asset every
 * time a cell is bound. Size, padding and scale type are reapplied on every call, not only to new
 * views.
 */
package adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * One cell per texture asset, showing the texture itself. The first asset is the "none" cell.
 */
public class TextureAdapter extends BaseAdapter {
    private final ArrayList<String> files;
    private final Context context;

    public TextureAdapter(ArrayList<String> files, Context context) {
        this.files = files;
        this.context = context;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // The cell is 52 dp square with padding of a tenth on each side, e.g. 156 pixels and 15
        // pixels at density 3.0.
        int size = (int) (52 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setPadding(size / 10, size / 10, size / 10, size / 10);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Try-with-resources closes the stream after decoding. A missing or unreadable asset
        // blanks the cell instead of leaving a recycled cell's old texture.
        try (InputStream in = context.getAssets().open(files.get(position))) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            image.setImageBitmap(null);
        }
        return image;
    }
}
