/*
 * Launches the app as a host would and records each screen it reaches. launch resolves the
 * launcher intent, and start builds that activity through setup, pumps the main looper and draws
 * its decor view into a PNG. launch then advances 3 s and runs start again for the screen opened
 * next.
 */
package com.lorvenia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: does what the Android host does when the app's icon is tapped. It takes the launcher
 * intent from the manifest, starts that screen, lets 3 s pass, follows the screen it opens, prints
 * which activity shows, and saves each screen as target/(its class name).png.
 * Run with: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = start(intent);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(shown).getNextStartedActivity();
        // Followed only when the first screen both started another and finished itself; otherwise
        // the first screen stays the one reported.
        if (next != null && shown.isFinishing()) {
            shown = start(next);
        }
        System.out.println("Showing: " + shown.getClass().getName());
    }

    private static Activity start(Intent intent) throws Exception {
        // The class is loaded by name from the intent's component, so an intent without an
        // explicit component throws here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Fifty rounds of 10 ms real sleep plus 10 ms of looper time give background threads about
        // half a second to post their results before the screen is drawn.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = "target/" + type.getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(type.getName() + " saved as " + png);
        return activity;
    }
}
