/*
 * Gives typed access to the views of the deposit-amount layout. inflate creates the tree,
 * optionally adds it to a parent, and hands the root to bind. bind fetches sixteen required
 * children in alphabetical order of their field names. When all of them exist, it constructs the
 * binding through the private constructor; otherwise it throws with the resource name of the first
 * one it could not find. getRoot returns the top RelativeLayout for use as the screen's content.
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
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for the {@code activity_add_deposit_amount} layout.
 */
public final class ActivityAddDepositAmountBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final LinearLayout llPercentage;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tv100;

  @NonNull
  public final TextView tv1000;

  @NonNull
  public final TextView tv2000;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv500;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAvailableWalletBalance;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMinDeposit;

  /**
   * Parameter order matches the lookup order in bind and the argument order of the call there, so
   * a new view has to be added consistently to the field list, here and in that call.
   */
  private ActivityAddDepositAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etAmount, @NonNull ImageView ivBack, @NonNull ImageView ivHelp,
      @NonNull LinearLayout llDeposit, @NonNull LinearLayout llPercentage,
      @NonNull RelativeLayout rlBalance, @NonNull RelativeLayout rlHeader, @NonNull TextView tv100,
      @NonNull TextView tv1000, @NonNull TextView tv2000, @NonNull TextView tv3,
      @NonNull TextView tv500, @NonNull TextView tvAdd, @NonNull TextView tvAvailableWalletBalance,
      @NonNull TextView tvHeader, @NonNull TextView tvMinDeposit) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.llDeposit = llDeposit;
    this.llPercentage = llPercentage;
    this.rlBalance = rlBalance;
    this.rlHeader = rlHeader;
    this.tv100 = tv100;
    this.tv1000 = tv1000;
    this.tv2000 = tv2000;
    this.tv3 = tv3;
    this.tv500 = tv500;
    this.tvAdd = tvAdd;
    this.tvAvailableWalletBalance = tvAvailableWalletBalance;
    this.tvHeader = tvHeader;
    this.tvMinDeposit = tvMinDeposit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDepositAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDepositAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container even
    // though it does not attach; addView attaches when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_add_deposit_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDepositAmountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in string order, not numeric order: tv1000 and tv2000 come before tv3, and tv3
    // before tv500, so with both tv3 and tv500 missing the message names tv3.
    missingId: {
      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.llDeposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.llPercentage;
      LinearLayout llPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llPercentage == null) {
        break missingId;
      }

      id = R.id.rlBalance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv1000;
      TextView tv1000 = ViewBindings.findChildViewById(rootView, id);
      if (tv1000 == null) {
        break missingId;
      }

      id = R.id.tv2000;
      TextView tv2000 = ViewBindings.findChildViewById(rootView, id);
      if (tv2000 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv500;
      TextView tv500 = ViewBindings.findChildViewById(rootView, id);
      if (tv500 == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAvailableWalletBalance;
      TextView tvAvailableWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableWalletBalance == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMinDeposit;
      TextView tvMinDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDeposit == null) {
        break missingId;
      }

      // Reached only if none of the sixteen lookups broke out; the RelativeLayout cast depends on
      // the layout's top element being of that type.
      return new ActivityAddDepositAmountBinding((RelativeLayout) rootView, etAmount, ivBack, ivHelp,
          llDeposit, llPercentage, rlBalance, rlHeader, tv100, tv1000, tv2000, tv3, tv500, tvAdd,
          tvAvailableWalletBalance, tvHeader, tvMinDeposit);
    }
    // getResourceName yields the full package:type/entry form of the failing id, which concat
    // appends to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
