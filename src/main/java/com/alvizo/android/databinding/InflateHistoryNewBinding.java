/*
 * Gives typed access to a second history row layout: a LinearLayout root with one ImageView and
 * five TextViews found by ID. Either inflate method builds the tree and calls bind. bind checks
 * each child in turn and returns a binding only when all six exist. A missing one raises a
 * NullPointerException carrying that view's resource name.
 */
package com.alvizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvizo.android.R;

public final class InflateHistoryNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStatusDesc;

    /**
     * Only bind calls this, so each argument has already passed its null check.
     */
    private InflateHistoryNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvAction, @NonNull TextView tvAmount, @NonNull TextView tvDate,
            @NonNull TextView tvStatus, @NonNull TextView tvStatusDesc) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvAction = tvAction;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
        this.tvStatusDesc = tvStatusDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InflateHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InflateHistoryNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lends layout params without attaching. When attachToParent is true, the add below
        // calls a method on parent, so it must not be null.
        View root = inflater.inflate(R.layout.inflate_history_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InflateHistoryNewBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, and leaving this block by break means that lookup
        // returned null.
        missingId: {
            id = R.id.ivIcon;
            // Searches the views under rootView. A missing ID gives null, while a view of the
            // wrong class throws ClassCastException on assignment.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvStatusDesc;
            TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusDesc == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root is cast to LinearLayout, which
            // fails for any other root type.
            return new InflateHistoryNewBinding((LinearLayout) rootView, ivIcon, tvAction, tvAmount, tvDate, tvStatus,
                    tvStatusDesc);
        }
        // Converts the integer ID into its resource name. Since lookups stop at the first null,
        // ivIcon is named whenever it is among the missing views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
