/*
 * Wraps FreeCropActivity.showDelayed as a Runnable so it can be scheduled; run does nothing else.
 */
package galderex.bikephotoeditor.Activity;

class DelayedShowTask implements Runnable {
    final FreeCropActivity activity;

    DelayedShowTask(FreeCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.showDelayed();
    }
}
