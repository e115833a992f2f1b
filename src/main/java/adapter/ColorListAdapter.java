package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import model.BikeItem;

public class ColorListAdapter extends BaseAdapter {
    public ColorListAdapter(Context context, ArrayList<BikeItem> items) { throw new UnsupportedOperationException("issue 5"); }
    @Override public int getCount() { throw new UnsupportedOperationException("issue 5"); }
    @Override public Object getItem(int position) { throw new UnsupportedOperationException("issue 5"); }
    @Override public long getItemId(int position) { throw new UnsupportedOperationException("issue 5"); }
    @Override public View getView(int position, View convertView, ViewGroup parent) { throw new UnsupportedOperationException("issue 5"); }
}
