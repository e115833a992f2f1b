package galderex.bikephotoeditor.Activity;

import android.view.View;

/**
 * Forwards every tap to the activity's interstitial ad flow.
 */
class EraseActivityClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseActivityClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showInterstitialAd();
    }
}
