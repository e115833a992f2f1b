/*
 * Adapts a list of BikeItem objects into image cells for a list widget. getCount and getItem read
 * the shared list directly, so changes to it show on the next refresh. getView reuses a recycled
 * ImageView when one is passed in, and the item id is simply the position.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import model.BikeItem;

/**
 * One thumbnail (the item's thumbId) per BikeItem, for the horizontal picture lists.
 */
public class ColorListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<BikeItem> items;

    public ColorListAdapter(Context context, ArrayList<BikeItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            view.setAdjustViewBounds(true);
            // Padding is 4 density-independent pixels, e.g. 8 pixels per side at density 2.0; it
            // is set only on creation, because a recycled view already carries it.
            int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
        }
        // The image is set on every call, new or recycled, so a reused cell never keeps the
        // previous item's thumbnail.
        view.setImageResource(items.get(position).getThumbId());
        return view;
    }
}
