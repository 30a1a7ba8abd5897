package com.zalroro.beauty.apps.women.activityes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.zalroro.beauty.apps.women.R;
import com.zalroro.beauty.apps.women.gallery.JewelleryAssets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    private final File album = new File(JewelleryAssets.appDir, JewelleryAssets.albumFolder);

    @Before
    public void useAppDirAsExternalStorage() {
        // appDir was fixed at class init; the FileProvider root must be its storage too, as on a device
        JewelleryAssets.appDir.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(JewelleryAssets.appDir.getParentFile().toPath());
    }

    @After
    public void cleanAppDir() {
        File[] saved = album.listFiles();
        for (int i = 0; saved != null && i < saved.length; i++) {
            saved[i].delete();
        }
        album.delete();
        JewelleryAssets.appDir.delete();
    }

    /** Writes a red 200x150 photo and hands it to the editor, as the crop does. */
    private static File pickRedPhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap red = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        red.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        EditingActivity.setImageUri(Uri.fromFile(photo));
        return photo;
    }

    @Test
    public void applySavesPictureAndShareSendsItsContentUri() throws Exception {
        pickRedPhoto();
        EditingActivity editor = Robolectric.buildActivity(EditingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        editor.findViewById(R.id.tv_applay).performClick();
        for (int i = 0; i < 250 && !editor.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(editor.isFinishing());
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        File saved = new File(started.getStringExtra("prth"));
        assertEquals(album, saved.getParentFile());
        assertTrue(saved.getName().matches("Jewellery_\\d+\\.png"));
        assertTrue(saved.length() > 0);
        byte[] bytes = Files.readAllBytes(saved.toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(200, picture.getWidth());
        assertEquals(Color.RED, picture.getPixel(100, 75));

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, started).setup().get();
        share.findViewById(R.id.ib_what).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.zalroro.beauty.apps.women.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/MyWork/" + saved.getName()));

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.ib_what).performClick();
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals("First Install Whatsapp thane share Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyThatCannotSaveSaysSoAndStaysInEditor() throws Exception {
        File photo = pickRedPhoto();
        File appDir = JewelleryAssets.appDir;
        // A plain file where the album's parent should be: the album can't be made.
        JewelleryAssets.appDir = new File(photo, "app");
        try {
            EditingActivity editor = Robolectric.buildActivity(EditingActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View apply = editor.findViewById(R.id.tv_applay);
            apply.performClick();
            for (int i = 0; i < 250 && !apply.isEnabled() && !editor.isFinishing(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(editor.isFinishing());
            assertNull(shadowOf(editor).getNextStartedActivity());
            assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());
            assertTrue(apply.isEnabled());
        } finally {
            JewelleryAssets.appDir = appDir;
        }
    }
}
