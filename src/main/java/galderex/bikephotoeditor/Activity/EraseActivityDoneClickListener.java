/*
 * Holds the activity only to call back into it; the done action carries on in showInterstitialAd.
 */
package galderex.bikephotoeditor.Activity;

import android.view.View;

/**
 * Forwards every tap to the activity's interstitial ad flow.
 */
class EraseActivityDoneClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseActivityDoneClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showInterstitialAd();
    }
}
