/*
 * Holds typed references to the views of one layout, each found once by id. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up six required children in
 * alphabetical order of their field names and builds the binding only when all six are present;
 * otherwise it throws, naming the first one missing. getRoot returns the tree's top
 * RelativeLayout.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for the {@code activity_aadhaar} layout.
 */
public final class ActivityAadhaarBinding implements ViewBinding {
  /**
   * Top of the inflated tree, cast from the view passed to bind; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etAadhaar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivBackImage;

  @NonNull
  public final RoundedImageView ivFrontImage;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvContinue;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ActivityAadhaarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etAadhaar, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivBackImage, @NonNull RoundedImageView ivFrontImage,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.etAadhaar = etAadhaar;
    this.ivBack = ivBack;
    this.ivBackImage = ivBackImage;
    this.ivFrontImage = ivFrontImage;
    this.rlHeader = rlHeader;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAadhaarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAadhaarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (third argument false), and addView does it here instead; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_aadhaar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAadhaarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing id: if
    // ivBackImage is absent, etAadhaar and ivBack pass and the message names ivBackImage's
    // resource.
    missingId: {
      id = R.id.etAadhaar;
      TextInputEditText etAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (etAadhaar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackImage;
      RoundedImageView ivBackImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImage == null) {
        break missingId;
      }

      id = R.id.ivFrontImage;
      RoundedImageView ivFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontImage == null) {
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

      // The cast needs the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityAadhaarBinding((RelativeLayout) rootView, etAadhaar, ivBack, ivBackImage,
          ivFrontImage, rlHeader, tvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
