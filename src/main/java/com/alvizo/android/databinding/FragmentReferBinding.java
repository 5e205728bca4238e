/*
 * Gives typed access to the views of the refer layout, so callers do not repeat ID lookups. Both
 * inflate methods build the view tree and then call bind. A caller can also call bind directly on
 * a tree that is already inflated. bind finds each required child by ID and passes them all to the
 * private constructor, so every instance holds a full set of non-null views. If any required ID is
 * absent, bind throws rather than returning a partial object. The root must be a RelativeLayout,
 * and rlMain and the private root field refer to that same view.
 */
package com.alvizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvizo.android.R;

public final class FragmentReferBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is private and reached only through getRoot, which narrows the
     * return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llShareContact;

    @NonNull
    public final LinearLayout llShareWhatsApp;

    /**
     * Not found by ID: bind stores the root view itself here, so this is the same object that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvReferEarnMessage;

    @NonNull
    public final TextView tvReferralCode;

    @NonNull
    public final TextView tvTotalReferred;

    @NonNull
    public final TextView tvTotalWorth;

    @NonNull
    public final TextView tvViewMore;

    @NonNull
    public final TextView tvWorthInr;

    /**
     * Private, so instances come only from bind, which has already found each argument and checked
     * it for null.
     */
    private FragmentReferBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llShareContact,
            @NonNull LinearLayout llShareWhatsApp, @NonNull RelativeLayout rlMain, @NonNull RecyclerView rvList,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvCopy, @NonNull TextView tvName,
            @NonNull TextView tvReferEarnMessage, @NonNull TextView tvReferralCode,
            @NonNull TextView tvTotalReferred, @NonNull TextView tvTotalWorth, @NonNull TextView tvViewMore,
            @NonNull TextView tvWorthInr) {
        this.rootView = rootView;
        this.llShareContact = llShareContact;
        this.llShareWhatsApp = llShareWhatsApp;
        this.rlMain = rlMain;
        this.rvList = rvList;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvCopy = tvCopy;
        this.tvName = tvName;
        this.tvReferEarnMessage = tvReferEarnMessage;
        this.tvReferralCode = tvReferralCode;
        this.tvTotalReferred = tvTotalReferred;
        this.tvTotalWorth = tvTotalWorth;
        this.tvViewMore = tvViewMore;
        this.tvWorthInr = tvWorthInr;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * On return with attachToParent true, the root is already a child of parent. With
     * attachToParent true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params that suit
        // that parent without adding the view yet. The add happens just below, and only when it is
        // asked for.
        View root = inflater.inflate(R.layout.fragment_refer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so the returned binding covers the same views that now sit
        // in parent.
        return bind(root);
    }

    /**
     * Finds each required child of rootView in a fixed order and builds the binding. rootView must
     * be a RelativeLayout, since it is cast once for rlMain and once for the root field.
     */
    @NonNull
    public static FragmentReferBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. When a lookup fails and control breaks out of the labelled
        // block, the exception below can name the exact view that was missing.
        int id;
        // Every failed lookup leaves this block through break. Only a complete set of views
        // reaches the return at its end, so the code after the block runs only on failure.
        missingId: {
            id = R.id.llShareContact;
            // findChildViewById searches the views under rootView and returns null when no view
            // has this ID. Each check that follows catches that null.
            LinearLayout llShareContact = ViewBindings.findChildViewById(rootView, id);
            if (llShareContact == null) {
                break missingId;
            }

            id = R.id.llShareWhatsApp;
            LinearLayout llShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
            if (llShareWhatsApp == null) {
                break missingId;
            }

            // Taken from the root instead of being searched for, so this step needs no null check
            // and does not update id.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tvCopy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvReferEarnMessage;
            TextView tvReferEarnMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvReferEarnMessage == null) {
                break missingId;
            }

            id = R.id.tvReferralCode;
            TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
            if (tvReferralCode == null) {
                break missingId;
            }

            id = R.id.tvTotalReferred;
            TextView tvTotalReferred = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalReferred == null) {
                break missingId;
            }

            id = R.id.tvTotalWorth;
            TextView tvTotalWorth = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalWorth == null) {
                break missingId;
            }

            id = R.id.tvViewMore;
            TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
            if (tvViewMore == null) {
                break missingId;
            }

            id = R.id.tvWorthInr;
            TextView tvWorthInr = ViewBindings.findChildViewById(rootView, id);
            if (tvWorthInr == null) {
                break missingId;
            }

            // Reached only after all thirteen ID lookups succeed. The root is passed twice, as the
            // root field and as rlMain.
            return new FragmentReferBinding((RelativeLayout) rootView, llShareContact, llShareWhatsApp, rlMain,
                    rvList, tv1, tv2, tvCopy, tvName, tvReferEarnMessage, tvReferralCode, tvTotalReferred,
                    tvTotalWorth, tvViewMore, tvWorthInr);
        }
        // Turns the numeric ID into its resource name so the message names the view. For example,
        // if tvCopy is the first view missing, the name for tvCopy is reported. Lookups stop at
        // the first failure, so any later missing views go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null, so callers never hold a binding with absent
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
