/*
 * Tests MyWorkActivity against real PNG files written into the album folder under
 * JewelleryAssets.appDir. It covers the grid count, opening the preview pager, the delete
 * confirmation dialog, back handling and reloading after recreation. Native graphics mode lets
 * bitmaps be encoded here and decoded by the activity. After each test, the files and both folders
 * are removed.
 */
package com.zalroro.beauty.apps.women;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.zalroro.beauty.apps.women.gallery.JewelleryAssets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWorkActivityTest {
    /**
     * Built once per test instance from the static JewelleryAssets fields as they are at
     * construction.
     */
    private final File album = new File(JewelleryAssets.appDir, JewelleryAssets.albumFolder);

    /**
     * Removes files first, because File.delete does not remove a non-empty folder. listFiles gives
     * null when the folder is missing.
     */
    @After
    public void cleanAppDir() {
        File[] saved = album.listFiles();
        for (int i = 0; saved != null && i < saved.length; i++) {
            saved[i].delete();
        }
        album.delete();
        JewelleryAssets.appDir.delete();
    }

    /**
     * Writes a blank 40x30 PNG under the given name. The file only has to decode as an image.
     */
    private File save(String name) throws Exception {
        File file = new File(album, name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void savedPicturesArePreviewedAndDeletedAfterYes() throws Exception {
        album.mkdirs();
        save("Jewellery_1.jpg");
        save("Jewellery_2.jpg");
        MyWorkActivity activity = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());

        // Opens the second saved picture (position 1, id 1). Idling runs the work this posts.
        grid.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        View preview = activity.findViewById(R.id.big);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        // Takes the file at the same index as the opened item, to check the delete later.
        File shown = album.listFiles()[1];

        activity.findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Answering no closes the dialog and keeps the file.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(shown.exists());

        activity.findViewById(R.id.delete).performClick();
        // After yes, the file, the grid item and the pager page are gone. The pager falls back to
        // item 0 because one picture remains.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.exists());
        assertEquals(1, album.listFiles().length);
        assertEquals(1, grid.getAdapter().getCount());
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // The first back only hides the preview. The second finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, preview.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewShowsPictureAgainAfterRecreate() throws Exception {
        album.mkdirs();
        save("Jewellery_1.jpg");
        ActivityController<MyWorkActivity> controller = Robolectric.buildActivity(MyWorkActivity.class).setup();
        ((GridView) controller.get().findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // The new instance must load the preview picture again.
        controller.recreate();
        MyWorkActivity activity = controller.get();
        ((GridView) activity.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        ImageView image = activity.findViewById(R.id.pager).findViewById(R.id.image);
        // Polls up to 250 times, sleeping 20 ms and running posted main-looper work each time,
        // about 5 seconds in all, until the image has a drawable.
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
    }
}
