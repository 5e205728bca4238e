/*
 * Wraps a layout whose root is a LinearLayout with no children bound by ID. bind only checks the
 * root for null and casts it. The root field and rlMain therefore both refer to that same root.
 */
package com.alvizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvizo.android.R;

public final class InflateHistoryAllBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a child view: bind assigns the root itself, so this equals what getRoot returns.
     */
    @NonNull
    public final LinearLayout rlMain;

    private InflateHistoryAllBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlMain) {
        this.rootView = rootView;
        this.rlMain = rlMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InflateHistoryAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InflateHistoryAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params without attaching. The add below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.inflate_history_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InflateHistoryAllBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so without this check a binding could be built around a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is anything other than a LinearLayout.
        LinearLayout rlMain = (LinearLayout) rootView;

        return new InflateHistoryAllBinding((LinearLayout) rootView, rlMain);
    }
}
