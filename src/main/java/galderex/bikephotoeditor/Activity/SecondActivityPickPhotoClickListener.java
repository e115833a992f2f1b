package galderex.bikephotoeditor.Activity;

import android.view.View;

import pl.aprilapps.easyphotopicker.EasyImage;

class SecondActivityPickPhotoClickListener implements View.OnClickListener {
    final SecondActivity activity;

    SecondActivityPickPhotoClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is static, so it is shared by all SecondActivity instances. It is set before
        // EasyImage.openGallery runs.
        SecondActivity.shareReturned = true;
        EasyImage.openGallery(activity, 0);
    }
}
