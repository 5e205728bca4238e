/*
 * Stand-in for ScratchView (com.anupkumarpanwar:scratchview), which no reachable registry serves.
 * A small stand-in written for this project, covering only what the app calls: a View covered
 * by a silver layer that the finger erases (PorterDuff CLEAR into a cover bitmap). The cleared
 * share is tracked on a coarse grid of cells; the listener hears every change (0..1) and
 * onRevealed() once, when more than half is cleared or reveal() is called.
 */
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchView extends View {
    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    private static final int GRID = 10;
    private static final float REVEAL_THRESHOLD = 0.5f;
    private static final int COVER_COLOR = 0xFFC0C0C0;

    private final boolean[] cleared = new boolean[GRID * GRID];
    private int clearedCount;
    private boolean revealed;
    private IRevealListener listener;

    private Bitmap cover;
    private Canvas coverCanvas;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float brushRadius;
    private float lastX, lastY;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushRadius = 20f * context.getResources().getDisplayMetrics().density;
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStrokeWidth(brushRadius * 2f);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setRevealListener(IRevealListener listener) {
        this.listener = listener;
    }

    public boolean isRevealed() {
        return revealed;
    }

    /** Removes the whole cover; tells the listener unless it was already revealed. */
    public void reveal() {
        java.util.Arrays.fill(cleared, true);
        clearedCount = GRID * GRID;
        if (cover != null) {
            cover.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
        if (!revealed) {
            revealed = true;
            if (listener != null) {
                listener.onRevealPercentChangedListener(this, 1f);
                listener.onRevealed(this);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (cover != null) {
            cover.recycle();
            cover = null;
            coverCanvas = null;
        }
        if (w <= 0 || h <= 0) {
            return;
        }
        cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(cover);
        if (clearedCount == GRID * GRID) {
            return; // fully cleared: the new bitmap stays transparent
        }
        cover.eraseColor(COVER_COLOR);
        // re-erase the cells already scratched (the old strokes do not fit the new size)
        Paint fill = new Paint();
        fill.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        for (int i = 0; i < cleared.length; i++) {
            if (cleared[i]) {
                int col = i % GRID, row = i / GRID;
                coverCanvas.drawRect(col * w / (float) GRID, row * h / (float) GRID,
                        (col + 1) * w / (float) GRID, (row + 1) * h / (float) GRID, fill);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cover != null) {
            canvas.drawBitmap(cover, 0f, 0f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || getWidth() <= 0 || getHeight() <= 0) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scratch(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                scratch(lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void scratch(float x0, float y0, float x1, float y1) {
        if (coverCanvas != null) {
            if (x0 == x1 && y0 == y1) {
                coverCanvas.drawCircle(x1, y1, brushRadius, erasePaint);
            } else {
                coverCanvas.drawLine(x0, y0, x1, y1, erasePaint);
            }
        }
        int before = clearedCount;
        // walk the stroke in steps of half the brush radius and clear every cell whose centre is under the brush
        float len = (float) Math.hypot(x1 - x0, y1 - y0);
        int steps = Math.max(1, (int) Math.ceil(len / (brushRadius / 2f)));
        for (int s = 0; s <= steps; s++) {
            float px = x0 + (x1 - x0) * s / steps, py = y0 + (y1 - y0) * s / steps;
            markCells(px, py);
        }
        invalidate();
        if (clearedCount != before) {
            float percent = clearedCount / (float) (GRID * GRID);
            if (listener != null) {
                listener.onRevealPercentChangedListener(this, percent);
            }
            if (percent > REVEAL_THRESHOLD && !revealed) {
                revealed = true;
                if (listener != null) {
                    listener.onRevealed(this);
                }
            }
        }
    }

    private void markCells(float x, float y) {
        float cw = getWidth() / (float) GRID, ch = getHeight() / (float) GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                int i = row * GRID + col;
                if (!cleared[i] && Math.hypot((col + 0.5f) * cw - x, (row + 0.5f) * ch - y) <= brushRadius) {
                    cleared[i] = true;
                    clearedCount++;
                }
            }
        }
    }
}
