/*
 * Binds the transaction row layout, which has a LinearLayout root, to typed fields for a buy/sell
 * icon, a RelativeLayout container and five text views. inflate builds the tree and passes its
 * root to bind. bind looks up all seven children in a fixed order and throws a
 * NullPointerException naming the first missing id. Every field is therefore non-null once a
 * binding is returned. None of the fields is taken from the root itself.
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

public final class InflateTransactionBinding implements ViewBinding {
  /**
   * Returned by getRoot; no field is an alias of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBuySell;

  @NonNull
  public final RelativeLayout rlBuySell;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuySell;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRate;

  private InflateTransactionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBuySell,
      @NonNull RelativeLayout rlBuySell, @NonNull TextView tvAmount, @NonNull TextView tvBuySell,
      @NonNull TextView tvDate, @NonNull TextView tvQuantity, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.ivBuySell = ivBuySell;
    this.rlBuySell = rlBuySell;
    this.tvAmount = tvAmount;
    this.tvBuySell = tvBuySell;
    this.tvDate = tvDate;
    this.tvQuantity = tvQuantity;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which makes it return the inflated root rather than the
    // parent; attaching is handled just below.
    View root = inflater.inflate(R.layout.inflate_transaction, parent, false);
    if (attachToParent) {
      // Only on attachToParent true; a null parent at that point would fail here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateTransactionBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Order is ivBuySell, rlBuySell, tvAmount, tvBuySell, tvDate, tvQuantity, tvRate; if
      // tvAmount and tvRate are both absent, the break happens at tvAmount, so only that id is
      // reported.
      id = R.id.ivBuySell;
      ImageView ivBuySell = ViewBindings.findChildViewById(rootView, id);
      if (ivBuySell == null) {
        break missingId;
      }

      id = R.id.rlBuySell;
      // Found by id below the root, so this RelativeLayout is a child view, not the root.
      RelativeLayout rlBuySell = ViewBindings.findChildViewById(rootView, id);
      if (rlBuySell == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBuySell;
      TextView tvBuySell = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySell == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new InflateTransactionBinding((LinearLayout) rootView, ivBuySell, rlBuySell, tvAmount,
          tvBuySell, tvDate, tvQuantity, tvRate);
    }
    // Runs only after a break and names the id that was being searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
