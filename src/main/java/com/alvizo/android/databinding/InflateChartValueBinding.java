/*
 * Wraps a layout whose root is a single TextView. bind does no ID lookups, so its only checks are
 * that the root is non-null and that it casts to TextView.
 */
package com.alvizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvizo.android.R;

public final class InflateChartValueBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvContent;

    private InflateChartValueBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static InflateChartValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InflateChartValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.inflate_chart_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InflateChartValueBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so this explicit check is what stops a binding from being
        // built around a null view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tvContent is the root itself, not a child, so tvContent and getRoot return the same
        // object.
        TextView tvContent = (TextView) rootView;

        return new InflateChartValueBinding((TextView) rootView, tvContent);
    }
}
