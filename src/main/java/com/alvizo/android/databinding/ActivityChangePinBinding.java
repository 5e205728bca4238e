/*
 * Binds the change-PIN layout, R.layout.activity_change_pin, to typed fields. inflate builds the
 * view tree and hands its root to bind. bind looks up six child views by id and stores them in
 * final fields for the screen to use. It stops at the first id it cannot find and throws with that
 * id's resource name, so a returned instance always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvizo.android.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityChangePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etConfirmPin;

  @NonNull
  public final TextInputEditText etCurrentPin;

  @NonNull
  public final TextInputEditText etNewPin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubmit;

  private ActivityChangePinBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etConfirmPin, @NonNull TextInputEditText etCurrentPin,
      @NonNull TextInputEditText etNewPin, @NonNull ImageView ivBack, @NonNull TextView tvHeader,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etConfirmPin = etConfirmPin;
    this.etCurrentPin = etCurrentPin;
    this.etNewPin = etNewPin;
    this.ivBack = ivBack;
    this.tvHeader = tvHeader;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand, so the value returned is always the
   * layout root itself. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePinBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the lookup, so when a lookup returns null and breaks out, id
    // still names the view that was missing.
    missingId: {
      id = R.id.etConfirmPin;
      TextInputEditText etConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPin == null) {
        break missingId;
      }

      id = R.id.etCurrentPin;
      TextInputEditText etCurrentPin = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPin == null) {
        break missingId;
      }

      id = R.id.etNewPin;
      TextInputEditText etNewPin = ViewBindings.findChildViewById(rootView, id);
      if (etNewPin == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout.
      return new ActivityChangePinBinding((LinearLayout) rootView, etConfirmPin, etCurrentPin,
          etNewPin, ivBack, tvHeader, tvSubmit);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
