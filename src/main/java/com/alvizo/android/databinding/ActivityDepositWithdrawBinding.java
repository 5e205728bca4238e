/*
 * Binds the views of the activity_deposit_withdraw layout to typed fields, so callers reach them
 * without their own findViewById calls. Callers get an instance from one of the inflate methods,
 * which inflate the layout and pass its root to bind, or they call bind directly on a view tree
 * that was already inflated. bind looks up every id in a fixed order, stops at the first id that
 * is absent and throws. Only when all fifty lookups succeed does it build the binding through the
 * private constructor. After that the fields never change, so each instance stays tied to one view
 * tree.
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
 * Implements ViewBinding so generic code can fetch the top view through getRoot; each instance is
 * an immutable holder with one public final field per looked-up id.
 */
public final class ActivityDepositWithdrawBinding implements ViewBinding {
  /**
   * Top view of the inflated layout: the view handed to bind, cast to RelativeLayout, and the one
   * getRoot returns; it is private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only text-entry field in this binding; like every public field below, it is set once by
   * the constructor and is never null, because bind refuses to build an instance otherwise.
   */
  @NonNull
  public final TextInputEditText etWithdrawAmount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivQr;

  /**
   * Each field from here down has the same name as the R.id that bind uses to find it, and the
   * fields are declared in the order bind looks them up.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final LinearLayout llDepositTab;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llUpi;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final LinearLayout llWithdrawTab;

  @NonNull
  public final RelativeLayout rlBank;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlInstantUpi;

  @NonNull
  public final RelativeLayout rlInstantUpi1;

  @NonNull
  public final RelativeLayout rlUpi;

  @NonNull
  public final RelativeLayout rlUpi1;

  /**
   * In bind these lookups are assigned to TextView locals, so a view of an unrelated class under
   * one of these ids makes bind fail with a ClassCastException instead of the missing-view error;
   * subclasses of TextView are accepted.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv100Per;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv25Per;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv50Per;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv75Per;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAvailableWithdrawalBalance;

  @NonNull
  public final TextView tvBankHold;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCheckLimit;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvIfscCode;

  @NonNull
  public final TextView tvInstant1;

  @NonNull
  public final TextView tvInstant2;

  @NonNull
  public final TextView tvInstant4;

  @NonNull
  public final TextView tvInstantUpiHold;

  @NonNull
  public final TextView tvOldUpiHold;

  @NonNull
  public final TextView tvUpi;

  @NonNull
  public final TextView tvUpiHold;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Typed as plain View, so any widget class under this id is accepted, and no cast can fail for
   * this field or for viewWithdraw.
   */
  @NonNull
  public final View viewDeposit;

  @NonNull
  public final View viewWithdraw;

  /**
   * Private, so bind is the only way to get an instance; the constructor does no checks of its own
   * and relies on bind having already proved every argument non-null.
   */
  private ActivityDepositWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etWithdrawAmount, @NonNull ImageView ivBack,
      @NonNull ImageView ivCopy, @NonNull ImageView ivQr, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llDeposit, @NonNull LinearLayout llDepositTab,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llUpi, @NonNull LinearLayout llWithdraw,
      @NonNull LinearLayout llWithdrawTab, @NonNull RelativeLayout rlBank,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlInstantUpi,
      @NonNull RelativeLayout rlInstantUpi1, @NonNull RelativeLayout rlUpi,
      @NonNull RelativeLayout rlUpi1, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv100Per, @NonNull TextView tv2, @NonNull TextView tv25Per,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv50Per, @NonNull TextView tv6, @NonNull TextView tv75Per,
      @NonNull TextView tv9, @NonNull TextView tvAccountName, @NonNull TextView tvAccountNo,
      @NonNull TextView tvAccountType, @NonNull TextView tvAdd,
      @NonNull TextView tvAvailableWithdrawalBalance, @NonNull TextView tvBankHold,
      @NonNull TextView tvBankName, @NonNull TextView tvCheckLimit, @NonNull TextView tvDeposit,
      @NonNull TextView tvHeader, @NonNull TextView tvIfscCode, @NonNull TextView tvInstant1,
      @NonNull TextView tvInstant2, @NonNull TextView tvInstant4,
      @NonNull TextView tvInstantUpiHold, @NonNull TextView tvOldUpiHold, @NonNull TextView tvUpi,
      @NonNull TextView tvUpiHold, @NonNull TextView tvWithdraw, @NonNull View viewDeposit,
      @NonNull View viewWithdraw) {
    // Plain assignments whose order has no effect, since nothing reads the fields until
    // construction ends.
    this.rootView = rootView;
    this.etWithdrawAmount = etWithdrawAmount;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivQr = ivQr;
    this.ll1 = ll1;
    this.llDeposit = llDeposit;
    this.llDepositTab = llDepositTab;
    this.llTab = llTab;
    this.llUpi = llUpi;
    this.llWithdraw = llWithdraw;
    this.llWithdrawTab = llWithdrawTab;
    this.rlBank = rlBank;
    this.rlHeader = rlHeader;
    this.rlInstantUpi = rlInstantUpi;
    this.rlInstantUpi1 = rlInstantUpi1;
    this.rlUpi = rlUpi;
    this.rlUpi1 = rlUpi1;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv100Per = tv100Per;
    this.tv2 = tv2;
    this.tv25Per = tv25Per;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv50Per = tv50Per;
    this.tv6 = tv6;
    this.tv75Per = tv75Per;
    this.tv9 = tv9;
    this.tvAccountName = tvAccountName;
    this.tvAccountNo = tvAccountNo;
    this.tvAccountType = tvAccountType;
    this.tvAdd = tvAdd;
    this.tvAvailableWithdrawalBalance = tvAvailableWithdrawalBalance;
    this.tvBankHold = tvBankHold;
    this.tvBankName = tvBankName;
    this.tvCheckLimit = tvCheckLimit;
    this.tvDeposit = tvDeposit;
    this.tvHeader = tvHeader;
    this.tvIfscCode = tvIfscCode;
    this.tvInstant1 = tvInstant1;
    this.tvInstant2 = tvInstant2;
    this.tvInstant4 = tvInstant4;
    this.tvInstantUpiHold = tvInstantUpiHold;
    this.tvOldUpiHold = tvOldUpiHold;
    this.tvUpi = tvUpi;
    this.tvUpiHold = tvUpiHold;
    this.tvWithdraw = tvWithdraw;
    this.viewDeposit = viewDeposit;
    this.viewWithdraw = viewWithdraw;
  }

  /**
   * Returns the same view that was passed to bind, with the return type narrowed to RelativeLayout
   * so callers can use layout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; because LayoutInflater gets no parent, the top
   * element's layout_ attributes are not turned into LayoutParams, and the returned root is
   * detached.
   */
  @NonNull
  public static ActivityDepositWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it.
   */
  @NonNull
  public static ActivityDepositWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build LayoutParams
    // for the root from parent's type without adding it yet, and keeps the returned value the
    // inflated view itself rather than parent.
    View root = inflater.inflate(R.layout.activity_deposit_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws while attachToParent is true, the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast at the end throws ClassCastException, and it
   * must contain all fifty ids; the lookups run in the constructor's argument order.
   */
  @NonNull
  public static ActivityDepositWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error code
    // below, with id still holding the id that failed; a full pass returns from inside the block,
    // so the code after it runs only on failure.
    missingId: {
      // id is assigned before each lookup, not after, which is what makes it name the failing view
      // at the break. Example: if etWithdrawAmount and ivBack exist but ivCopy does not, id is
      // R.id.ivCopy at the break, the remaining lookups never run, and the exception names ivCopy.
      id = R.id.etWithdrawAmount;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches; its generic result is cast to the declared local type
      // on assignment.
      TextInputEditText etWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.llDeposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.llDepositTab;
      LinearLayout llDepositTab = ViewBindings.findChildViewById(rootView, id);
      if (llDepositTab == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.llUpi;
      LinearLayout llUpi = ViewBindings.findChildViewById(rootView, id);
      if (llUpi == null) {
        break missingId;
      }

      id = R.id.llWithdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.llWithdrawTab;
      LinearLayout llWithdrawTab = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawTab == null) {
        break missingId;
      }

      id = R.id.rlBank;
      RelativeLayout rlBank = ViewBindings.findChildViewById(rootView, id);
      if (rlBank == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlInstantUpi;
      RelativeLayout rlInstantUpi = ViewBindings.findChildViewById(rootView, id);
      if (rlInstantUpi == null) {
        break missingId;
      }

      id = R.id.rlInstantUpi1;
      RelativeLayout rlInstantUpi1 = ViewBindings.findChildViewById(rootView, id);
      if (rlInstantUpi1 == null) {
        break missingId;
      }

      id = R.id.rlUpi;
      RelativeLayout rlUpi = ViewBindings.findChildViewById(rootView, id);
      if (rlUpi == null) {
        break missingId;
      }

      id = R.id.rlUpi1;
      RelativeLayout rlUpi1 = ViewBindings.findChildViewById(rootView, id);
      if (rlUpi1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv100Per;
      TextView tv100Per = ViewBindings.findChildViewById(rootView, id);
      if (tv100Per == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv25Per;
      TextView tv25Per = ViewBindings.findChildViewById(rootView, id);
      if (tv25Per == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv50Per;
      TextView tv50Per = ViewBindings.findChildViewById(rootView, id);
      if (tv50Per == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv75Per;
      TextView tv75Per = ViewBindings.findChildViewById(rootView, id);
      if (tv75Per == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAvailableWithdrawalBalance;
      TextView tvAvailableWithdrawalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableWithdrawalBalance == null) {
        break missingId;
      }

      id = R.id.tvBankHold;
      TextView tvBankHold = ViewBindings.findChildViewById(rootView, id);
      if (tvBankHold == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvCheckLimit;
      TextView tvCheckLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckLimit == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvIfscCode;
      TextView tvIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIfscCode == null) {
        break missingId;
      }

      id = R.id.tvInstant1;
      TextView tvInstant1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstant1 == null) {
        break missingId;
      }

      id = R.id.tvInstant2;
      TextView tvInstant2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstant2 == null) {
        break missingId;
      }

      id = R.id.tvInstant4;
      TextView tvInstant4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstant4 == null) {
        break missingId;
      }

      id = R.id.tvInstantUpiHold;
      TextView tvInstantUpiHold = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantUpiHold == null) {
        break missingId;
      }

      id = R.id.tvOldUpiHold;
      TextView tvOldUpiHold = ViewBindings.findChildViewById(rootView, id);
      if (tvOldUpiHold == null) {
        break missingId;
      }

      id = R.id.tvUpi;
      TextView tvUpi = ViewBindings.findChildViewById(rootView, id);
      if (tvUpi == null) {
        break missingId;
      }

      id = R.id.tvUpiHold;
      TextView tvUpiHold = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiHold == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.viewDeposit;
      View viewDeposit = ViewBindings.findChildViewById(rootView, id);
      if (viewDeposit == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every one of the preceding checks passed.
      id = R.id.viewWithdraw;
      View viewWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdraw == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all lookups succeed, so a root of another type
      // that also lacks a child reports the missing id first rather than a ClassCastException.
      return new ActivityDepositWithdrawBinding((RelativeLayout) rootView, etWithdrawAmount, ivBack,
          ivCopy, ivQr, ll1, llDeposit, llDepositTab, llTab, llUpi, llWithdraw, llWithdrawTab,
          rlBank, rlHeader, rlInstantUpi, rlInstantUpi1, rlUpi, rlUpi1, tv1, tv10, tv100Per, tv2,
          tv25Per, tv3, tv4, tv5, tv50Per, tv6, tv75Per, tv9, tvAccountName, tvAccountNo,
          tvAccountType, tvAdd, tvAvailableWithdrawalBalance, tvBankHold, tvBankName, tvCheckLimit,
          tvDeposit, tvHeader, tvIfscCode, tvInstant1, tvInstant2, tvInstant4, tvInstantUpiHold,
          tvOldUpiHold, tvUpi, tvUpiHold, tvWithdraw, viewDeposit, viewWithdraw);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException; bind never returns null and
    // never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
