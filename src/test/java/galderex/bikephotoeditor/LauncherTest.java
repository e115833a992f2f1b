/*
 * Starts the app through AppLauncher and checks the home screen it lands on: all six cards are
 * shown, permissions are requested with code 10, and the ad container ends up GONE.
 */
package galderex.bikephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import galderex.bikephotoeditor.Activity.SecondActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensHomeWithSixCardsAsksForPermissionsAndHidesTheEmptyAdArea() {
        Activity home = AppLauncher.startLauncher();
        assertTrue(home instanceof SecondActivity);
        for (int id : new int[]{R.id.edit, R.id.collage, R.id.sticker, R.id.frame, R.id.share, R.id.rateus}) {
            assertTrue(home.findViewById(id).isShown());
        }
        assertEquals(10, shadowOf(home).getLastRequestedPermission().requestCode);
        // The ad area is checked only after idle(), because its visibility changes through work
        // queued on the main looper.
        shadowOf(home.getMainLooper()).idle();
        assertEquals(View.GONE, home.findViewById(R.id.adContainer).getVisibility());
    }
}
