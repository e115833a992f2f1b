/*
 * Holds the SecondActivity it was built with and ignores which view was clicked, so one instance
 * can serve several buttons of that activity.
 */
package galderex.bikephotoeditor.Activity;

import android.view.View;

/**
 * Forwards every tap to the activity's Facebook interstitial display.
 */
class SecondActivityShareAppClickListener implements View.OnClickListener {
    final SecondActivity activity;

    SecondActivityShareAppClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showFacebookInterstitial();
    }
}
