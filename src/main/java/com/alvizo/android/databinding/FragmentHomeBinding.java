/*
 * Exposes the sixteen child views of the fragment_home layout, under a NestedScrollView root, as
 * public final fields: two ImageViews, six LinearLayouts, two RecyclerViews, five TextViews and
 * one ViewPager. The inflate overloads create the tree and pass its root to bind, which resolves
 * each id once in field order and builds the binding only if every view is found. Otherwise bind
 * throws a NullPointerException whose message names the first missing id, so callers never see a
 * binding with a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alvizo.android.R;

/**
 * All state is set once in the private constructor, so a binding always refers to the single view
 * tree it was bound to.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as NestedScrollView, unlike the LinearLayout or RelativeLayout
     * roots of the other bindings here.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final ImageView ivNotice;

    @NonNull
    public final LinearLayout llBuyBitcoin;

    @NonNull
    public final LinearLayout llDeposit;

    @NonNull
    public final LinearLayout llDepositWithdrawal;

    @NonNull
    public final LinearLayout llGanderCoin;

    @NonNull
    public final LinearLayout llGetLoan;

    @NonNull
    public final LinearLayout llSliderDots;

    @NonNull
    public final RecyclerView rvFavorite;

    @NonNull
    public final RecyclerView rvPopular;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNoDataFound;

    @NonNull
    public final TextView tvSeeAllFav;

    @NonNull
    public final TextView tvSeeAllPop;

    @NonNull
    public final TextView tvTotalWorth;

    /**
     * A ViewPager from androidx.viewpager, so its pages are supplied through a PagerAdapter.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Six LinearLayout parameters and five TextView parameters sit side by side, so bind must pass
     * them in exactly this order; a swap compiles and silently wires the wrong views.
     */
    private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivInfo,
            @NonNull ImageView ivNotice, @NonNull LinearLayout llBuyBitcoin, @NonNull LinearLayout llDeposit,
            @NonNull LinearLayout llDepositWithdrawal, @NonNull LinearLayout llGanderCoin,
            @NonNull LinearLayout llGetLoan, @NonNull LinearLayout llSliderDots, @NonNull RecyclerView rvFavorite,
            @NonNull RecyclerView rvPopular, @NonNull TextView tvName, @NonNull TextView tvNoDataFound,
            @NonNull TextView tvSeeAllFav, @NonNull TextView tvSeeAllPop, @NonNull TextView tvTotalWorth,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivInfo = ivInfo;
        this.ivNotice = ivNotice;
        this.llBuyBitcoin = llBuyBitcoin;
        this.llDeposit = llDeposit;
        this.llDepositWithdrawal = llDepositWithdrawal;
        this.llGanderCoin = llGanderCoin;
        this.llGetLoan = llGetLoan;
        this.llSliderDots = llSliderDots;
        this.rvFavorite = rvFavorite;
        this.rvPopular = rvPopular;
        this.tvName = tvName;
        this.tvNoDataFound = tvNoDataFound;
        this.tvSeeAllFav = tvSeeAllFav;
        this.tvSeeAllPop = tvSeeAllPop;
        this.tvTotalWorth = tvTotalWorth;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call yields the NestedScrollView root, not the parent; a
        // supplied parent still determines the root's layout params.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // Requires parent to be non-null when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it identifies the view that was
        // missing.
        int id;
        // Code after this labeled block runs only on a break, because the success path returns
        // from inside it.
        missingId: {
            id = R.id.ivInfo;
            // The generic result is cast to ImageView here, so a view with this id but another
            // class throws ClassCastException rather than taking the missing-view path.
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.ivNotice;
            ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivNotice == null) {
                break missingId;
            }

            id = R.id.llBuyBitcoin;
            LinearLayout llBuyBitcoin = ViewBindings.findChildViewById(rootView, id);
            if (llBuyBitcoin == null) {
                break missingId;
            }

            id = R.id.llDeposit;
            LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
            if (llDeposit == null) {
                break missingId;
            }

            id = R.id.llDepositWithdrawal;
            LinearLayout llDepositWithdrawal = ViewBindings.findChildViewById(rootView, id);
            if (llDepositWithdrawal == null) {
                break missingId;
            }

            id = R.id.llGanderCoin;
            LinearLayout llGanderCoin = ViewBindings.findChildViewById(rootView, id);
            if (llGanderCoin == null) {
                break missingId;
            }

            id = R.id.llGetLoan;
            LinearLayout llGetLoan = ViewBindings.findChildViewById(rootView, id);
            if (llGetLoan == null) {
                break missingId;
            }

            id = R.id.llSliderDots;
            LinearLayout llSliderDots = ViewBindings.findChildViewById(rootView, id);
            if (llSliderDots == null) {
                break missingId;
            }

            // rvFavorite is checked before rvPopular, so with both absent the error names
            // rvFavorite.
            id = R.id.rvFavorite;
            RecyclerView rvFavorite = ViewBindings.findChildViewById(rootView, id);
            if (rvFavorite == null) {
                break missingId;
            }

            id = R.id.rvPopular;
            RecyclerView rvPopular = ViewBindings.findChildViewById(rootView, id);
            if (rvPopular == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNoDataFound;
            TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataFound == null) {
                break missingId;
            }

            id = R.id.tvSeeAllFav;
            TextView tvSeeAllFav = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeAllFav == null) {
                break missingId;
            }

            id = R.id.tvSeeAllPop;
            TextView tvSeeAllPop = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeAllPop == null) {
                break missingId;
            }

            id = R.id.tvTotalWorth;
            TextView tvTotalWorth = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalWorth == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeeded; the cast needs the root to be a
            // NestedScrollView and throws ClassCastException otherwise.
            return new FragmentHomeBinding((NestedScrollView) rootView, ivInfo, ivNotice, llBuyBitcoin, llDeposit,
                    llDepositWithdrawal, llGanderCoin, llGetLoan, llSliderDots, rvFavorite, rvPopular, tvName,
                    tvNoDataFound, tvSeeAllFav, tvSeeAllPop, tvTotalWorth, viewPager);
        }
        // getResourceName yields the full resource name of the failed id, so the message shows
        // which view the layout lacks, e.g. the viewPager entry when that is the only absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
