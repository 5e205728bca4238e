/*
 * Binds the rewards layout, whose root is a RelativeLayout, to typed fields for two images, an
 * inner rlMain and four text views. inflate produces the tree and passes its root to bind. bind
 * looks up all seven children under the root, in field order. It throws a NullPointerException
 * naming the first id it cannot find, so a returned binding has every field set.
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

public final class InflateRewardsBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike rlMain it is not looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWorth;

  private InflateRewardsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView ivImage, @NonNull RelativeLayout rlMain, @NonNull TextView tv1,
      @NonNull TextView tvAmount, @NonNull TextView tvType, @NonNull TextView tvWorth) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivImage = ivImage;
    this.rlMain = rlMain;
    this.tv1 = tv1;
    this.tvAmount = tvAmount;
    this.tvType = tvType;
    this.tvWorth = tvWorth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach off: the root is returned detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.inflate_rewards, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateRewardsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // If iv1 and ivImage are found but rlMain is not, id is R.id.rlMain at the break, so the
      // message names rlMain and the four text view lookups never run.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // rlMain is searched for below the root rather than taken from it, so it is a separate view
      // and can fail the null check like any other child.
      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWorth;
      TextView tvWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvWorth == null) {
        break missingId;
      }

      return new InflateRewardsBinding((RelativeLayout) rootView, iv1, ivImage, rlMain, tv1,
          tvAmount, tvType, tvWorth);
    }
    // Reached only through a break; the id it names is the one assigned just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
