/*
 * Binds the profile screen's 19 views under a LinearLayout root: three images, one LinearLayout,
 * seven RelativeLayout rows and eight TextViews. inflate builds the fragment_profile layout and
 * delegates to bind. bind resolves every id in a fixed order and either returns a fully populated
 * binding or throws on the first absent view. The private constructor stores the results once, so
 * every public field is non-null and never reassigned for the life of the binding.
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

public final class FragmentProfileBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. The other fields are found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView ivProfile;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final LinearLayout llLogout;

    @NonNull
    public final RelativeLayout rlAbout;

    @NonNull
    public final RelativeLayout rlAccountSettings;

    @NonNull
    public final RelativeLayout rlHelpSupport;

    @NonNull
    public final RelativeLayout rlHistory;

    @NonNull
    public final RelativeLayout rlLimitHistory;

    @NonNull
    public final RelativeLayout rlRateUs;

    @NonNull
    public final RelativeLayout rlSecurity;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv1Desc;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvUniqueNo;

    @NonNull
    public final TextView tvVersion;

    /**
     * Private and only called from bind, after all 19 lookups succeeded. The argument order must
     * match the field order bind passes, because several neighbouring parameters share a type and
     * a swap would still compile.
     */
    private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
            @NonNull ImageView ivProfile, @NonNull ImageView ivStatus, @NonNull LinearLayout llLogout,
            @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlAccountSettings,
            @NonNull RelativeLayout rlHelpSupport, @NonNull RelativeLayout rlHistory,
            @NonNull RelativeLayout rlLimitHistory, @NonNull RelativeLayout rlRateUs,
            @NonNull RelativeLayout rlSecurity, @NonNull TextView tv1, @NonNull TextView tv1Desc,
            @NonNull TextView tvEmail, @NonNull TextView tvMobile, @NonNull TextView tvName,
            @NonNull TextView tvStatus, @NonNull TextView tvUniqueNo, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.ivProfile = ivProfile;
        this.ivStatus = ivStatus;
        this.llLogout = llLogout;
        this.rlAbout = rlAbout;
        this.rlAccountSettings = rlAccountSettings;
        this.rlHelpSupport = rlHelpSupport;
        this.rlHistory = rlHistory;
        this.rlLimitHistory = rlLimitHistory;
        this.rlRateUs = rlRateUs;
        this.rlSecurity = rlSecurity;
        this.tv1 = tv1;
        this.tv1Desc = tv1Desc;
        this.tvEmail = tvEmail;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvUniqueNo = tvUniqueNo;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the returned root carries no container layout
     * params.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Keeps the attach flag off during inflation and adds the view manually, so getRoot yields the
     * inflated LinearLayout and not parent. With attachToParent true, parent must be non-null or
     * addView throws.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the ids one by one inside a labeled block. id is updated before each lookup, so a
     * break leaves it pointing at the first view that could not be found. That id is then turned
     * into a resource name for the NullPointerException message.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The declared type doubles as a cast: if a view with this id exists but is not an
            // ImageView, a ClassCastException is thrown instead of the missing-view message.
            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            // This row is bound as a LinearLayout, unlike the seven RelativeLayout rows that
            // follow, so changing its widget class in the layout requires changing this type and
            // the field.
            id = R.id.llLogout;
            LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
            if (llLogout == null) {
                break missingId;
            }

            // Seven RelativeLayout lookups run in the order About, Account settings, Help/support,
            // History, Limit history, Rate us, Security. Only the first absent one among them is
            // reported.
            id = R.id.rlAbout;
            RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
            if (rlAbout == null) {
                break missingId;
            }

            id = R.id.rlAccountSettings;
            RelativeLayout rlAccountSettings = ViewBindings.findChildViewById(rootView, id);
            if (rlAccountSettings == null) {
                break missingId;
            }

            id = R.id.rlHelpSupport;
            RelativeLayout rlHelpSupport = ViewBindings.findChildViewById(rootView, id);
            if (rlHelpSupport == null) {
                break missingId;
            }

            id = R.id.rlHistory;
            RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
            if (rlHistory == null) {
                break missingId;
            }

            id = R.id.rlLimitHistory;
            RelativeLayout rlLimitHistory = ViewBindings.findChildViewById(rootView, id);
            if (rlLimitHistory == null) {
                break missingId;
            }

            id = R.id.rlRateUs;
            RelativeLayout rlRateUs = ViewBindings.findChildViewById(rootView, id);
            if (rlRateUs == null) {
                break missingId;
            }

            id = R.id.rlSecurity;
            RelativeLayout rlSecurity = ViewBindings.findChildViewById(rootView, id);
            if (rlSecurity == null) {
                break missingId;
            }

            // From here the eight TextViews are resolved. Any one missing stops the walk, even if
            // every earlier lookup succeeded.
            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv1Desc;
            TextView tv1Desc = ViewBindings.findChildViewById(rootView, id);
            if (tv1Desc == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvUniqueNo;
            TextView tvUniqueNo = ViewBindings.findChildViewById(rootView, id);
            if (tvUniqueNo == null) {
                break missingId;
            }

            // Last lookup. Only when this also succeeds does control reach the constructor below
            // instead of the throw.
            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast. The arguments follow the
            // constructor's parameter order exactly.
            return new FragmentProfileBinding((LinearLayout) rootView, iv1, ivProfile, ivStatus, llLogout, rlAbout,
                    rlAccountSettings, rlHelpSupport, rlHistory, rlLimitHistory, rlRateUs, rlSecurity, tv1, tv1Desc,
                    tvEmail, tvMobile, tvName, tvStatus, tvUniqueNo, tvVersion);
        }
        // Reached only through a break, so id is the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
