/*
 * Clears SecondActivity.backPressedOnce when run; when that happens depends on whoever posts it.
 */
package galderex.bikephotoeditor.Activity;

class SecondActivityResetFlagRunnable implements Runnable {
    final SecondActivity activity;

    SecondActivityResetFlagRunnable(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
