/*
 * Binds the views of the account settings layout to final fields, so callers reach each one
 * without calling findViewById. Either inflate overload builds the tree and delegates to bind.
 * bind looks up sixteen required children in alphabetical order of their field names and
 * constructs the binding only once every lookup has succeeded. The first absent view stops the
 * process with an exception naming its resource. The binding keeps no other state, and its fields
 * refer to the views inside the returned tree.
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

/**
 * View binding for the {@code activity_account_settings} layout.
 */
public final class ActivityAccountSettingsBinding implements ViewBinding {
  /**
   * Root LinearLayout, reachable only through getRoot; llAccountSettings is a separate container
   * found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccountArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAccountSettings;

  @NonNull
  public final RelativeLayout rlAadhaar;

  @NonNull
  public final RelativeLayout rlAccountSettings;

  @NonNull
  public final RelativeLayout rlBankDetail;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlPanCard;

  @NonNull
  public final RelativeLayout rlPersonalDetails;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv1Desc;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2Desc;

  @NonNull
  public final TextView tvAadhar;

  @NonNull
  public final TextView tvPan;

  @NonNull
  public final TextView tvPersonal;

  private ActivityAccountSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAccountArrow, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAccountSettings, @NonNull RelativeLayout rlAadhaar,
      @NonNull RelativeLayout rlAccountSettings, @NonNull RelativeLayout rlBankDetail,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlPanCard,
      @NonNull RelativeLayout rlPersonalDetails, @NonNull TextView tv1, @NonNull TextView tv1Desc,
      @NonNull TextView tv2, @NonNull TextView tv2Desc, @NonNull TextView tvAadhar,
      @NonNull TextView tvPan, @NonNull TextView tvPersonal) {
    this.rootView = rootView;
    this.ivAccountArrow = ivAccountArrow;
    this.ivBack = ivBack;
    this.llAccountSettings = llAccountSettings;
    this.rlAadhaar = rlAadhaar;
    this.rlAccountSettings = rlAccountSettings;
    this.rlBankDetail = rlBankDetail;
    this.rlHeader = rlHeader;
    this.rlPanCard = rlPanCard;
    this.rlPersonalDetails = rlPersonalDetails;
    this.tv1 = tv1;
    this.tv1Desc = tv1Desc;
    this.tv2 = tv2;
    this.tv2Desc = tv2Desc;
    this.tvAadhar = tvAadhar;
    this.tvPan = tvPan;
    this.tvPersonal = tvPersonal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root itself, for example through
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach (third argument false); attaching happens through
    // addView below, so the same path serves both cases, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is reassigned before each lookup, a break leaves it on the failing view: if
    // rlAadhaar and tvPan are both absent, ivAccountArrow, ivBack and llAccountSettings pass,
    // rlAadhaar breaks out, and tvPan is never checked.
    missingId: {
      id = R.id.ivAccountArrow;
      ImageView ivAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAccountSettings;
      LinearLayout llAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSettings == null) {
        break missingId;
      }

      id = R.id.rlAadhaar;
      RelativeLayout rlAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (rlAadhaar == null) {
        break missingId;
      }

      id = R.id.rlAccountSettings;
      RelativeLayout rlAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSettings == null) {
        break missingId;
      }

      id = R.id.rlBankDetail;
      RelativeLayout rlBankDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlBankDetail == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlPanCard;
      RelativeLayout rlPanCard = ViewBindings.findChildViewById(rootView, id);
      if (rlPanCard == null) {
        break missingId;
      }

      id = R.id.rlPersonalDetails;
      RelativeLayout rlPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalDetails == null) {
        break missingId;
      }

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

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv2Desc;
      TextView tv2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tv2Desc == null) {
        break missingId;
      }

      id = R.id.tvAadhar;
      TextView tvAadhar = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhar == null) {
        break missingId;
      }

      id = R.id.tvPan;
      TextView tvPan = ViewBindings.findChildViewById(rootView, id);
      if (tvPan == null) {
        break missingId;
      }

      id = R.id.tvPersonal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      // Arguments follow the same alphabetical order as the constructor's parameters; the cast
      // needs the inflated root to be a LinearLayout, matching getRoot's return type.
      return new ActivityAccountSettingsBinding((LinearLayout) rootView, ivAccountArrow, ivBack,
          llAccountSettings, rlAadhaar, rlAccountSettings, rlBankDetail, rlHeader, rlPanCard,
          rlPersonalDetails, tv1, tv1Desc, tv2, tv2Desc, tvAadhar, tvPan, tvPersonal);
    }
    // Reached only after a break; the resource name replaces the raw integer so the message
    // identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
