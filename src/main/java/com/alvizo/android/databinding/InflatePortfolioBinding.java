/*
 * Binds the portfolio row layout to typed fields for its icon, graph, up/low indicator, percentage
 * group and five text views. inflate produces the view tree and hands its root to bind. bind looks
 * up nine children in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. llMain is the root LinearLayout itself and holds the same object as rootView. A
 * returned binding therefore never has a null field.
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

public final class InflatePortfolioBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance is also exposed as llMain.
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
  public final TextView tvCoinInvested;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvTotalCoin;

  private InflatePortfolioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGraph,
      @NonNull ImageView ivIcon, @NonNull ImageView ivUpLow, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llPercentage, @NonNull TextView tvCoinInvested,
      @NonNull TextView tvCoinName, @NonNull TextView tvCurrentValue, @NonNull TextView tvPercentage,
      @NonNull TextView tvTotalCoin) {
    this.rootView = rootView;
    this.ivGraph = ivGraph;
    this.ivIcon = ivIcon;
    this.ivUpLow = ivUpLow;
    this.llMain = llMain;
    this.llPercentage = llPercentage;
    this.tvCoinInvested = tvCoinInvested;
    this.tvCoinName = tvCoinName;
    this.tvCurrentValue = tvCurrentValue;
    this.tvPercentage = tvPercentage;
    this.tvTotalCoin = tvTotalCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflatePortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, so no layout params come from a parent and the
    // root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatePortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root instead of the parent;
    // parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.inflate_portfolio, parent, false);
    if (attachToParent) {
      // Manual attach runs only when asked; attachToParent true with a null parent would fail on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflatePortfolioBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Each step assigns id before its lookup. For example, if the first five children are found
      // but tvCoinName is missing, id equals R.id.tvCoinName at the break and the remaining three
      // lookups are skipped.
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

      // No lookup for llMain: the root is reused, so this step cannot break out, but a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llPercentage;
      LinearLayout llPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llPercentage == null) {
        break missingId;
      }

      // Children are looked up in field order, which sets which id the exception reports when
      // several are missing.
      id = R.id.tvCoinInvested;
      TextView tvCoinInvested = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinInvested == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvCurrentValue;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvTotalCoin;
      TextView tvTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoin == null) {
        break missingId;
      }

      return new InflatePortfolioBinding((LinearLayout) rootView, ivGraph, ivIcon, ivUpLow, llMain,
          llPercentage, tvCoinInvested, tvCoinName, tvCurrentValue, tvPercentage, tvTotalCoin);
    }
    // Only reached after a break; the last assigned id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
