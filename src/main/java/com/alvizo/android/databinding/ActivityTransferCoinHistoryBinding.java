/*
 * Holds the twelve child views of the activity_transfer_coin_history layout under its LinearLayout
 * root: three LinearLayouts, four TextViews, three untyped Views, a RecyclerView and an ImageView.
 * Callers either inflate the layout, which routes straight into bind, or call bind on an existing
 * tree. bind resolves the ids in field order and returns a binding only when every one was found;
 * otherwise it throws a NullPointerException with the first missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvizo.android.R;

public final class ActivityTransferCoinHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * viewAll, viewDeposit and viewWithdraw are declared as View, so any widget class with their ids
   * passes bind. The typed fields instead throw ClassCastException on a class mismatch.
   */
  @NonNull
  public final View viewAll;

  @NonNull
  public final View viewDeposit;

  @NonNull
  public final View viewWithdraw;

  /**
   * Called only from bind, with every view already checked. Adjacent parameters share types, so
   * reordering them here without changing the call would silently wire views to the wrong fields.
   */
  private ActivityTransferCoinHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAll, @NonNull LinearLayout llDeposit,
      @NonNull LinearLayout llWithdraw, @NonNull RecyclerView rvList, @NonNull TextView tvAll,
      @NonNull TextView tvDeposit, @NonNull TextView tvNoDataFound, @NonNull TextView tvWithdraw,
      @NonNull View viewAll, @NonNull View viewDeposit, @NonNull View viewWithdraw) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAll = llAll;
    this.llDeposit = llDeposit;
    this.llWithdraw = llWithdraw;
    this.rvList = rvList;
    this.tvAll = tvAll;
    this.tvDeposit = tvDeposit;
    this.tvNoDataFound = tvNoDataFound;
    this.tvWithdraw = tvWithdraw;
    this.viewAll = viewAll;
    this.viewDeposit = viewDeposit;
    this.viewWithdraw = viewWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferCoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferCoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the layout root; a given parent is
    // still used for its layout params.
    View root = inflater.inflate(R.layout.activity_transfer_coin_history, parent, false);
    // When true, parent must not be null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferCoinHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block means a lookup returned null. Since id is written before each
    // lookup, it then names that view, e.g. llDeposit when ivBack and llAll were found but
    // llDeposit was not.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById only searches beneath rootView, so the root itself cannot satisfy any of
      // these ids.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llDeposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.llWithdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.viewAll;
      View viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.viewDeposit;
      View viewDeposit = ViewBindings.findChildViewById(rootView, id);
      if (viewDeposit == null) {
        break missingId;
      }

      id = R.id.viewWithdraw;
      View viewWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdraw == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityTransferCoinHistoryBinding((LinearLayout) rootView, ivBack, llAll,
          llDeposit, llWithdraw, rvList, tvAll, tvDeposit, tvNoDataFound, tvWithdraw, viewAll,
          viewDeposit, viewWithdraw);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
