/*
 * Holds typed references to the views of the home coins row layout, built either by inflating that
 * layout or by binding a root that is already inflated. Both inflate overloads end in bind, which
 * looks up each required child by id, stops at the first one that is absent and throws with its
 * resource name. A binding object therefore exists only when every field could be filled. The root
 * LinearLayout is stored twice, as rootView and as llMain.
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

public final class InflateHomeCoinsBinding implements ViewBinding {
  /**
   * Same object as llMain; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGraph;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivUpLow;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPercentage;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinPrice;

  @NonNull
  public final TextView tvPercentage;

  private InflateHomeCoinsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGraph,
      @NonNull ImageView ivIcon, @NonNull ImageView ivUpLow, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llPercentage, @NonNull TextView tvCoinName,
      @NonNull TextView tvCoinPrice, @NonNull TextView tvPercentage) {
    this.rootView = rootView;
    this.ivGraph = ivGraph;
    this.ivIcon = ivIcon;
    this.ivUpLow = ivUpLow;
    this.llMain = llMain;
    this.llPercentage = llPercentage;
    this.tvCoinName = tvCoinName;
    this.tvCoinPrice = tvCoinPrice;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateHomeCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateHomeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; parent only supplies layout params here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.inflate_home_coins, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateHomeCoinsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in field order: if ivGraph and ivIcon are found but ivUpLow is not, id still
      // holds R.id.ivUpLow at the break, so the exception names that id and the later lookups
      // never run.
      id = R.id.ivGraph;
      ImageView ivGraph = ViewBindings.findChildViewById(rootView, id);
      if (ivGraph == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivUpLow;
      ImageView ivUpLow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpLow == null) {
        break missingId;
      }

      // llMain is the root itself rather than a child lookup, so it never fails a null check; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llPercentage;
      LinearLayout llPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llPercentage == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvCoinPrice;
      TextView tvCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPrice == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      return new InflateHomeCoinsBinding((LinearLayout) rootView, ivGraph, ivIcon, ivUpLow, llMain,
          llPercentage, tvCoinName, tvCoinPrice, tvPercentage);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
