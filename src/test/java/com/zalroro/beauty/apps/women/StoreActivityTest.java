/*
 * Tests StoreActivity's tabs against a local server started over copies of photoset folders from
 * stubs/flickr/photosets. The app finds the server through the system property flickr.rest.base.
 * Each test gets its own app folder inside a TemporaryFolder, and tearDown stops the server and
 * clears the property. Results arrive asynchronously, so the tests poll the main looper with a
 * deadline. They cover listing, downloading, a repeated tap, a failed download, recreation, no
 * network and a set the server does not have.
 */
package com.zalroro.beauty.apps.women;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.zalroro.beauty.apps.women.activityes.SplashActivity;
import com.zalroro.beauty.apps.women.gallery.JewelleryAssets;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import flickr.FlickrStandIn;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {
    /**
     * Photoset ids requested by the first and second tabs. Each names a folder under
     * stubs/flickr/photosets.
     */
    private static final String NECKLACE_SET = "72157704546947302";
    private static final String EARRINGS_SET = "72157679850154018";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FlickrStandIn flickr;

    @Before
    public void setUp() throws IOException {
        // appDir is static, so each test points it at a new folder that the rule deletes
        // afterwards.
        JewelleryAssets.appDir = tmp.newFolder("app");
        // What the splash sets from the remote config default.
        SplashActivity.apiKey = "YOUR_FLICKR_API_KEY";
    }

    @After
    public void tearDown() {
        if (flickr != null) {
            flickr.stop();
        }
        System.clearProperty("flickr.rest.base");
    }

    /** Starts the stand-in on a free port over a copy of these photosets and points the app at it. */
    private void startFlickr(String... sets) throws IOException {
        // Serving copies lets a test delete photos, as the failed-download test does, without
        // touching the stubs.
        File dir = tmp.newFolder("photosets");
        for (String set : sets) {
            File copy = new File(dir, set);
            copy.mkdir();
            for (File photo : new File("stubs/flickr/photosets", set).listFiles()) {
                Files.copy(photo.toPath(), new File(copy, photo.getName()).toPath());
            }
        }
        flickr = FlickrStandIn.start(dir, 0);
        System.setProperty("flickr.rest.base", flickr.base);
    }

    /** Runs the main looper until the condition holds or the time is up. */
    private static void idleUntil(long millis, BooleanSupplier condition) throws InterruptedException {
        // Checks the condition before each idle. The final idle runs even after the deadline, so
        // the last posted work is delivered before the asserts. Given () -> false, it simply idles
        // for the whole time.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View tab(StoreActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Reads the tab's view through the pager adapter's item for that position.
        return ((TabPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static GridView grid(StoreActivity activity, int position) {
        return tab(activity, position).findViewById(R.id.gridview);
    }

    /** Lists the first tab's set and taps its first photo until the download is done. */
    private StoreItemAdapter downloadFirstNecklace(StoreActivity activity) throws InterruptedException {
        GridView grid = grid(activity, 0);
        // Waits for rows to appear, taps the first row, then waits until the first item reports it
        // is downloaded.
        idleUntil(10000, () -> grid.getChildCount() > 0);
        StoreItemAdapter adapter = (StoreItemAdapter) grid.getAdapter();
        grid.getChildAt(0).findViewById(R.id.rel_item).performClick();
        idleUntil(10000, () -> adapter.items.get(0).isDownloaded());
        return adapter;
    }

    @Test
    public void tabListsSetAndTapDownloadsPhoto() throws Exception {
        startFlickr(NECKLACE_SET);
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).setup().get();

        StoreItemAdapter adapter = downloadFirstNecklace(activity);
        // The served copy of the necklace set holds three photos.
        assertEquals(3, adapter.getCount());
        // The download lands under the Necklace folder and must match the served file byte for
        // byte.
        File saved = new File(JewelleryAssets.appDir, "Necklace/necklace_1.png");
        assertArrayEquals(Files.readAllBytes(new File("stubs/flickr/photosets/" + NECKLACE_SET + "/necklace_1.png").toPath()),
                Files.readAllBytes(saved.toPath()));
        assertTrue(adapter.items.get(0).isDownloaded());
        assertEquals("Download Succesfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondTapOnDownloadedPhotoSaysAlreadySaved() throws Exception {
        startFlickr(NECKLACE_SET);
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).setup().get();
        downloadFirstNecklace(activity);
        GridView grid = grid(activity, 0);

        // Read right after the click, without idling, so this toast must appear synchronously.
        grid.getChildAt(0).findViewById(R.id.rel_item).performClick();
        assertEquals("Already saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadThatFailsSaysSoAndLeavesPhotoUnsaved() throws Exception {
        startFlickr(NECKLACE_SET);
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).setup().get();
        GridView grid = grid(activity, 0);
        idleUntil(10000, () -> grid.getChildCount() > 0);
        // The photo is gone from the server after it was listed.
        new File(tmp.getRoot(), "photosets/" + NECKLACE_SET + "/necklace_1.png").delete();

        grid.getChildAt(0).findViewById(R.id.rel_item).performClick();
        // Waits until any toast has been shown.
        idleUntil(10000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(((StoreItemAdapter) grid.getAdapter()).items.get(0).isDownloaded());
    }

    @Test
    public void recreatedStoreListsItsTabsAgain() throws Exception {
        startFlickr(NECKLACE_SET);
        ActivityController<StoreActivity> controller = Robolectric.buildActivity(StoreActivity.class).setup();
        // Recreating straight after setup: the new instance must request and list the set again.
        controller.recreate();

        ViewPager pager = controller.get().findViewById(R.id.pager);
        idleUntil(10000, () -> necklacesListed(pager) == 3);
        assertEquals(3, necklacesListed(pager));
    }

    /** The photos listed by whichever page of the pager lists any (only the necklace set is served). */
    private static int necklacesListed(ViewPager pager) {
        int listed = 0;
        // Checks every attached page, because the one showing the set can be any of them. A grid
        // without an adapter counts as 0.
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = pager.getChildAt(i).findViewById(R.id.gridview);
            listed = Math.max(listed, grid.getAdapter() == null ? 0 : grid.getAdapter().getCount());
        }
        return listed;
    }

    @Test
    public void withoutNetworkShowsNoInternetAndAsksNothing() throws Exception {
        startFlickr(NECKLACE_SET);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the test represents no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).setup().get();

        // Idles a full second. The grid still has no adapter, so no listing result was applied.
        idleUntil(1000, () -> false);
        assertEquals(View.VISIBLE, tab(activity, 0).findViewById(R.id.nointernet).getVisibility());
        assertNull(grid(activity, 0).getAdapter());
    }

    @Test
    public void unknownSetLeavesGridEmpty() throws Exception {
        // The stand-in knows the second tab's set only: the first tab's request fails.
        startFlickr(EARRINGS_SET);
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).setup().get();

        // Waits until the second tab is filled, so the first tab's failing request has had time
        // too, then idles one more second.
        idleUntil(10000, () -> grid(activity, 1).getAdapter() != null);
        idleUntil(1000, () -> false);
        // nointernet stays gone, which tells the failed request apart from the no-network case.
        assertEquals(View.GONE, tab(activity, 0).findViewById(R.id.nointernet).getVisibility());
        assertNull(grid(activity, 0).getAdapter());
    }
}
