/*
 * BaseAdapter over a caller-owned typeface list: the position is the item id, and each row is a
 * TextView showing the same label in that position's typeface.
 */
package widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner rows that show the label in each typeface.
 */
public class FontAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The list is held, not copied, so changes the caller makes show on the next getView.
     */
    private final ArrayList<Typeface> typefaces;
    private final String label;

    public FontAdapter(Context context, ArrayList<Typeface> typefaces, String label) {
        this.context = context;
        this.typefaces = typefaces;
        this.label = label;
    }

    @Override
    public int getCount() {
        return typefaces.size();
    }

    @Override
    public Object getItem(int position) {
        return typefaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row must be a TextView; every property is set again since a reused row keeps
        // its old typeface.
        TextView text = convertView == null ? new TextView(context) : (TextView) convertView;
        text.setText(label);
        text.setTypeface(typefaces.get(position));
        // Size in sp, padding in pixels.
        text.setTextSize(20);
        text.setTextColor(Color.BLACK);
        text.setPadding(24, 12, 24, 12);
        return text;
    }
}
