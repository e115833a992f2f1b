package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class TextureAdapter extends BaseAdapter {
    public TextureAdapter(ArrayList<String> files, Context context) { throw new UnsupportedOperationException("issue 9"); }
    @Override public int getCount() { throw new UnsupportedOperationException("issue 9"); }
    @Override public Object getItem(int position) { throw new UnsupportedOperationException("issue 9"); }
    @Override public long getItemId(int position) { throw new UnsupportedOperationException("issue 9"); }
    @Override public View getView(int position, View convertView, ViewGroup parent) { throw new UnsupportedOperationException("issue 9"); }
}
