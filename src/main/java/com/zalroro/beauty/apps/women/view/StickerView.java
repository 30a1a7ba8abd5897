/*
 * Draws one bitmap through a Matrix and turns touch gestures into changes of that matrix. place()
 * sets the starting matrix once, when both a bitmap and a non-zero view size exist, so it runs
 * from both setBitmap and onSizeChanged. On ACTION_DOWN, onTouchEvent picks a mode. On ACTION_MOVE
 * it applies the change since the last point kept in lastX/lastY. Up or cancel ends the gesture.
 * Hit tests and handle positions come from mapping bitmap-space points through the matrix or its
 * inverse.
 */
package com.zalroro.beauty.apps.women.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker on the photo. The picture is placed by a Matrix (move, scale, rotate). In edit it
 * shows a frame, a delete handle on its top-left corner and a scale/rotate handle on its
 * bottom-right corner. Touches outside the picture and its handles are not taken.
 */
public class StickerView extends View {

    /**
     * onTouchEvent calls these without a null check, so a listener must be set before touches
     * reach the view.
     */
    public interface StickerOperationListener {
        void onDelete();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /**
     * Chosen on ACTION_DOWN and read on each ACTION_MOVE until up or cancel.
     */
    private static final int NONE = 0, MOVE = 1, SCALE_ROTATE = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * placed stops later size changes from undoing the user's moves, and setBitmap clears it so a
     * new picture is re-centred. inEdit decides whether the frame and handles are drawn and can be
     * touched.
     */
    private boolean placed, inEdit;
    private int mode = NONE;
    /**
     * Last touch point, updated after every event this view keeps. Moves and scale/rotate steps
     * use the difference from it.
     */
    private float lastX, lastY;
    /**
     * Serves as both the drawn radius and the touch radius of both handles, 12 dp in pixels.
     */
    private final float handleRadius;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StickerOperationListener listener;

    /**
     * With a density of 2, for example, the handles get a 24 px radius and the lines are 4 px
     * wide.
     */
    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        deletePaint.setColor(Color.RED);
        scalePaint.setColor(Color.BLUE);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(2 * density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        // If the view has no size yet, place() returns at once and onSizeChanged places the
        // picture later.
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerOperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    // Centres the picture, scaled to fit within half of the view's smaller side, once the size is known.
    private void place() {
        // Waits for both bitmap and size. Once placed, it never runs again for the same bitmap.
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 800x600 view and a 200x100 bitmap give scale 600/2/200 = 1.5, so the picture
        // is 300x150 and is moved by ((800-300)/2, (600-150)/2) = (250, 225).
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    // The picture's corners on the view: top-left, top-right, bottom-right, bottom-left.
    private float[] corners() {
        // Maps the points in place. Indices 0,1 hold the delete handle's point and 4,5 the
        // scale/rotate handle's point.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    /**
     * Bitmap centre in view coordinates, used as the pivot for scaling and rotating.
     */
    private float[] centre() {
        float[] point = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    /**
     * Maps the touch back into bitmap pixels, so the test is exact even after rotation. It reports
     * false if the matrix cannot be inverted, for example after scaling to zero.
     */
    private boolean inside(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    /**
     * Inclusive circle test around a handle point.
     */
    private boolean onHandle(float x, float y, float hx, float hy) {
        return Math.hypot(x - hx, y - hy) <= handleRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) {
            return;
        }
        float[] c = corners();
        // Joins each corner to the next one. The modulo wraps corner 3 back to corner 0 to close
        // the frame.
        for (int i = 0; i < 4; i++) {
            int next = (i + 1) % 4;
            canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * next], c[2 * next + 1], framePaint);
        }
        canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
        // Draws the cross on the delete handle as two diagonals with arms of half the handle
        // radius.
        float arm = handleRadius / 2;
        canvas.drawLine(c[0] - arm, c[1] - arm, c[0] + arm, c[1] + arm, markPaint);
        canvas.drawLine(c[0] - arm, c[1] + arm, c[0] + arm, c[1] - arm, markPaint);
        canvas.drawCircle(c[4], c[5], handleRadius, scalePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass to views below.
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // The delete handle is tested first, so it wins where it overlaps the picture's
                // corner. It returns before lastX/lastY are updated.
                if (inEdit && onHandle(x, y, c[0], c[1])) {
                    listener.onDelete();
                    return true;
                }
                // The scale handle is tested before inside(), because part of the handle lies
                // outside the picture.
                if (inEdit && onHandle(x, y, c[4], c[5])) {
                    mode = SCALE_ROTATE;
                } else if (inside(x, y)) {
                    mode = MOVE;
                    // A tap on a sticker not in edit calls onEdit and then onTop. The mode stays
                    // MOVE, so the same gesture also drags.
                    if (!inEdit) {
                        listener.onEdit(this);
                        listener.onTop(this);
                    }
                } else {
                    // Not taking ACTION_DOWN means the rest of this gesture is not delivered here.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    // Moves by the change since the previous event, not from where the gesture
                    // started.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE_ROTATE) {
                    // Scale is the ratio of distances from the centre and rotation is the change
                    // in angle. Example: with centre (100,100), last (150,100) and now (100,200),
                    // before = 50 and after = 100, so the picture scales by 2 and rotates 90°.
                    float[] centre = centre();
                    double before = Math.hypot(lastX - centre[0], lastY - centre[1]);
                    double after = Math.hypot(x - centre[0], y - centre[1]);
                    // Skips the step if either point is exactly on the centre, which would divide
                    // by zero or give no angle.
                    if (before > 0 && after > 0) {
                        float scale = (float) (after / before);
                        float degrees = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0])
                                - Math.atan2(lastY - centre[1], lastX - centre[0]));
                        // Both use the one pivot computed before this step, so the centre stays
                        // fixed.
                        matrix.postScale(scale, scale, centre[0], centre[1]);
                        matrix.postRotate(degrees, centre[0], centre[1]);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        // Also runs on ACTION_DOWN, which gives the first ACTION_MOVE its starting point.
        lastX = x;
        lastY = y;
        return true;
    }
}
