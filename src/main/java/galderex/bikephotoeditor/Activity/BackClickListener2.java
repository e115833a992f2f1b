package galderex.bikephotoeditor.Activity;

import android.view.View;

/**
 * Treats the click the same as the system back key.
 */
class BackClickListener2 implements android.view.View.OnClickListener {

    final MyCreation creation;

    BackClickListener2(MyCreation myCreation) {
        this.creation = myCreation;
    }

    @Override
    public void onClick(View view) {
        this.creation.onBackPressed();
    }
}
