/*
 * Gives typed access to a history row: a LinearLayout root with a button, images, two
 * clickable-style RelativeLayouts and several TextViews. Both inflate methods call bind. bind
 * finds eleven children by ID in a fixed order and builds the binding only if none are missing.
 * Otherwise it throws a NullPointerException naming the first absent ID. Unlike the other row
 * bindings here, no field is set to the root itself.
 */
package com.alvizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvizo.android.R;

public final class InflateHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as AppCompatButton, so the view with this ID must be that class or a subclass, or the
     * lookup's cast fails.
     */
    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final ImageView ivBuySell;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RelativeLayout rlBuySell;

    @NonNull
    public final RelativeLayout rlDelete;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvBuySell;

    @NonNull
    public final TextView tvCoinName;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvRate;

    /**
     * Private, so every instance comes from bind with all eleven children already found and
     * non-null.
     */
    private InflateHistoryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
            @NonNull ImageView ivBuySell, @NonNull ImageView ivIcon, @NonNull RelativeLayout rlBuySell,
            @NonNull RelativeLayout rlDelete, @NonNull TextView tvAmount, @NonNull TextView tvBuySell,
            @NonNull TextView tvCoinName, @NonNull TextView tvDate, @NonNull TextView tvQuantity,
            @NonNull TextView tvRate) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.ivBuySell = ivBuySell;
        this.ivIcon = ivIcon;
        this.rlBuySell = rlBuySell;
        this.rlDelete = rlDelete;
        this.tvAmount = tvAmount;
        this.tvBuySell = tvBuySell;
        this.tvCoinName = tvCoinName;
        this.tvDate = tvDate;
        this.tvQuantity = tvQuantity;
        this.tvRate = tvRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InflateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InflateHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed so the inflater can pick matching layout params, but attaching is left
        // to the next step, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.inflate_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InflateHistoryBinding bind(@NonNull View rootView) {
        // Records which ID is being tried, so a failure reports that view by name.
        int id;
        // Any null lookup breaks out here. The return at the end of the block is reached only when
        // all eleven lookups found a view.
        missingId: {
            id = R.id.btnCancel;
            // findChildViewById returns null for a missing ID. A view that exists but has another
            // class throws ClassCastException on assignment rather than being treated as missing.
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.ivBuySell;
            ImageView ivBuySell = ViewBindings.findChildViewById(rootView, id);
            if (ivBuySell == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.rlBuySell;
            // rlBuySell and rlDelete are found by ID as children. Neither is the root, which is a
            // LinearLayout.
            RelativeLayout rlBuySell = ViewBindings.findChildViewById(rootView, id);
            if (rlBuySell == null) {
                break missingId;
            }

            id = R.id.rlDelete;
            RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
            if (rlDelete == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvBuySell;
            TextView tvBuySell = ViewBindings.findChildViewById(rootView, id);
            if (tvBuySell == null) {
                break missingId;
            }

            id = R.id.tvCoinName;
            TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinName == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvQuantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tvRate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout. A root of any other type throws
            // ClassCastException even after every child has been found.
            return new InflateHistoryBinding((LinearLayout) rootView, btnCancel, ivBuySell, ivIcon, rlBuySell,
                    rlDelete, tvAmount, tvBuySell, tvCoinName, tvDate, tvQuantity, tvRate);
        }
        // Order matters here: btnCancel is tried first. If, say, both btnCancel and tvRate are
        // missing, the message names btnCancel only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
