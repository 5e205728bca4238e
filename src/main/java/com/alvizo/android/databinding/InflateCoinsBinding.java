/*
 * Gives typed access to the coin row layout, a RelativeLayout root holding image, text and layout
 * children. Both inflate methods end in bind. bind finds nine children by ID in a fixed order and
 * takes rlMain from the root itself. Only when every lookup succeeds does it call the private
 * constructor, so instances never hold null views. The first missing ID is reported by name in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvizo.android.R;

public final class InflateCoinsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivGraph;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivUpLow;

    @NonNull
    public final LinearLayout llPercentage;

    /**
     * The same object as the root, not a separate child.
     */
    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final TextView tvCoinName;

    @NonNull
    public final TextView tvCoinPrice;

    @NonNull
    public final TextView tvCoinSymbol;

    @NonNull
    public final TextView tvPercentage;

    /**
     * Bound to the child with the ID view. Its type is plain View, so any widget with that ID
     * passes the lookup.
     */
    @NonNull
    public final View view;

    /**
     * Reached only from bind, after every argument has been found and checked.
     */
    private InflateCoinsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGraph,
            @NonNull ImageView ivIcon, @NonNull ImageView ivUpLow, @NonNull LinearLayout llPercentage,
            @NonNull RelativeLayout rlMain, @NonNull TextView tvCoinName, @NonNull TextView tvCoinPrice,
            @NonNull TextView tvCoinSymbol, @NonNull TextView tvPercentage, @NonNull View view) {
        this.rootView = rootView;
        this.ivGraph = ivGraph;
        this.ivIcon = ivIcon;
        this.ivUpLow = ivUpLow;
        this.llPercentage = llPercentage;
        this.rlMain = rlMain;
        this.tvCoinName = tvCoinName;
        this.tvCoinPrice = tvCoinPrice;
        this.tvCoinSymbol = tvCoinSymbol;
        this.tvPercentage = tvPercentage;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InflateCoinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InflateCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives layout params only. The root is added to it below when attachToParent is
        // true, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.inflate_coins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InflateCoinsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being tried, so a break from this block leaves the failing ID
        // ready for the message below.
        missingId: {
            id = R.id.ivGraph;
            // Returns null when no view under rootView has this ID. The result is cast to the
            // declared type, so a view of another class throws ClassCastException instead of being
            // reported as missing.
            ImageView ivGraph = ViewBindings.findChildViewById(rootView, id);
            if (ivGraph == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivUpLow;
            ImageView ivUpLow = ViewBindings.findChildViewById(rootView, id);
            if (ivUpLow == null) {
                break missingId;
            }

            id = R.id.llPercentage;
            LinearLayout llPercentage = ViewBindings.findChildViewById(rootView, id);
            if (llPercentage == null) {
                break missingId;
            }

            // Taken from the root, so it needs no lookup or null check. id is left holding
            // llPercentage's ID, which is never read on this path.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            id = R.id.tvCoinName;
            TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinName == null) {
                break missingId;
            }

            id = R.id.tvCoinPrice;
            TextView tvCoinPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinPrice == null) {
                break missingId;
            }

            id = R.id.tvCoinSymbol;
            TextView tvCoinSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinSymbol == null) {
                break missingId;
            }

            id = R.id.tvPercentage;
            TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentage == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The root appears twice, as the root
            // field and as rlMain.
            return new InflateCoinsBinding((RelativeLayout) rootView, ivGraph, ivIcon, ivUpLow, llPercentage, rlMain,
                    tvCoinName, tvCoinPrice, tvCoinSymbol, tvPercentage, view);
        }
        // Resolves the failing ID to its resource name. Lookups stop at the first failure, so if
        // ivGraph and view are both missing, only ivGraph is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
