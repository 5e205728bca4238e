/*
 * Stand-in for Android Simple Tooltip (io.github.douglasjunior.android-simple-tooltip), which no
 * reachable registry serves. A small stand-in written for this project, covering only what the
 * app calls: build() inflates the content layout into a PopupWindow; show() shows it next to the
 * anchor (below it, or above it for Gravity.TOP), horizontally centred on the anchor. A touch
 * outside or on the content dismisses it; without a transparent overlay the screen behind is
 * dimmed.
 */
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class SimpleTooltip {
    private final Builder builder;
    private final View contentView;
    private final PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        // A throwaway parent so the layout's own layout_* attributes are honoured.
        this.contentView = LayoutInflater.from(builder.context)
                .inflate(builder.contentLayout, new FrameLayout(builder.context), false);
        int width = builder.width > 0 ? Math.round(builder.width) : ViewGroup.LayoutParams.WRAP_CONTENT;
        this.popup = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // Here, animated only picks the dialog enter and exit animation; in the Simple Tooltip
        // library it makes the shown tooltip move back and forth in a repeating animation.
        popup.setAnimationStyle(builder.animated ? android.R.style.Animation_Dialog : 0);
        contentView.setOnClickListener(v -> dismiss());
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void show() {
        View anchor = builder.anchorView;
        if (anchor.getWindowToken() == null) {
            anchor.post(this::showNow); // runs once the anchor is attached
        } else {
            showNow();
        }
    }

    private void showNow() {
        if (popup.isShowing()) {
            return;
        }
        View anchor = builder.anchorView;
        int widthSpec = popup.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(popup.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int xOff = (anchor.getWidth() - contentView.getMeasuredWidth()) / 2;
        int yOff = builder.gravity == Gravity.TOP ? -(anchor.getHeight() + contentView.getMeasuredHeight()) : 0;
        // This stub adds no arrow, margin or padding, while the library draws an arrow pointing at
        // the anchor by default.
        popup.showAsDropDown(anchor, xOff, yOff);
        if (!builder.transparentOverlay) {
            dimBehind();
        }
    }

    /**
     * This dims the whole window behind the popup; the library instead lays an overlay over the
     * screen that leaves the anchor highlighted.
     */
    private void dimBehind() {
        View root = contentView.getRootView();
        if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.4f;
            WindowManager wm = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.updateViewLayout(root, lp);
            }
        }
    }

    public void dismiss() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private int gravity = Gravity.BOTTOM;
        private boolean animated;
        private float width = -1f;
        private int contentLayout;
        private boolean transparentOverlay = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        /** Popup width in pixels (wrap content when not set). */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder contentView(int layoutRes) {
            this.contentLayout = layoutRes;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public SimpleTooltip build() {
            if (context == null) {
                throw new IllegalArgumentException("Context not specified.");
            }
            if (anchorView == null) {
                throw new IllegalArgumentException("Anchor view not specified.");
            }
            if (contentLayout == 0) {
                throw new IllegalArgumentException("Content layout not specified.");
            }
            return new SimpleTooltip(this);
        }
    }
}
