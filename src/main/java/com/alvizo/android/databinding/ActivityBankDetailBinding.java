/*
 * Turns the activity_bank_detail layout into one object holding typed references to its nine
 * required children. inflate builds the view tree and passes its root to bind. bind looks each
 * child up by id and calls the private constructor only when all are found; otherwise it throws.
 * Callers then read the public fields instead of calling findViewById.
 */
package com.alvizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvizo.android.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityBankDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this holds the child that bind found under the R.id of the same
   * name. It is never null, since a binding is only built after all lookups succeed.
   */
  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etBank;

  @NonNull
  public final TextInputEditText etFullName;

  @NonNull
  public final TextInputEditText etIfscCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvSaving;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ActivityBankDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etAccountNumber, @NonNull TextInputEditText etBank,
      @NonNull TextInputEditText etFullName, @NonNull TextInputEditText etIfscCode,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlHeader, @NonNull TextView tvContinue,
      @NonNull TextView tvCurrent, @NonNull TextView tvSaving) {
    this.rootView = rootView;
    this.etAccountNumber = etAccountNumber;
    this.etBank = etBank;
    this.etFullName = etFullName;
    this.etIfscCode = etIfscCode;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.tvContinue = tvContinue;
    this.tvCurrent = tvCurrent;
    this.tvSaving = tvSaving;
  }

  /**
   * Narrows ViewBinding's View return type, so callers get the RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no LayoutParams from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root rather than parent. parent
    // only supplies LayoutParams, and attaching happens below, which leaves bind the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_bank_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the failing view.
      // For example, if etAccountNumber is found but etBank is not, the block exits with id =
      // R.id.etBank.
      id = R.id.etAccountNumber;
      TextInputEditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etBank;
      TextInputEditText etBank = ViewBindings.findChildViewById(rootView, id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.etFullName;
      TextInputEditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etIfscCode;
      TextInputEditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvSaving;
      TextView tvSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvSaving == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when every child was
      // found.
      return new ActivityBankDetailBinding((RelativeLayout) rootView, etAccountNumber, etBank,
          etFullName, etIfscCode, ivBack, rlHeader, tvContinue, tvCurrent, tvSaving);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
