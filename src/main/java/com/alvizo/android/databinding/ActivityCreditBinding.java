/*
 * Binds the credit layout to typed fields: an amount input, percentage labels, repayment texts and
 * header icons. inflate loads the layout resource and passes its root to bind. bind looks up
 * twenty required children by ID in a fixed sequence and passes them, with the root, to a private
 * constructor that stores them in final fields. The result is either a fully populated, immutable
 * binding or a NullPointerException naming the first view that was not found.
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

public final class ActivityCreditBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to RelativeLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as Material's TextInputEditText, so the etAmount view in the layout must be that class
   * or a subclass.
   */
  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llPercentage;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv100Per;

  @NonNull
  public final TextView tv25Per;

  @NonNull
  public final TextView tv50Per;

  @NonNull
  public final TextView tv75Per;

  @NonNull
  public final TextView tvAvailableCreditLimit;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvRepay;

  @NonNull
  public final TextView tvRepayAmount;

  @NonNull
  public final TextView tvRepayDays;

  @NonNull
  public final TextView tvRepayDaysExceed;

  @NonNull
  public final TextView tvTnc;

  @NonNull
  public final TextView tvTotalWorth;

  /**
   * Private so that only bind creates instances, after every lookup has returned non-null. The
   * argument order must match the call in bind, because most parameters share the type TextView
   * and a swap would still compile.
   */
  private ActivityCreditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etAmount, @NonNull ImageView iv1, @NonNull ImageView ivBack,
      @NonNull ImageView ivHelp, @NonNull ImageView ivInfo, @NonNull LinearLayout llPercentage,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tv1, @NonNull TextView tv100Per,
      @NonNull TextView tv25Per, @NonNull TextView tv50Per, @NonNull TextView tv75Per,
      @NonNull TextView tvAvailableCreditLimit, @NonNull TextView tvProceed,
      @NonNull TextView tvRepay, @NonNull TextView tvRepayAmount, @NonNull TextView tvRepayDays,
      @NonNull TextView tvRepayDaysExceed, @NonNull TextView tvTnc, @NonNull TextView tvTotalWorth) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivInfo = ivInfo;
    this.llPercentage = llPercentage;
    this.rlHeader = rlHeader;
    this.tv1 = tv1;
    this.tv100Per = tv100Per;
    this.tv25Per = tv25Per;
    this.tv50Per = tv50Per;
    this.tv75Per = tv75Per;
    this.tvAvailableCreditLimit = tvAvailableCreditLimit;
    this.tvProceed = tvProceed;
    this.tvRepay = tvRepay;
    this.tvRepayAmount = tvRepayAmount;
    this.tvRepayDays = tvRepayDays;
    this.tvRepayDaysExceed = tvRepayDaysExceed;
    this.tvTnc = tvTnc;
    this.tvTotalWorth = tvTotalWorth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true it would return parent, and bind would
    // then search and cast that container instead of the credit layout. parent still supplies
    // layout params, and must be non-null whenever attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor call, and id is left holding the ID
    // whose lookup returned null.
    missingId: {
      id = R.id.etAmount;
      // findChildViewById is generic, so the assignment casts to the declared type. A view with
      // this ID but a different class fails here with ClassCastException rather than reaching the
      // missing-view path.
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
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

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.llPercentage;
      LinearLayout llPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llPercentage == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The lookups run in field order, and only the earliest missing view is reported. For
      // example, if tv100Per and tvTnc are both absent, the loop stops at tv100Per and the error
      // names it, with tvTnc never checked.
      id = R.id.tv100Per;
      TextView tv100Per = ViewBindings.findChildViewById(rootView, id);
      if (tv100Per == null) {
        break missingId;
      }

      id = R.id.tv25Per;
      TextView tv25Per = ViewBindings.findChildViewById(rootView, id);
      if (tv25Per == null) {
        break missingId;
      }

      id = R.id.tv50Per;
      TextView tv50Per = ViewBindings.findChildViewById(rootView, id);
      if (tv50Per == null) {
        break missingId;
      }

      id = R.id.tv75Per;
      TextView tv75Per = ViewBindings.findChildViewById(rootView, id);
      if (tv75Per == null) {
        break missingId;
      }

      id = R.id.tvAvailableCreditLimit;
      TextView tvAvailableCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCreditLimit == null) {
        break missingId;
      }

      id = R.id.tvProceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tvRepay;
      TextView tvRepay = ViewBindings.findChildViewById(rootView, id);
      if (tvRepay == null) {
        break missingId;
      }

      id = R.id.tvRepayAmount;
      TextView tvRepayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepayAmount == null) {
        break missingId;
      }

      id = R.id.tvRepayDays;
      TextView tvRepayDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRepayDays == null) {
        break missingId;
      }

      id = R.id.tvRepayDaysExceed;
      TextView tvRepayDaysExceed = ViewBindings.findChildViewById(rootView, id);
      if (tvRepayDaysExceed == null) {
        break missingId;
      }

      id = R.id.tvTnc;
      TextView tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.tvTotalWorth;
      TextView tvTotalWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWorth == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast on rootView throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivityCreditBinding((RelativeLayout) rootView, etAmount, iv1, ivBack, ivHelp,
          ivInfo, llPercentage, rlHeader, tv1, tv100Per, tv25Per, tv50Per, tv75Per,
          tvAvailableCreditLimit, tvProceed, tvRepay, tvRepayAmount, tvRepayDays, tvRepayDaysExceed,
          tvTnc, tvTotalWorth);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so every caller gets either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
