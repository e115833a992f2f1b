/*
 * Click listener that opens WebActivity from SecondActivity.
 */
package galderex.bikephotoeditor.Activity;

import android.content.Intent;
import android.view.View;

import galderex.bikephotoeditor.Gallerytool_Splash.WebActivity;

class OpenWebClickListener implements android.view.View.OnClickListener {

    final SecondActivity activity;

    OpenWebClickListener(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public void onClick(View view) {
        // The intent is built with the application context but started from the activity, so it
        // joins the activity's task.
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), WebActivity.class));
    }
}
