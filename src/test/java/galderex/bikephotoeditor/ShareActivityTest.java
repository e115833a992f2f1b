/*
 * Checks ShareActivity against a saved blue JPEG whose path is placed in the static
 * BitmapHolder.imagePath before the screen opens. The screen shows that picture and its path. It
 * sends the file as a provider content URI, either to fixed target packages or through the system
 * chooser. On Done or back it finishes with RESULT_OK and sets the static returnedFromShare flag,
 * which the home screen reads when its 111 result comes back.
 */
package galderex.bikephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;

import galderex.bikephotoeditor.Activity.SecondActivity;
import galderex.bikephotoeditor.Activity.ShareActivity;
import galderex.bikephotoeditor.View.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * This is the provider URI expected for the saved file. It sits under the provider's external
     * root, with the folder's space encoded as %20.
     */
    private static final String SAVED_URI = "content://samplestudio.bikephotoeditor.provider/external/Bike%20Photo%20Editor/20240501_120000.jpeg";
    private ShareActivity share;

    // Saves a picture where ImageEditActivity saves it, sets the path as it does and opens ShareActivity.
    @Before
    public void saveAndOpen() throws Exception {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // With the provider's static cache cleared just above, the picture goes into the same
        // folder that MyCreationTest lists.
        File dir = new File(Environment.getExternalStorageDirectory(), "Bike Photo Editor");
        dir.mkdirs();
        File saved = new File(dir, "20240501_120000.jpeg");
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(saved)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // ShareActivity reads the path from this static field, so the field must be set before the
        // activity is built.
        BitmapHolder.imagePath = saved.getPath();
        share = Robolectric.buildActivity(ShareActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)).setup().get();
        // Lets any loading the screen queued on the main looper finish before the tests look at
        // its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheSavedPictureAndItsPathAndATapShowsItFullScreen() {
        assertEquals(BitmapHolder.imagePath, ((TextView) share.findViewById(R.id.path_txt)).getText().toString());
        ImageView preview = share.findViewById(R.id.preview_image);
        // A width of 300 shows that the preview holds the saved file.
        assertEquals(300, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());

        preview.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Bitmap full = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.im)).getDrawable()).getBitmap();
        // The dialog shows the picture at its full 300 x 200 size. Blue is checked within 4
        // because the file is a JPEG.
        assertEquals(200, full.getHeight());
        assertEquals(255, Color.blue(full.getPixel(150, 100)), 4f);
    }

    @Test
    public void eachTargetGetsTheSavedFileAndToastsWhenNotInstalled() throws Exception {
        // Intents that no registered activity resolves are refused rather than recorded, so the
        // not-installed toast can be reached.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowActivity shadow = shadowOf(share);
        // Each row holds the button id, the package the intent is addressed to, and the name used
        // in the toast.
        Object[][] targets = {{R.id.whatsapp, "com.whatsapp", "WhatsApp"}, {R.id.facebook, "com.facebook.katana", "Facebook"},
                {R.id.instagram, "com.instagram.android", "Instragram"}, {R.id.hike, "com.bsb.hike", "Hike"},
                {R.id.twitter, "com.twitter.android", "Twitter"}};
        for (Object[] target : targets) {
            String pkg = (String) target[1];
            share.findViewById((Integer) target[0]).performClick();
            // On the first tap the package has no SEND activity yet, so nothing starts and the
            // toast names the target.
            assertNull(shadow.getNextStartedActivity());
            assertEquals(target[2] + " doesn't installed", ShadowToast.getTextOfLatestToast());

            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            ComponentName app = new ComponentName(pkg, pkg + ".Share");
            shadowOf(share.getPackageManager()).addActivityIfNotPresent(app);
            shadowOf(share.getPackageManager()).addIntentFilterForActivity(app, filter);
            share.findViewById((Integer) target[0]).performClick();
            Intent sent = shadow.getNextStartedActivity();
            // The sent intent is tied to the package, carries a fixed text and streams the saved
            // file's provider URI.
            assertEquals(pkg, sent.getPackage());
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("Bike Photo Editor Created By : https://play.google.com/store/apps/details?id=samplestudio.bikephotoeditor",
                    sent.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(Uri.parse(SAVED_URI), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void moreOpensTheChooserWithTheSavedFile() throws Exception {
        share.findViewById(R.id.more).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Uri.parse(SAVED_URI), uri);
        // Opening the URI through the content resolver shows that the provider maps it back to the
        // 300-wide file.
        try (InputStream in = share.getContentResolver().openInputStream(uri)) {
            assertEquals(300, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void doneAndBackReturnOkAndTheHomeScreenFinishesWith111() {
        SecondActivity home = (SecondActivity) AppLauncher.startLauncher();
        // Earlier tests can leave the static flag true, so it is cleared before home's reaction is
        // checked.
        ShareActivity.returnedFromShare = false;
        // With the flag false, a 111 result leaves home open.
        home.onActivityResult(111, 111, null);
        assertFalse(home.isFinishing());

        share.findViewById(R.id.done_button).performClick();
        assertTrue(share.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(ShareActivity.returnedFromShare);
        // Once Done has set the flag, the same result makes home finish with 111 and clear the
        // flag again.
        home.onActivityResult(111, 111, null);
        assertTrue(home.isFinishing());
        assertEquals(111, shadowOf(home).getResultCode());
        assertFalse(ShareActivity.returnedFromShare);

        // This copy is built with no intent, and back must behave like Done: RESULT_OK and the
        // flag set.
        ShareActivity again = Robolectric.buildActivity(ShareActivity.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertTrue(ShareActivity.returnedFromShare);
    }
}
