/*
 * Click listener holding its SecondActivity; it ignores the tapped view, so every view it is
 * attached to starts the same ad flow.
 */
package galderex.bikephotoeditor.Activity;

import android.view.View;

/**
 * Forwards every tap to the activity's interstitial ad flow.
 */
class SecondActivityCreationsClickListener implements View.OnClickListener {
    final SecondActivity activity;

    SecondActivityCreationsClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showInterstitialAd();
    }
}
