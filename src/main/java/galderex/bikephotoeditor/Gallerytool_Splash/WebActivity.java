package galderex.bikephotoeditor.Gallerytool_Splash;

import android.app.Activity;
import android.os.Bundle;

public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("issue 3");
    }
}
