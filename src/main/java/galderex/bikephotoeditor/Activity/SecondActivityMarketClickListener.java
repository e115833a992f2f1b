package galderex.bikephotoeditor.Activity;

import android.view.View;

class SecondActivityMarketClickListener implements View.OnClickListener {
    final SecondActivity activity;

    SecondActivityMarketClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openUrl("market://details?id=" + activity.getPackageName());
    }
}
