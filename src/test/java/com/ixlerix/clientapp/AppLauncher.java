/*
 * Finds the manifest's launcher activity through the package manager, builds it with Robolectric
 * and lets the main looper run. It then writes a text dump of the visible views and a PNG of the
 * window's decor view. Native graphics mode is what lets decor.draw put real pixels into the
 * bitmap. As an AppHarness it also gets the local server and the per-test resets.
 */
package com.ixlerix.clientapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app as a device would (`mvn -q test -Prun`): the launcher activity of the manifest
 * through the real Application, then prints the visible view tree with its texts and saves a
 * screenshot under target/launch/. Its name keeps it out of `mvn test`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppHarness {

    @Test
    public void launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), 0);
        // The first launcher entry is taken; if there is none, get(0) throws and the run fails.
        Class<? extends Activity> cls = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        // Names the class explicitly, with the launcher action and category, as a home screen's
        // intent would.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(pkg, cls.getName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs the work the screen posted while starting, so the dump shows its first content.
        ShadowLooper.idleMainLooper();

        View decor = activity.getWindow().getDecorView();
        System.out.println("== launched " + cls.getName() + " (application " + activity.getApplication().getClass().getName() + ")");
        System.out.println("== window " + decor.getWidth() + "x" + decor.getHeight() + " px");
        // The dump starts at the content view, so the window's own decorations are left out; the
        // screenshot still covers the whole decor.
        print(activity.findViewById(android.R.id.content), "");

        // The system property launcher.out moves the output folder. The result of mkdirs is
        // ignored, so a folder that can't be made shows up as a failure to open the file.
        File dir = new File(System.getProperty("launcher.out", "target/launch"));
        dir.mkdirs();
        File png = new File(dir, cls.getSimpleName() + ".png");
        // Sized from the decor view; a window with zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + png.getPath());
    }

    private static void print(View view, String indent) {
        // A view that isn't VISIBLE is skipped together with its whole subtree, so INVISIBLE and
        // GONE parts are absent from the dump.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        // Bounds are left and top within the parent, then width x height in pixels, e.g. " [0,0
        // 1080x1920]".
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        // Only text views with non-empty text get that text appended, in quotes.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of children is indented by two more spaces.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
