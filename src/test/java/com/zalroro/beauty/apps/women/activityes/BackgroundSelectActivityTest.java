/*
 * Opens BackgroundSelectActivity with sticker type 0 and a title extra. It checks that the title
 * is shown, the grid has 33 items, a tap returns its position as an OK result and finishes the
 * activity, and the back view finishes it.
 */
package com.zalroro.beauty.apps.women.activityes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalroro.beauty.apps.women.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSelectActivityTest {

    private BackgroundSelectActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundSelectActivity.class)
                .putExtra("StickerType", 0).putExtra("menuTital", "Ear Rings");
        BackgroundSelectActivity activity = Robolectric.buildActivity(BackgroundSelectActivity.class, intent).setup().get();
        // Runs posted work so the RecyclerView has laid out its view holders.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTitledEarringGridAndReturnsTappedPosition() {
        BackgroundSelectActivity activity = open();
        assertEquals("Ear Rings", ((TextView) activity.findViewById(R.id.tv_tital)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.recycler_select_bg);
        assertEquals(33, grid.getAdapter().getItemCount());

        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // position 4 must be on screen.
        grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.lin_root).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFinishes() {
        BackgroundSelectActivity activity = open();
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
