package ru.zaltabex.oneonone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import bramerex.ru.fitnesskit.app.splash.view.SplashActivity;
import bramerex.ru.fitnesskit.fcm.MyFirebaseMessagingService;
import standin.StandInBackend;

/**
 * Starts the app as Android does, under Robolectric, against the stand-in backend with the sample
 * data: the manifest's App, the launcher SplashActivity and the activity it starts. Prints what
 * the screen shows and saves a screenshot to target/screenshot.png.
 * Run with: mvn -B -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static StandInBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 is passed here; the address actually in use is taken from backend.url() below.
        backend = StandInBackend.start(0, new File("stubs/standin/sample-data.json"));
        for (String key : new String[] {"backend.url", "vk.url", "fb.url"}) {
            System.setProperty(key, backend.url());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This is the Intent the splash passed to startActivity, as recorded by its shadow; if the
        // splash started nothing it is null and the next line throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("SplashActivity started " + next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> nextClass =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(nextClass, next).setup().get();
        // Play services hands a new install its push token, which registers the device.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("start-token");
        settle();

        View root = activity.getWindow().getDecorView();
        BottomNavigationView tabs = activity.findViewById(bramerex.ru.fitnesskit.R.id.bottomNavigationBar);
        // Null when the started activity has no bottom bar; then no tab line is printed.
        if (tabs != null) {
            StringBuilder titles = new StringBuilder();
            for (int i = 0; i < tabs.getMenu().size(); i++) {
                // A separator goes before every title but the first, so three tabs give A | B | C.
                titles.append(i == 0 ? "" : " | ").append(tabs.getMenu().getItem(i).getTitle());
            }
            System.out.println("Tabs: " + titles);
        }
        System.out.println("Screen:");
        print(root, "  ");
        screenshot(root, new File("target/screenshot.png"));
    }

    /** Lets the background calls answer and the main thread handle their results. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of running the queued main-thread work and then sleeping 100 ms, about
        // three seconds in all. The sleep lets calls on other threads finish, and the next idle
        // runs the results they posted.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden screens
        // print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out and line breaks become spaces, giving one text per output
        // line. Every depth uses the same indent, so the output is a flat list in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    private static void screenshot(View root, File file) throws Exception {
        // Before layout the window measures zero, and Bitmap.createBitmap rejects a zero size, so
        // nothing is drawn in that case.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            System.out.println("No screenshot: the window has no size");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing yields real pixels because the class runs in Robolectric's NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // For PNG the quality argument is ignored, since the format is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }
}
