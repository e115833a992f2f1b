/*
 * Click listener holding its MyCreation screen; that screen's own back handling, including any
 * override, decides what happens.
 */
package galderex.bikephotoeditor.Activity;

import android.view.View;

/**
 * Treats the click the same as the system back key.
 */
class MyCreationBackClickListener implements android.view.View.OnClickListener {

    final MyCreation creation;

    MyCreationBackClickListener(MyCreation myCreation) {
        this.creation = myCreation;
    }

    @Override
    public void onClick(View view) {
        this.creation.onBackPressed();
    }
}
