/*
 * Runnable that, when run, hides the edit activity's tool panels, calls the activity's touch
 * listener and then shows an ad, in that order.
 */
package galderex.bikephotoeditor.Activity;

class DelayedInitRunnable implements Runnable {

    final ImageEditActivity activity;

    DelayedInitRunnable(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.hideToolPanels();
        this.activity.touchListener.onTouched();
        this.activity.displayAd();
    }
}
