/*
 * Checks the splash, home, privacy and base screens under Robolectric. Each test builds an
 * activity through setup, then acts on it, either by clicking a view found through its text or by
 * advancing the main looper's clock. It reads the outcome from Robolectric's records of started
 * intents, permission requests and log lines. VideosTest.waitFor is borrowed wherever work
 * finishes off the main thread.
 */
package com.lorvenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Collects every view whose text contains the given text, ignoring case, and clicks the first
     * in hierarchy order; with no match, get(0) throws and the test fails.
     */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void splashOpensHomeAfterThreeSecondsAndShowsTheLoadedAd() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // 2900 ms is just under the 3 s delay, so no start may be recorded yet; the next 100 ms
        // reaches 3000 ms and must start MainActivity.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("adsdata").stream().anyMatch(l -> l.msg.equals("Interstitial ad displayed.")));
    }

    @Test
    public void homeAnimatesTheGiftAndAsksForStorage() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ImageView gif = main.findViewById(R.id.img);
        // Glide decodes the GIF off the main thread, so the drawable is polled until it becomes a
        // GifDrawable rather than checked once.
        VideosTest.waitFor(() -> gif.getDrawable() instanceof GifDrawable);
        assertTrue(((GifDrawable) gif.getDrawable()).isRunning());
        // getLastRequestedPermission holds the latest requestPermissions call; it must ask for
        // exactly WRITE_EXTERNAL_STORAGE.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        main.onRequestPermissionsResult(100, new String[0], new int[0]);
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Each result is read straight after its click; getNextStartedActivity removes what it
        // returns, so every check sees the intent of its own click.
        click(main, "Start");
        assertEquals(AllVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, "My Creation");
        assertEquals(MyCreation.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, "Privacy Policy");
        assertEquals(tandcactivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, "More Apps");
        assertEquals(Uri.parse("market://search?q=pub:Sample+Studio"), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void moreAppsFallsBackToTheWebWithoutAStore() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Uri web = Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, as on a device. Only the web URI was made resolvable above,
        // so the market intent fails and the click must fall back to the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        click(main, "More Apps");
        assertEquals(web, shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void privacyPageLoadsWithJavaScript() {
        tandcactivity page = Robolectric.setupActivity(tandcactivity.class);
        WebView web = page.findViewById(R.id.webviewnew);
        // ShadowWebView records the URL given to loadUrl instead of fetching it.
        assertEquals("http://privacy.example/privacypolicypage.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void tappingTheGiftShowsTheAdAndReloadsIt() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Runs posted main-thread work, which is where the stub ads deliver onAdLoaded; exactly
        // one line under BaseClass.Tag must exist afterwards.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowLog.getLogsForTag(BaseClass.Tag).size());

        main.findViewById(R.id.img).performClick();
        ShadowLooper.idleMainLooper();
        // Only exact loded lines are counted: the one from before plus one from the reload after
        // the tap makes 2.
        assertEquals(2, ShadowLog.getLogsForTag(BaseClass.Tag).stream().filter(l -> l.msg.equals("loded")).count());
    }

    @Test
    public void baseActivityShowsItsScreen() {
        BaseActivity base = Robolectric.setupActivity(BaseActivity.class);
        assertEquals(1, ((android.view.ViewGroup) base.findViewById(android.R.id.content)).getChildCount());
    }
}
