/*
 * Grants every permission the manifest requests and builds the splash activity. It then drains the
 * main looper so the presenter's main-thread callbacks can run, and reads the intent the splash
 * started. That intent is used to build and show MainActivity. The test prints the tab titles and
 * every visible non-empty text in the view tree. It lays the window out at a fixed 1080×1920 and
 * draws it into an ARGB_8888 bitmap saved as PNG. The only checks are printed lines; nothing is
 * asserted.
 */
package com.obralix.blockcallsms;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obralix.blockcallsms.home.mvp.ui.MainActivity;
import com.obralix.blockcallsms.splash.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (the host): the launcher activity through the real Application,
 * followed to the main screen, whose texts are printed and whose screenshot is written to
 * target/main-screen.png. Run it with the README's start command; it is not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // the person at the phone answers every permission request with "allow"
        Application app = RuntimeEnvironment.getApplication();
        // Grants the full requestedPermissions list, so PermissionUtil takes the success branch
        // and the presenter proceeds without a dialog.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the tasks queued on the main looper, where the presenter observes its results and
        // calls openMain.
        ShadowLooper.idleMainLooper();
        // Null if the splash started no activity; the println below reports "nothing" in that
        // case.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("launcher " + splash.getClass().getSimpleName() + " started "
                + (next == null ? "nothing" : next.getComponent().getShortClassName()));
        // visible() attaches the window, so the decor view can be measured and drawn below.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        ShadowLooper.idleMainLooper();
        View root = main.getWindow().getDecorView();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        StringBuilder titles = new StringBuilder();
        // Joins titles with " | " and no leading separator; tabs A, B and C print as "A | B | C".
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(i == 0 ? "" : " | ").append(tabs.getTabAt(i).getText());
        System.out.println("main screen " + main.getClass().getSimpleName() + ", tabs: " + titles);
        printTexts(root, "");
        // Exact specs fix the size at 1080×1920 regardless of the emulated display, and the bitmap
        // below uses the same dimensions.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/main-screen.png");
        // Creates target/ when absent; the path is relative to the working directory of the run.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot " + out.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first and prunes any subtree that is not VISIBLE, including INVISIBLE
     * and GONE views. Buttons are TextViews, so their labels print as well. The indent is passed
     * through unchanged, so every line prints at the caller's indent.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }
}
