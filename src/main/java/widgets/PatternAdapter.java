package widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class PatternAdapter extends BaseAdapter {
    public PatternAdapter(Context context, ArrayList<Integer> ids) { throw new UnsupportedOperationException("issue 8"); }
    @Override public int getCount() { throw new UnsupportedOperationException("issue 8"); }
    @Override public Object getItem(int position) { throw new UnsupportedOperationException("issue 8"); }
    @Override public long getItemId(int position) { throw new UnsupportedOperationException("issue 8"); }
    @Override public View getView(int position, View convertView, ViewGroup parent) { throw new UnsupportedOperationException("issue 8"); }
}
