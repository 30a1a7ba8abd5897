package com.zalroro.beauty.apps.women.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A 100x50 picture on a 400x400 view is first shown at twice its size, centred: it spans
 * (100,150)-(300,250), delete handle at (100,150), scale/rotate handle at (300,250).
 */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    private StickerView sticker;
    private final StringBuilder calls = new StringBuilder();

    @Before
    public void setUp() {
        sticker = new StickerView(RuntimeEnvironment.getApplication());
        sticker.setBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        sticker.setOperationListener(new StickerView.StickerOperationListener() {
            public void onDelete() {
                calls.append("delete ");
            }

            public void onEdit(StickerView stickerView) {
                calls.append("edit ");
            }

            public void onTop(StickerView stickerView) {
                calls.append("top ");
            }
        });
        sticker.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        sticker.layout(0, 0, 400, 400);
    }

    private boolean touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean taken = sticker.dispatchTouchEvent(event);
        event.recycle();
        return taken;
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        assertTrue(touch(MotionEvent.ACTION_DOWN, fromX, fromY));
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    @Test
    public void dragInsideMovesItAndTouchesOutsideAreNotTaken() {
        sticker.setInEdit(true);
        assertFalse(touch(MotionEvent.ACTION_DOWN, 20, 20));
        drag(200, 200, 250, 200);
        // Now (150,150)-(350,250)
        assertFalse(touch(MotionEvent.ACTION_DOWN, 120, 200));
        assertTrue(touch(MotionEvent.ACTION_DOWN, 340, 200));
        assertEquals("", calls.toString());
        touch(MotionEvent.ACTION_DOWN, 150, 150);
        assertEquals("delete ", calls.toString());
    }

    @Test
    public void scaleRotateHandleScalesAndTurnsItAboutItsCentre() {
        sticker.setInEdit(true);
        // The handle taken from (100,50) to (-100,200) off the centre: twice as far, a quarter turn
        drag(300, 250, 100, 400);
        // Now 200 wide, 400 high about (200,200); its top-left corner, the delete handle, at (300,0)
        assertTrue(touch(MotionEvent.ACTION_DOWN, 200, 20));
        assertFalse(touch(MotionEvent.ACTION_DOWN, 60, 200));
        assertEquals("", calls.toString());
        touch(MotionEvent.ACTION_DOWN, 300, 2);
        assertEquals("delete ", calls.toString());
    }

    @Test
    public void touchOnStickerNotInEditAsksForEditAndTopWithoutDeleting() {
        assertTrue(touch(MotionEvent.ACTION_DOWN, 102, 152));
        assertEquals("edit top ", calls.toString());
    }
}
