/*
 * Exercises each home-screen card and the back key. Robolectric's package manager decides which
 * outside apps exist, and its started-activity lists show what each tap launches. Several cards
 * start nothing until the main looper idles, so those tests check for no start, idle, and then
 * read the start. pickAndCrop runs the real cropper activity on the picked file and passes its
 * result back to home, which then either opens free crop or does nothing.
 */
package galderex.bikephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;

import galderex.bikephotoeditor.Activity.FreeCropActivity;
import galderex.bikephotoeditor.Activity.MyCreation;
import galderex.bikephotoeditor.Activity.SecondActivity;
import galderex.bikephotoeditor.Gallerytool_Splash.WebActivity;
import com.yalantis.ucrop.UCropActivity;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    private SecondActivity home;
    private ShadowActivity shadow;

    /**
     * FileProvider keeps its path roots in the static sCache map. Each test gets fresh
     * directories, so entries from an earlier test would point to the wrong place unless the map
     * is cleared first.
     */
    @Before
    public void launch() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        home = (SecondActivity) AppLauncher.startLauncher();
        shadow = shadowOf(home);
        // Launching may queue starts that appear once the looper runs. These are drained so that
        // each test sees only what its own taps start.
        idle();
        while (nextForResult() != null) {
        }
    }

    // Pops the latest started activity from both lists that Robolectric keeps.
    private ShadowActivity.IntentForResult nextForResult() {
        // Both lists are popped together. Otherwise an entry left in one list would be read by a
        // later call that expects the next tap's start.
        shadow.getNextStartedActivity();
        return shadow.getNextStartedActivityForResult();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers a viewer activity with a VIEW filter for the scheme, so that an intent with that
     * scheme resolves once activity checking is on.
     */
    private void handle(String scheme) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        ComponentName viewer = new ComponentName("test." + scheme, "test." + scheme + ".Main");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void storeCardsOpenTheirLinksAndToastWithoutAHandler() {
        // With checking on, an intent that nothing resolves is refused instead of being recorded,
        // which makes the toast branch reachable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handle("https");
        home.findViewById(R.id.edit).performClick();
        // The edit card resolves through the https viewer registered just above.
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/search?q=pub%3ASample%20Studio&c=apps", store.getDataString());

        home.findViewById(R.id.frame).performClick();
        // There is no market viewer yet, so the frame card starts nothing and shows a toast
        // instead.
        assertNull(shadow.getNextStartedActivity());
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        handle("market");
        home.findViewById(R.id.frame).performClick();
        // Once a market viewer exists, the same card opens the app's market details link.
        assertEquals("market://details?id=samplestudio.bikephotoeditor", shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutCardShowsThePageShippedInAssets() throws Exception {
        home.findViewById(R.id.collage).performClick();
        Intent started = shadow.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        // The WebView is taken as the first child of the content frame, which matches a page that
        // sets it directly as its content view.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/"));
        try (InputStream in = page.getAssets().open(url.substring(22))) {
            assertTrue(new Scanner(in).useDelimiter("\\A").next().contains("Privacy"));
        }
    }

    @Test
    public void shareAppCardSharesTheLauncherIconAfterTheAd() {
        home.findViewById(R.id.sticker).performClick();
        // Nothing starts on the tap itself; the chooser appears only after the looper runs.
        assertNull(shadow.getNextStartedActivity());
        idle();

        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=samplestudio.bikephotoeditor", send.getStringExtra(Intent.EXTRA_TEXT));
        // The stream is a provider URI under its external_cache root. It maps to image.png in the
        // external cache directory, and that file is compared with the launcher icon next.
        assertEquals(Uri.parse("content://samplestudio.bikephotoeditor.provider/external_cache/image.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        Bitmap icon = BitmapFactory.decodeResource(home.getResources(), R.mipmap.ic_launcher);
        Bitmap shared = BitmapFactory.decodeFile(new File(home.getExternalCacheDir(), "image.png").getPath());
        assertTrue(icon.sameAs(shared));
    }

    // Clicks the pick card, hands the picker the file, runs the crop the app asks for and hands back its result code.
    private int pickAndCrop(File picked) {
        home.findViewById(R.id.share).performClick();
        ShadowActivity.IntentForResult pick = nextForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Answers the picker with the file's URI, as the system would after a pick.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = nextForResult();
        assertEquals(69, crop.requestCode);
        // Building the cropper with setup() runs it on the picked file. Its recorded result code
        // and data are then handed to home as the reply to request 69.
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get());
        shadow.receiveResult(crop.intent, cropper.getResultCode(), cropper.getResultIntent());
        return cropper.getResultCode();
    }

    @Test
    public void pickedPhotoIsCroppedAndOpensFreeCropAfterTheAd() throws Exception {
        File photo = new File(home.getFilesDir(), "photo.png");
        // The picture is 2000 x 1000 and all red, so both the shape and the colour of the crop
        // result can be checked.
        Bitmap picture = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(Activity.RESULT_OK, pickAndCrop(photo));
        assertNull(shadow.getNextStartedActivity());
        idle();

        ShadowActivity.IntentForResult freeCrop = nextForResult();
        assertEquals(FreeCropActivity.class.getName(), freeCrop.intent.getComponent().getClassName());
        assertEquals(111, freeCrop.requestCode);
        File cropped = new File(home.getCacheDir(), "crop.jpg");
        assertEquals(Uri.fromFile(cropped).toString(), freeCrop.intent.getStringExtra("uri_img"));
        Bitmap result = BitmapFactory.decodeFile(cropped.getPath());
        // The 2:1 shape survives while each side shrinks to 0.72, giving 2000 → 1440 and 1000 →
        // 720. Red is checked at the centre within 8 to allow for JPEG.
        assertEquals(1440, result.getWidth());
        assertEquals(720, result.getHeight());
        assertEquals(255, Color.red(result.getPixel(700, 360)), 8f);
    }

    @Test
    public void cropErrorIsOnlyLogged() throws Exception {
        File text = new File(home.getFilesDir(), "note.txt");
        Files.write(text.toPath(), "not a picture".getBytes());
        // A text file cannot be decoded, and the cropper answers with result code 96. After that,
        // home must neither start anything nor close.
        assertEquals(96, pickAndCrop(text));
        idle();
        assertNull(shadow.getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void creationsCardOpensMyCreationAfterTheAd() {
        home.findViewById(R.id.rateus).performClick();
        assertNull(shadow.getNextStartedActivity());
        idle();
        // This card uses the same deferred start as the share card: nothing on the tap, then
        // MyCreation after idle.
        assertEquals(MyCreation.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        home.onBackPressed();
        assertEquals("click back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Advancing 2000 ms lets the first press lapse, so the second press only arms the exit
        // again. The third press comes with no time passed and exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
