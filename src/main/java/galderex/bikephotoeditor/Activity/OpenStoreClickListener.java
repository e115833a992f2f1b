/*
 * Click listener that asks SecondActivity.openUrl to open a fixed store search address.
 */
package galderex.bikephotoeditor.Activity;

import android.view.View;

class OpenStoreClickListener implements android.view.View.OnClickListener {

    final SecondActivity activity;

    OpenStoreClickListener(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openUrl("https://play.google.com/store/search?q=pub%3ASample%20Studio&c=apps");
    }
}
