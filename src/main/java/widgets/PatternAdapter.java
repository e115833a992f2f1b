/*
 * Supplies a list or grid with one square image per drawable resource id, where the item is the id
 * itself and the item id is its position. The list passed in is held, not copied, and read on
 * every count and bind.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The sticker list: one picture per drawable id.
 */
public class PatternAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Integer> ids;

    public PatternAdapter(Context context, ArrayList<Integer> ids) {
        this.context = context;
        this.ids = ids;
    }

    @Override
    public int getCount() {
        return ids.size();
    }

    @Override
    public Object getItem(int position) {
        return ids.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any convertView that is not an ImageView is dropped and a new one made; every setter
        // below runs on each call so a reused view loses what it showed before.
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // 72 dp in pixels; at density 2.0 that is 144 px, and the padding below is 144 / 12 = 12
        // px on each side.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setPadding(size / 12, size / 12, size / 12, size / 12);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageResource(ids.get(position));
        return image;
    }
}
