/*
 * Holds typed references to the sixteen child views of the activity_send_coin layout and to its
 * LinearLayout root, so callers reach each widget through a field instead of repeated id lookups.
 * Both inflate overloads build the view tree and hand its root to bind, which resolves every id
 * once and constructs the binding only when all are found. bind can also be called directly on a
 * tree that already exists. A failed lookup ends in a NullPointerException naming the first
 * missing id, so no partly filled binding is ever returned.
 */
package com.alvizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * one binding stays tied to one view tree.
 */
public final class ActivitySendCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn100Perc, btn25Perc, btn50Perc and btn75Perc are looked up in that order before btnSend, so
   * when several are absent the error names the earliest.
   */
  @NonNull
  public final AppCompatButton btn100Perc;

  @NonNull
  public final AppCompatButton btn25Perc;

  @NonNull
  public final AppCompatButton btn50Perc;

  @NonNull
  public final AppCompatButton btn75Perc;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final TextInputEditText etCoin;

  @NonNull
  public final TextInputEditText etReferenceName;

  /**
   * Declared as a plain EditText, unlike the two TextInputEditText fields, so bind accepts any
   * EditText subclass carrying this id.
   */
  @NonNull
  public final EditText etVirtualAddress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextInputLayout textVirtual;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvWithdrawalFee;

  @NonNull
  public final TextView tvYouReceive;

  /**
   * Only bind calls this, after every argument has passed its null check. Several parameters share
   * a type, so the argument order in bind must match this list exactly; a swap would compile but
   * wire the wrong view.
   */
  private ActivitySendCoinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btn100Perc, @NonNull AppCompatButton btn25Perc,
      @NonNull AppCompatButton btn50Perc, @NonNull AppCompatButton btn75Perc,
      @NonNull AppCompatButton btnSend, @NonNull TextInputEditText etCoin,
      @NonNull TextInputEditText etReferenceName, @NonNull EditText etVirtualAddress,
      @NonNull ImageView ivBack, @NonNull ImageView ivIcon, @NonNull ImageView ivInfo,
      @NonNull TextInputLayout textVirtual, @NonNull TextView tvAvailableBalance,
      @NonNull TextView tvHeader, @NonNull TextView tvWithdrawalFee,
      @NonNull TextView tvYouReceive) {
    this.rootView = rootView;
    this.btn100Perc = btn100Perc;
    this.btn25Perc = btn25Perc;
    this.btn50Perc = btn50Perc;
    this.btn75Perc = btn75Perc;
    this.btnSend = btnSend;
    this.etCoin = etCoin;
    this.etReferenceName = etReferenceName;
    this.etVirtualAddress = etVirtualAddress;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivInfo = ivInfo;
    this.textVirtual = textVirtual;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvHeader = tvHeader;
    this.tvWithdrawalFee = tvWithdrawalFee;
    this.tvYouReceive = tvYouReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivitySendCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. A non-null parent still supplies layout
    // params, and the call returns the layout's own root instead of the parent, which is what bind
    // needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_send_coin, parent, false);
    // A true flag requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendCoinBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id that failed.
    int id;
    // Labeled block: a missing view breaks out to the error path after it, and success returns
    // from inside, so the code past the block runs only on failure.
    missingId: {
      id = R.id.btn100Perc;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // The result is cast to the local's declared type, so a view with this id but another class
      // throws ClassCastException rather than breaking.
      AppCompatButton btn100Perc = ViewBindings.findChildViewById(rootView, id);
      if (btn100Perc == null) {
        break missingId;
      }

      id = R.id.btn25Perc;
      AppCompatButton btn25Perc = ViewBindings.findChildViewById(rootView, id);
      if (btn25Perc == null) {
        break missingId;
      }

      id = R.id.btn50Perc;
      AppCompatButton btn50Perc = ViewBindings.findChildViewById(rootView, id);
      if (btn50Perc == null) {
        break missingId;
      }

      id = R.id.btn75Perc;
      AppCompatButton btn75Perc = ViewBindings.findChildViewById(rootView, id);
      if (btn75Perc == null) {
        break missingId;
      }

      id = R.id.btnSend;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etCoin;
      TextInputEditText etCoin = ViewBindings.findChildViewById(rootView, id);
      if (etCoin == null) {
        break missingId;
      }

      id = R.id.etReferenceName;
      TextInputEditText etReferenceName = ViewBindings.findChildViewById(rootView, id);
      if (etReferenceName == null) {
        break missingId;
      }

      id = R.id.etVirtualAddress;
      EditText etVirtualAddress = ViewBindings.findChildViewById(rootView, id);
      if (etVirtualAddress == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.textVirtual;
      TextInputLayout textVirtual = ViewBindings.findChildViewById(rootView, id);
      if (textVirtual == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalFee;
      TextView tvWithdrawalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalFee == null) {
        break missingId;
      }

      id = R.id.tvYouReceive;
      TextView tvYouReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvYouReceive == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups succeeded. The cast needs the layout root to be a
      // LinearLayout and throws ClassCastException for any other class.
      return new ActivitySendCoinBinding((LinearLayout) rootView, btn100Perc, btn25Perc, btn50Perc,
          btn75Perc, btnSend, etCoin, etReferenceName, etVirtualAddress, ivBack, ivIcon, ivInfo,
          textVirtual, tvAvailableBalance, tvHeader, tvWithdrawalFee, tvYouReceive);
    }
    // getResourceName turns the numeric id into its full package, type and entry name. If btnSend
    // were the first lookup to return null, the message would carry the btnSend entry rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
