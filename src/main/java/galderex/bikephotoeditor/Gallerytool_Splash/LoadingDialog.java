/*
 * A DialogFragment whose whole content is one ProgressBar made in code, with dismiss overridden so
 * callbacks can call it at any point.
 */
package galderex.bikephotoeditor.Gallerytool_Splash;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Shown while an ad loads; the ad's listener dismisses it.
 */
public class LoadingDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout file: the body is a default ProgressBar tied to the hosting activity.
        return new ProgressBar(getActivity());
    }

    @Override
    public void dismiss() {
        // The listeners dismiss from several callbacks; only a shown dialog is closed.
        if (getFragmentManager() != null) {
            // The state-loss variant does not throw if the host activity has already saved its
            // state.
            dismissAllowingStateLoss();
        }
    }
}
