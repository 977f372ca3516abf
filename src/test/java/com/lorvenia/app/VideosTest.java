/*
 * Exercises the video list, player, save, share and saved-files screens against a local HTTP
 * server. serve starts MediaHost on port 80 over stubs/media before each test, and stop closes it
 * after, so the app's requests to HOST are answered from those files. Shared helpers poll
 * background work onto the main thread (waitFor, also used by HomeTest), read row titles out of a
 * ListView, unwrap a share chooser and build player activities with the two extras the player
 * reads. Tests that need other responses stop the served host and bind their own on the same port.
 */
package com.lorvenia.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import mediahost.MediaHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * Path under both the served folder and HOST, so a name maps one to one; for example HOST +
     * river.mp4 is served from stubs/media/video4you/allgodswishes/Allgod/river.mp4.
     */
    static final String LIST = "video4you/allgodswishes/Allgod/";
    static final String HOST = "http://media-host.example/" + LIST;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Some tests replace this with their own server, so stop() closes whichever one holds port 80
     * at the end.
     */
    HttpServer host;

    @Before
    public void serve() throws IOException {
        // Port 80 because HOST names no port; a second server can't bind it while this one runs,
        // which is why the tests that replace it stop this one first.
        host = MediaHost.start(new File("stubs/media"), 80);
    }

    @After
    public void stop() {
        host.stop(0);
    }

    /** Lets background work post to the main thread until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 10 ms real sleep, about 10 s, each followed by running ready
        // main-thread work. Background threads only post their results, and idleMainLooper is what
        // delivers them. The final assert fails the test if done never became true.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static File folder() {
        // The external storage root plus the app_name string; the save, share and My Creation
        // tests check files in this folder and seed it.
        return new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Builds each row afresh with getView(i, null, list) and reads its txtvideoname text, so
        // the titles come from the adapter's data, not from what is laid out on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txtvideoname)).getText().toString());
        }
        return names;
    }

    static Intent chooserStream(Intent chooser) {
        // Checks the chooser wrapper's action and title, then returns the wrapped intent that
        // carries the stream.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Video!", chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    ListView servedList(AllVideoActivity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.list);
        // Waits for both the adapter and the item click listener, because callers click a row as
        // soon as this returns.
        waitFor(() -> list.getAdapter() != null && list.getOnItemClickListener() != null);
        return list;
    }

    static ActivityController<SingleVideoActivity> player(String url, String name) {
        // setup() runs create through resume, so the player has already acted on videoUrl and
        // videoName when the controller comes back; callers use the controller to pause it later.
        return Robolectric.buildActivity(SingleVideoActivity.class,
                new Intent().putExtra("videoUrl", url).putExtra("videoName", name)).setup();
    }

    @Test
    public void listShowsTheServedTitlesInOrder() throws Exception {
        ListView list = servedList(Robolectric.setupActivity(AllVideoActivity.class));
        assertEquals(Arrays.asList("Sunrise", "River", "Temple"), names(list));
    }

    @Test
    public void listOpenedAgainDuringAFetchHoldsEachVideoOnce() throws Exception {
        host.stop(0);
        byte[] body = Files.readAllBytes(new File("stubs/media/" + LIST + "krishna.json").toPath());
        CountDownLatch bothAsked = new CountDownLatch(2);
        // Every path gets krishna.json's body, but each handler blocks until two requests have
        // arrived, so the fetches of both list screens are in flight together. The cached pool
        // lets both handlers wait at once; on HttpServer's default executor they would run one by
        // one, and the first would only answer after its 10 s await ran out.
        host = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        host.setExecutor(Executors.newCachedThreadPool());
        host.createContext("/", exchange -> {
            bothAsked.countDown();
            try {
                bothAsked.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        host.start();

        // The first screen is not waited on before the second starts, so the two fetches overlap.
        // AllVideoActivity.videoData is static, so both fetches land in one list, and the second
        // screen must still show exactly three titles, not six.
        ListView first = Robolectric.setupActivity(AllVideoActivity.class).findViewById(R.id.list);
        ListView second = servedList(Robolectric.setupActivity(AllVideoActivity.class));
        waitFor(() -> first.getAdapter() != null);
        assertEquals(Arrays.asList("Sunrise", "River", "Temple"), names(second));
    }

    @Test
    public void listWithoutNetworkSaysNoInternet() {
        // A null active network is how ConnectivityManager reports no connection; the screen must
        // toast No Internet! during setup.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.setupActivity(AllVideoActivity.class);
        assertEquals("No Internet!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listStaysEmptyForABodyThatIsNotAVideoArray() throws Exception {
        host.stop(0);
        File json = new File(temp.getRoot(), LIST + "krishna.json");
        json.getParentFile().mkdirs();
        // Serves an object holding an empty videos array in place of the top-level array, from a
        // temporary folder laid out like stubs/media.
        Files.write(json.toPath(), "{\"videos\": []}".getBytes());
        host = MediaHost.start(temp.getRoot(), 80);

        AllVideoActivity activity = Robolectric.setupActivity(AllVideoActivity.class);
        // The line under the abcbba tag marks that the body was handled; after one more idle the
        // list must still have no adapter and the activity must stay open.
        waitFor(() -> !ShadowLog.getLogsForTag("abcbba").isEmpty());
        ShadowLooper.idleMainLooper();
        assertNull(((ListView) activity.findViewById(R.id.list)).getAdapter());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tappingARowOpensItsVideo() throws Exception {
        AllVideoActivity activity = Robolectric.setupActivity(AllVideoActivity.class);
        // Row 1 is the second served title, River, so the player intent must carry HOST +
        // river.mp4 and the name River.
        shadowOf(servedList(activity)).performItemClick(1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleVideoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(HOST + "river.mp4", opened.getStringExtra("videoUrl"));
        assertEquals("River", opened.getStringExtra("videoName"));
    }

    @Test
    public void playerPlaysTheVideoAndOpensAnotherFromTheRow() throws Exception {
        // videoData is a static list shared by every AllVideoActivity and every test, so it is
        // cleared and filled directly to give the player's row exactly these two entries without a
        // fetch.
        AllVideoActivity.videoData.clear();
        AllVideoActivity.videoData.add(new videoData("Sunrise", HOST + "sunrise.mp4"));
        AllVideoActivity.videoData.add(new videoData("River", HOST + "river.mp4"));
        SingleVideoActivity player = player(HOST + "sunrise.mp4", "Sunrise").get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.mpw_video_player));
        assertEquals(HOST + "sunrise.mp4", video.getVideoURIString());
        // ShadowVideoView records START once start() was called, which shows playback began on the
        // URI above.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("Sunrise", ((TextView) player.findViewById(R.id.mywidget)).getText().toString());
        ImageView gift = player.findViewById(R.id.imgimg);
        waitFor(() -> gift.getDrawable() instanceof GifDrawable);

        RecyclerView row = player.findViewById(R.id.recycler_view);
        // Two children, one for each entry added above.
        assertEquals(2, row.getChildCount());
        AllVideoRecyclerAdapter adapter = (AllVideoRecyclerAdapter) row.getAdapter();
        // Creates two holders by hand and rebinds the first to position 0, which must then show
        // Sunrise, the first entry.
        AllVideoRecyclerAdapter.MyViewHolder rebound = adapter.onCreateViewHolder(row, 0);
        adapter.onCreateViewHolder(row, 1);
        adapter.onBindViewHolder(rebound, 0);
        assertEquals("Sunrise", ((TextView) rebound.itemView.findViewById(R.id.txtvideoname)).getText().toString());
        // Clicking the second child, River, must start a new player for it and finish this one.
        row.getChildAt(1).performClick();
        Intent opened = shadowOf(player).getNextStartedActivity();
        assertEquals(SingleVideoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(HOST + "river.mp4", opened.getStringExtra("videoUrl"));
        assertEquals("River", opened.getStringExtra("videoName"));
        assertTrue(player.isFinishing());
    }

    @Test
    public void leavingThePlayerStopsPlayback() {
        ActivityController<SingleVideoActivity> player = player(HOST + "sunrise.mp4", "Sunrise");
        // Pausing the activity must stop the video, which ShadowVideoView reports as STOP.
        player.pause();
        assertEquals(ShadowVideoView.STOP,
                shadowOf((VideoView) player.get().findViewById(R.id.mpw_video_player)).getCurrentVideoState());
    }

    @Test
    public void saveStoresTheServedVideoOrSaysItFailed() throws Exception {
        SingleVideoActivity river = player(HOST + "river.mp4", "River").get();
        river.findViewById(R.id.save).performClick();
        assertEquals("Download Start", ShadowToast.getTextOfLatestToast());
        // Download Start is toasted at once, while completion arrives from the background; the
        // saved copy must then equal the served file byte for byte.
        waitFor(() -> ShadowToast.showedToast("Download Complete"));
        assertArrayEquals(Files.readAllBytes(new File("stubs/media/" + LIST + "river.mp4").toPath()),
                Files.readAllBytes(new File(folder(), "river.mp4").toPath()));
        // The toasts are reset so the second save's are counted alone: Download Start plus
        // Download Complete makes 2, which shows that saving the same file again also completes.
        ShadowToast.reset();
        river.findViewById(R.id.save).performClick();
        waitFor(() -> ShadowToast.showedToast("Download Complete"));
        assertEquals(2, ShadowToast.shownToastCount());

        // missing.mp4 is not in stubs/media, so the host answers 404 and the save must report
        // failure.
        player(HOST + "missing.mp4", "Missing").get().findViewById(R.id.save).performClick();
        waitFor(() -> ShadowToast.showedToast("Download Fail! Try Again!"));
    }

    @Test
    public void shareOpensTheChooserWithTheDownloadedVideo() throws Exception {
        SingleVideoActivity player = player(HOST + "temple.mp4", "Temple").get();
        player.findViewById(R.id.share).performClick();
        assertEquals("Prepairing Video Please Wait!", ShadowToast.getTextOfLatestToast());
        waitFor(() -> shadowOf(player).peekNextStartedActivity() != null);
        // Share first downloads the file into the app folder, then opens a chooser whose stream is
        // that file's file: URI.
        Intent send = chooserStream(shadowOf(player).getNextStartedActivity());
        File saved = new File(folder(), "temple.mp4");
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(saved.isFile());

        // A second share must start exactly one more activity: once that one is taken, nothing is
        // left in the queue.
        player.findViewById(R.id.share).performClick();
        waitFor(() -> shadowOf(player).peekNextStartedActivity() != null);
        shadowOf(player).getNextStartedActivity();
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    /**
     * Writes each name as a file whose content is its own name, so a.mp4 holds the 5 bytes of
     * a.mp4, then opens My Creation over that folder.
     */
    MyCreation creationWith(String... files) throws IOException {
        folder().mkdirs();
        for (String file : files) {
            Files.write(new File(folder(), file).toPath(), file.getBytes());
        }
        return Robolectric.setupActivity(MyCreation.class);
    }

    @Test
    public void myCreationListsSavedVideosAndPlaysOne() throws Exception {
        MyCreation creation = creationWith("a.mp4", "b.mp4");
        ListView list = creation.findViewById(R.id.downloadeditem);
        List<String> names = names(list);
        // Sorted before comparing, so the check does not depend on row order; a.mp4 and b.mp4 must
        // show as a and b.
        names.sort(null);
        assertEquals(Arrays.asList("a", "b"), names);

        shadowOf(list).performItemClick(1);
        Intent opened = shadowOf(creation).getNextStartedActivity();
        assertEquals(SingleVideoActivity.class.getName(), opened.getComponent().getClassName());
        // The row's item is the file path, and the player receives it as both the URL and the
        // name.
        assertEquals(list.getAdapter().getItem(1), opened.getStringExtra("videoUrl"));
        assertEquals(list.getAdapter().getItem(1), opened.getStringExtra("videoName"));
    }

    @Test
    public void myCreationSaysSoWhenEmpty() throws Exception {
        // With no names the folder is still created, but left empty, so the screen must toast No
        // Data Available!.
        creationWith();
        assertEquals("No Data Available!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCreationRowSharesItsFile() throws Exception {
        MyCreation creation = creationWith("a.mp4");
        ListView list = creation.findViewById(R.id.downloadeditem);
        list.getAdapter().getView(0, null, list).findViewById(R.id.share).performClick();
        Intent send = chooserStream(shadowOf(creation).getNextStartedActivity());
        assertEquals(Uri.fromFile(new File(folder(), "a.mp4")), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void myCreationRowDeletesItsFile() throws Exception {
        MyCreation creation = creationWith("a.mp4", "b.mp4");
        ListView list = creation.findViewById(R.id.downloadeditem);
        // Deleting row 0 must remove its file from disk and from the adapter, leaving one row that
        // holds the other path.
        String path = (String) list.getAdapter().getItem(0);
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete).performClick();
        assertFalse(new File(path).exists());
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(path.equals(list.getAdapter().getItem(0)));
    }
}
