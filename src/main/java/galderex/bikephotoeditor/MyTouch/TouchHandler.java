package galderex.bikephotoeditor.MyTouch;

import android.view.MotionEvent;
import android.view.View;

public class TouchHandler implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) { throw new UnsupportedOperationException("issue 5"); }
}
