package widgets;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Shader;

public class OverlayItem {
    public OverlayItem(Context context, Point size) { throw new UnsupportedOperationException("issue 9"); }
    public Shader getFirstShader() { throw new UnsupportedOperationException("issue 9"); }
    public Shader getSecondShader() { throw new UnsupportedOperationException("issue 9"); }
    public Shader getThirdShader() { throw new UnsupportedOperationException("issue 9"); }
}
