/*
 * Binds the transfer coin row layout, rooted at a RelativeLayout, to typed fields for an icon, a
 * deposit/withdrawal group, five text views and an untyped view. inflate builds the tree and
 * passes its root to bind. bind looks up eight children in a fixed order and throws a
 * NullPointerException naming the first one missing. rlMain is not looked up: it is the root
 * itself, so it shares the object held in rootView.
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

public final class InflateTransferCoinBinding implements ViewBinding {
  /**
   * Same instance as rlMain; handed out through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDepositWithdrawal;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvAvailableCoin;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinSymbol;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Typed as plain View, so any view with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private InflateTransferCoinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llDepositWithdrawal, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvAvailableCoin, @NonNull TextView tvCoinName,
      @NonNull TextView tvCoinSymbol, @NonNull TextView tvDeposit, @NonNull TextView tvWithdraw,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llDepositWithdrawal = llDepositWithdrawal;
    this.rlMain = rlMain;
    this.tvAvailableCoin = tvAvailableCoin;
    this.tvCoinName = tvCoinName;
    this.tvCoinSymbol = tvCoinSymbol;
    this.tvDeposit = tvDeposit;
    this.tvWithdraw = tvWithdraw;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateTransferCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateTransferCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; parent only contributes layout
    // params, and attaching is done below.
    View root = inflater.inflate(R.layout.inflate_transfer_coin, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateTransferCoinBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Each lookup first sets id; if ivIcon is found but llDepositWithdrawal is not, id is
      // R.id.llDepositWithdrawal at the break, and the message names it.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llDepositWithdrawal;
      LinearLayout llDepositWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (llDepositWithdrawal == null) {
        break missingId;
      }

      // Reuses the root instead of a lookup, so this step never breaks out; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvAvailableCoin;
      TextView tvAvailableCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvCoinSymbol;
      TextView tvCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSymbol == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The last lookup needs no cast to a subclass, because the field accepts any View.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new InflateTransferCoinBinding((RelativeLayout) rootView, ivIcon, llDepositWithdrawal,
          rlMain, tvAvailableCoin, tvCoinName, tvCoinSymbol, tvDeposit, tvWithdraw, view);
    }
    // Reached only via a break; the stored id is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
