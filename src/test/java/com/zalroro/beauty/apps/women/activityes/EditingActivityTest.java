/*
 * Walks EditingActivity through one scenario. A 200x150 PNG in the cache folder is shown as the
 * photo, and the first bottom menu item swaps the menu for an item list. Tapping a list item adds
 * a StickerView to the content root, the seek bar sets its alpha, and a touch on its delete handle
 * removes it. Back presses then undo the list and finally finish. Native graphics mode lets the
 * PNG be written and decoded.
 */
package com.zalroro.beauty.apps.women.activityes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zalroro.beauty.apps.women.R;
import com.zalroro.beauty.apps.women.view.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditingActivityTest {

    @Test
    public void stickerIsPlacedFadedAndDeletedThenBackLeavesListAndScreen() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Set before the activity is built, since the built activity is expected to already show
        // this picture.
        EditingActivity.setImageUri(Uri.fromFile(photo));
        EditingActivity activity = Robolectric.buildActivity(EditingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, ((ImageView) activity.findViewById(R.id.iv_police_img)).getDrawable().getIntrinsicWidth());

        RecyclerView menu = activity.findViewById(R.id.recycler_bottom_menu);
        menu.getChildAt(0).findViewById(R.id.lin_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.category_item);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, menu.getVisibility());
        assertTrue(list.getAdapter().getItemCount() > 0);

        ViewGroup content = activity.findViewById(R.id.mContentRootView);
        // Counted before the tap, so the new sticker is the child at index views.
        int views = content.getChildCount();
        list.getChildAt(0).findViewById(R.id.rel_items).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(views + 1, content.getChildCount());
        StickerView sticker = (StickerView) content.getChildAt(views);

        ((SeekBar) activity.findViewById(R.id.seekBar1)).setProgress(51);
        // The expected 0.2 equals 51 / 255.
        assertEquals(0.2f, sticker.getAlpha(), 0.001f);

        // The sticker in edit has its delete handle on its picture's top-left corner
        Bitmap picture = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.earing1)).getBitmap();
        // Repeats StickerView's placement arithmetic with the earing1 picture to find its top-left
        // corner, where the delete handle is.
        float scale = Math.min(sticker.getWidth(), sticker.getHeight()) / 2f / Math.max(picture.getWidth(), picture.getHeight());
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                (sticker.getWidth() - picture.getWidth() * scale) / 2, (sticker.getHeight() - picture.getHeight() * scale) / 2, 0);
        // Sent through the content root so it reaches the topmost child, the sticker in edit.
        content.dispatchTouchEvent(down);
        assertEquals(views, content.getChildCount());

        activity.onBackPressed();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
