/*
 * Gives typed access to the portfolio screen's eight views: an image, a RecyclerView and six
 * TextViews, all under a LinearLayout root. inflate builds the fragment_portfolio layout and
 * passes it to bind. bind can also be called on a view inflated elsewhere, and it fails fast on
 * the first absent id. Each field is final and set once in the private constructor, so callers can
 * hold a binding for the view's lifetime without re-querying the hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvizo.android.R;

public final class FragmentPortfolioBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns the same LinearLayout that bind was given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivUpLow;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAddFund;

    @NonNull
    public final TextView tvCurrentValue;

    @NonNull
    public final TextView tvInvestedValue;

    @NonNull
    public final TextView tvNoDataFound;

    @NonNull
    public final TextView tvPercentage;

    @NonNull
    public final TextView tvWalletBalance;

    /**
     * Private, so every instance comes from bind, which passes only views it has already checked
     * for null.
     */
    private FragmentPortfolioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUpLow,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvAddFund, @NonNull TextView tvCurrentValue,
            @NonNull TextView tvInvestedValue, @NonNull TextView tvNoDataFound, @NonNull TextView tvPercentage,
            @NonNull TextView tvWalletBalance) {
        this.rootView = rootView;
        this.ivUpLow = ivUpLow;
        this.recyclerView = recyclerView;
        this.tvAddFund = tvAddFund;
        this.tvCurrentValue = tvCurrentValue;
        this.tvInvestedValue = tvInvestedValue;
        this.tvNoDataFound = tvNoDataFound;
        this.tvPercentage = tvPercentage;
        this.tvWalletBalance = tvWalletBalance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with no parent and no attach.
     */
    @NonNull
    public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach off and adds the view itself, so the binding's root stays the inflated
     * LinearLayout rather than the parent. Passing true with a null parent throws a
     * NullPointerException from addView.
     */
    @NonNull
    public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_portfolio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is checked before the next begins, and id is reassigned before the call, so on
     * failure it names exactly the missing view. If both tvAddFund and tvPercentage are absent,
     * only tvAddFund is reported, because it is looked up earlier.
     */
    @NonNull
    public static FragmentPortfolioBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivUpLow;
            // findChildViewById is generic, so the declared type acts as the cast: a view with
            // this id that is not an ImageView throws ClassCastException instead of breaking out.
            ImageView ivUpLow = ViewBindings.findChildViewById(rootView, id);
            if (ivUpLow == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // Same rule for the RecyclerView: a wrong widget class under this id fails with a cast
            // error, not with the missing-view message.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvAddFund;
            TextView tvAddFund = ViewBindings.findChildViewById(rootView, id);
            if (tvAddFund == null) {
                break missingId;
            }

            id = R.id.tvCurrentValue;
            TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentValue == null) {
                break missingId;
            }

            id = R.id.tvInvestedValue;
            TextView tvInvestedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvInvestedValue == null) {
                break missingId;
            }

            id = R.id.tvNoDataFound;
            TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataFound == null) {
                break missingId;
            }

            id = R.id.tvPercentage;
            TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentage == null) {
                break missingId;
            }

            id = R.id.tvWalletBalance;
            TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletBalance == null) {
                break missingId;
            }

            // The constructor receives the views in field order, and rootView must be a
            // LinearLayout for this cast to succeed.
            return new FragmentPortfolioBinding((LinearLayout) rootView, ivUpLow, recyclerView, tvAddFund,
                    tvCurrentValue, tvInvestedValue, tvNoDataFound, tvPercentage, tvWalletBalance);
        }
        // Reached only through a break, with id still set to the lookup that failed.
        // getResourceName turns it into a readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
