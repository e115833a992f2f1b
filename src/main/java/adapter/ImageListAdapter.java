package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class ImageListAdapter extends BaseAdapter {
    public ImageListAdapter(Context context, ArrayList<String> paths) { throw new UnsupportedOperationException("issue 10"); }
    @Override public int getCount() { throw new UnsupportedOperationException("issue 10"); }
    @Override public Object getItem(int position) { throw new UnsupportedOperationException("issue 10"); }
    @Override public long getItemId(int position) { throw new UnsupportedOperationException("issue 10"); }
    @Override public View getView(int position, View convertView, ViewGroup parent) { throw new UnsupportedOperationException("issue 10"); }
}
