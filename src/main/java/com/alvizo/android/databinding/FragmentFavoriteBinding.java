/*
 * Binds the fragment_favorite layout, a RelativeLayout root holding a RecyclerView and a TextView,
 * into two final fields. Inflation delegates to bind, which checks rvList first and tvNoDataFound
 * second and throws a NullPointerException naming whichever is missing first.
 */
package com.alvizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvizo.android.R;

public final class FragmentFavoriteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvNoDataFound;

    /**
     * Private, so the only way in is bind, which passes both views after their null checks.
     */
    private FragmentFavoriteBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvList,
            @NonNull TextView tvNoDataFound) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.tvNoDataFound = tvNoDataFound;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout root because attaching is never requested here. When attachToParent
        // is true the root is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavoriteBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup, so on a break it holds the id of the view that
        // returned null.
        missingId: {
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvNoDataFound;
            TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataFound == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; a different class throws
            // ClassCastException.
            return new FragmentFavoriteBinding((RelativeLayout) rootView, rvList, tvNoDataFound);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
