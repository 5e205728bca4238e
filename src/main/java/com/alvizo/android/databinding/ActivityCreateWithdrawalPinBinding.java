/*
 * Binds the withdrawal-PIN layout to typed fields. Either inflate loads the layout resource and
 * passes its root to bind, or a caller hands bind a view that is already inflated. bind looks up
 * each required child by ID and builds an immutable holder whose public final fields are set once
 * in the constructor. Every field is non-null, or bind throws.
 */
package com.alvizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvizo.android.R;

public final class ActivityCreateWithdrawalPinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etPin1;

  @NonNull
  public final EditText etPin2;

  @NonNull
  public final EditText etPin3;

  @NonNull
  public final EditText etPin4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPin;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityCreateWithdrawalPinBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etPin1, @NonNull EditText etPin2,
      @NonNull EditText etPin3, @NonNull EditText etPin4, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPin, @NonNull RelativeLayout rlHeader, @NonNull TextView tv1,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPin1 = etPin1;
    this.etPin2 = etPin2;
    this.etPin3 = etPin3;
    this.etPin4 = etPin4;
    this.ivBack = ivBack;
    this.llPin = llPin;
    this.rlHeader = rlHeader;
    this.tv1 = tv1;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateWithdrawalPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateWithdrawalPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: with true, LayoutInflater would return parent instead of
    // the inflated layout, and bind would then search and cast the wrong view. parent must be
    // non-null when attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_create_withdrawal_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateWithdrawalPinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves this block with id still holding the ID that failed. For example, if etPin3
    // is absent, the lookups of btnSubmit, etPin1 and etPin2 succeed, id is R.id.etPin3, and the
    // error names that view.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPin1;
      EditText etPin1 = ViewBindings.findChildViewById(rootView, id);
      if (etPin1 == null) {
        break missingId;
      }

      id = R.id.etPin2;
      EditText etPin2 = ViewBindings.findChildViewById(rootView, id);
      if (etPin2 == null) {
        break missingId;
      }

      id = R.id.etPin3;
      EditText etPin3 = ViewBindings.findChildViewById(rootView, id);
      if (etPin3 == null) {
        break missingId;
      }

      id = R.id.etPin4;
      EditText etPin4 = ViewBindings.findChildViewById(rootView, id);
      if (etPin4 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llPin;
      LinearLayout llPin = ViewBindings.findChildViewById(rootView, id);
      if (llPin == null) {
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

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root throws
      // ClassCastException here.
      return new ActivityCreateWithdrawalPinBinding((RelativeLayout) rootView, btnSubmit, etPin1,
          etPin2, etPin3, etPin4, ivBack, llPin, rlHeader, tv1, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so a caller never sees a field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
