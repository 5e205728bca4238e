/*
 * Binds the activity_forgot_pin layout, whose fields match the forgot-password binding except that
 * the last TextView is tvSubmit instead of tvContinue. inflate produces the tree and hands it to
 * bind, which finds etEmail, ivBack, ivHelp and tvSubmit in that order and fails on the first
 * absent id.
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

public final class ActivityForgotPinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TextView tvSubmit;

  private ActivityForgotPinBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etEmail, @NonNull ImageView ivBack, @NonNull ImageView ivHelp,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no LayoutParams are derived from the root element's layout_ attributes, and
   * the result is left detached.
   */
  @NonNull
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the inflated root; addView then attaches
    // it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_forgot_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPinBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      // Last lookup; if only tvSubmit is absent, id holds R.id.tvSubmit when the break fires.
      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityForgotPinBinding((RelativeLayout) rootView, etEmail, ivBack, ivHelp,
          tvSubmit);
    }
    // The exception message carries the full resource name of the first absent id, and no partial
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
