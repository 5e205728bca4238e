/*
 * Binds R.layout.activity_neft to eight typed fields: a button, a Material text input, an image
 * view and five text views. inflate builds the tree and passes its root to bind. bind fetches each
 * child by id in a fixed order and creates the instance only when all eight are present. Otherwise
 * it throws a NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvizo.android.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityNeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the view under this id must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputEditText etReferenceNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvIfscCode;

  /**
   * Private, so bind is the only path that creates an instance, which keeps every field non-null.
   */
  private ActivityNeftBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull TextInputEditText etReferenceNumber, @NonNull ImageView ivBack,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountNo, @NonNull TextView tvBankName,
      @NonNull TextView tvHeader, @NonNull TextView tvIfscCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etReferenceNumber = etReferenceNumber;
    this.ivBack = ivBack;
    this.tvAccountName = tvAccountName;
    this.tvAccountNo = tvAccountNo;
    this.tvBankName = tvBankName;
    this.tvHeader = tvHeader;
    this.tvIfscCode = tvIfscCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off and adds the root itself, so bind always gets the layout root. A
   * true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static ActivityNeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_neft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNeftBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error after a break reports the exact view not
    // found. With btnSubmit present and etReferenceNumber absent, the message names
    // etReferenceNumber.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etReferenceNumber;
      TextInputEditText etReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etReferenceNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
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

      // The cast requires the root of the layout to be a LinearLayout.
      return new ActivityNeftBinding((LinearLayout) rootView, btnSubmit, etReferenceNumber, ivBack,
          tvAccountName, tvAccountNo, tvBankName, tvHeader, tvIfscCode);
    }
    // Maps the int id saved before the break to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
