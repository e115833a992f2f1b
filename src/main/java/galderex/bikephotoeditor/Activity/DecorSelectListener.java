/*
 * Sets the activity's decor image to the drawable of the tapped item, reading decorImage and
 * colorItems straight from the activity's fields.
 */
package galderex.bikephotoeditor.Activity;

import android.view.View;
import android.widget.AdapterView;

class DecorSelectListener implements AdapterView.OnItemClickListener {

    final ImageEditActivity activity;

    DecorSelectListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes colorItems directly, so the adapter must list items in the same
        // order.
        this.activity.decorImage.setImageResource(this.activity.colorItems.get(i).getResId());
    }
}
