/*
 * Receives EasyImage picker results for SecondActivity. Picked files go to cropFirstImage, errors
 * only print a stack trace, and a cancel does nothing.
 */
package galderex.bikephotoeditor.Activity;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

class SecondActivityPhotoPickerCallback extends DefaultCallback {
    final SecondActivity activity;

    SecondActivityPhotoPickerCallback(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int requestCode) {
        e.printStackTrace();
    }

    @Override
    public void onImagesPicked(List<File> imagesFiles, EasyImage.ImageSource source, int requestCode) {
        // The list is passed whole, with no empty check in this callback.
        activity.cropFirstImage(imagesFiles);
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int requestCode) {
    }
}
