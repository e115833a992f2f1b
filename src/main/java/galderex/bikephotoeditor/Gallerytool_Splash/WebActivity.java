/*
 * Builds a WebView in code as its only content and loads the URL held in the web_page_url string
 * resource, using WebView's default settings.
 */
package galderex.bikephotoeditor.Gallerytool_Splash;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import galderex.bikephotoeditor.R;

/**
 * Shows the app's about and privacy page, shipped in assets.
 */
public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getString(R.string.web_page_url));
    }
}
