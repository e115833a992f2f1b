/*
 * Finds the launcher activity by asking the package manager for MAIN and LAUNCHER activities in
 * this package, then builds it with Robolectric. It prints the visible view tree and saves a
 * screenshot of the window. It asserts nothing, so it passes whenever the activity starts and the
 * file can be written.
 */
package galderex.bikephotoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app as a user would: the launcher activity that the manifest names, resolved through
 * the package manager. Prints each shown view's id and text and saves the window to
 * target/launcher.png. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    static Activity startLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app. found.get(0) throws if the manifest declares no
        // launcher activity, and when several match, the first is used.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        try {
            // Same action and category, now aimed at the resolved class, so the activity gets the
            // intent a launcher would send.
            Intent start = new Intent(main).setClassName(context, name);
            // asSubclass throws ClassCastException if the named class is not an Activity.
            return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), start).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = startLauncher();
        org.robolectric.Shadows.shadowOf(activity.getMainLooper()).idle();
        System.out.println("Started " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Uses the decor view's laid-out size; a zero width or height after setup would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, so a target folder must exist there.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/launcher.png");
    }

    private static void print(View view, String indent) {
        // A hidden view and its whole subtree are skipped.
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with neither id nor text is not printed, but its children still are, two spaces
        // deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
