/*
 * Turns the activity_buy_sell layout into one object holding typed references to its 44 required
 * children: text inputs and their TextInputLayout wrappers, image views, linear and relative
 * layouts, two bare Views and a long run of TextViews. inflate builds the tree and hands its root
 * to bind. bind looks every child up by id in a fixed order and stops at the first one missing,
 * throwing with its name; otherwise it passes all of them positionally to the private constructor.
 * Each field is final and set once, and getRoot exposes the top RelativeLayout.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Built only by bind, so holding an instance means every one of the 44 lookups succeeded and every
 * field is usable without null checks.
 */
public final class ActivityBuySellBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it; it is the object bind was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Capitalised because it matches R.id.BuySellShow exactly; each field here carries the name of
   * the id bind finds it under.
   */
  @NonNull
  public final TextView BuySellShow;

  @NonNull
  public final TextInputEditText etInput;

  /**
   * Though named like the edit fields, this one is typed TextInputLayout rather than
   * TextInputEditText, so only the wrapper's API is reachable through it.
   */
  @NonNull
  public final TextInputLayout etInputTextField;

  /**
   * etInput, etLimitPrice and etOutput are the TextInputEditText fields. Each is found
   * independently by its own id, with no check on where it sits relative to a TextInputLayout.
   */
  @NonNull
  public final TextInputEditText etLimitPrice;

  /**
   * Also a TextInputLayout; the capital P in OutPut is copied from its id, unlike the lowercase
   * etOutput field below.
   */
  @NonNull
  public final TextInputLayout etOutPutTextField;

  @NonNull
  public final TextInputEditText etOutput;

  /**
   * ivBack, ivCoinLogo and ivHelp are all ImageViews; their type is checked once, when bind
   * assigns each lookup result.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoinLogo;

  @NonNull
  public final ImageView ivHelp;

  /**
   * The six ll fields are typed LinearLayout, so the elements with these ids must be LinearLayouts
   * or subclasses for bind to succeed.
   */
  @NonNull
  public final LinearLayout llInstant;

  @NonNull
  public final LinearLayout llLimit;

  @NonNull
  public final LinearLayout llLimitPer;

  @NonNull
  public final LinearLayout llPercentage;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llValidTill;

  /**
   * rlBalance, rlBuySell and rlHeader are RelativeLayouts found under the root by id; the root
   * itself is held separately in rootView.
   */
  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlBuySell;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * A third TextInputLayout, named without the et prefix its two siblings use.
   */
  @NonNull
  public final TextInputLayout textInputLimit;

  /**
   * From here through tvWalletBalance every field is a TextView. Together with BuySellShow that
   * makes 24 TextViews, the largest same-typed group in the constructor.
   */
  @NonNull
  public final TextView tv100Per;

  @NonNull
  public final TextView tv10Per;

  @NonNull
  public final TextView tv24H;

  @NonNull
  public final TextView tv25Per;

  @NonNull
  public final TextView tv2Per;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv50Per;

  @NonNull
  public final TextView tv5Per;

  @NonNull
  public final TextView tv75Per;

  @NonNull
  public final TextView tv7Days;

  @NonNull
  public final TextView tv90Days;

  @NonNull
  public final TextView tvAddFunds;

  @NonNull
  public final TextView tvBuySell;

  @NonNull
  public final TextView tvCurrentBuySell;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHowMuchBuySell;

  @NonNull
  public final TextView tvInstant;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPriceAt;

  @NonNull
  public final TextView tvWalletBalance;

  /**
   * Typed as plain View, so bind accepts any element with this id, and callers get only View
   * methods such as visibility and background without a cast.
   */
  @NonNull
  public final View viewInstant;

  @NonNull
  public final View viewLimit;

  /**
   * Arguments are positional and many share a type, so bind must pass them in exactly this order.
   * Swapping two TextViews would still compile but leave each field pointing at the other's view.
   */
  private ActivityBuySellBinding(@NonNull RelativeLayout rootView, @NonNull TextView BuySellShow,
      @NonNull TextInputEditText etInput, @NonNull TextInputLayout etInputTextField,
      @NonNull TextInputEditText etLimitPrice, @NonNull TextInputLayout etOutPutTextField,
      @NonNull TextInputEditText etOutput, @NonNull ImageView ivBack,
      @NonNull ImageView ivCoinLogo, @NonNull ImageView ivHelp, @NonNull LinearLayout llInstant,
      @NonNull LinearLayout llLimit, @NonNull LinearLayout llLimitPer,
      @NonNull LinearLayout llPercentage, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llValidTill, @NonNull RelativeLayout rlBalance,
      @NonNull RelativeLayout rlBuySell, @NonNull RelativeLayout rlHeader,
      @NonNull TextInputLayout textInputLimit, @NonNull TextView tv100Per,
      @NonNull TextView tv10Per, @NonNull TextView tv24H, @NonNull TextView tv25Per,
      @NonNull TextView tv2Per, @NonNull TextView tv3, @NonNull TextView tv5,
      @NonNull TextView tv50Per, @NonNull TextView tv5Per, @NonNull TextView tv75Per,
      @NonNull TextView tv7Days, @NonNull TextView tv90Days, @NonNull TextView tvAddFunds,
      @NonNull TextView tvBuySell, @NonNull TextView tvCurrentBuySell,
      @NonNull TextView tvCurrentValue, @NonNull TextView tvEqual, @NonNull TextView tvHeader,
      @NonNull TextView tvHowMuchBuySell, @NonNull TextView tvInstant, @NonNull TextView tvLimit,
      @NonNull TextView tvPriceAt, @NonNull TextView tvWalletBalance, @NonNull View viewInstant,
      @NonNull View viewLimit) {
    // Each assignment stores the exact object bind found.
    this.rootView = rootView;
    this.BuySellShow = BuySellShow;
    this.etInput = etInput;
    this.etInputTextField = etInputTextField;
    this.etLimitPrice = etLimitPrice;
    this.etOutPutTextField = etOutPutTextField;
    this.etOutput = etOutput;
    this.ivBack = ivBack;
    this.ivCoinLogo = ivCoinLogo;
    this.ivHelp = ivHelp;
    this.llInstant = llInstant;
    this.llLimit = llLimit;
    this.llLimitPer = llLimitPer;
    this.llPercentage = llPercentage;
    this.llTab = llTab;
    this.llValidTill = llValidTill;
    this.rlBalance = rlBalance;
    this.rlBuySell = rlBuySell;
    this.rlHeader = rlHeader;
    this.textInputLimit = textInputLimit;
    this.tv100Per = tv100Per;
    this.tv10Per = tv10Per;
    this.tv24H = tv24H;
    this.tv25Per = tv25Per;
    this.tv2Per = tv2Per;
    this.tv3 = tv3;
    this.tv5 = tv5;
    this.tv50Per = tv50Per;
    this.tv5Per = tv5Per;
    this.tv75Per = tv75Per;
    this.tv7Days = tv7Days;
    this.tv90Days = tv90Days;
    this.tvAddFunds = tvAddFunds;
    this.tvBuySell = tvBuySell;
    this.tvCurrentBuySell = tvCurrentBuySell;
    this.tvCurrentValue = tvCurrentValue;
    this.tvEqual = tvEqual;
    this.tvHeader = tvHeader;
    this.tvHowMuchBuySell = tvHowMuchBuySell;
    this.tvInstant = tvInstant;
    this.tvLimit = tvLimit;
    this.tvPriceAt = tvPriceAt;
    this.tvWalletBalance = tvWalletBalance;
    this.viewInstant = viewInstant;
    this.viewLimit = viewLimit;
  }

  /**
   * Returns the RelativeLayout passed to the constructor, which is the same object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuySellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the returned root carries no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of parent, which bind needs
    // to cast and search; parent still lends its LayoutParams.
    View root = inflater.inflate(R.layout.activity_buy_sell, parent, false);
    // Attaching is done here by addView rather than by the inflater, so a true flag with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuySellBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported.
    int id;
    missingId: {
      // Lookup order fixes which id is reported when several are missing. With both tvHeader and
      // viewLimit absent, the break at tvHeader comes first and only that id reaches the message.
      id = R.id.BuySellShow;
      TextView BuySellShow = ViewBindings.findChildViewById(rootView, id);
      if (BuySellShow == null) {
        break missingId;
      }

      id = R.id.etInput;
      TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etInputTextField;
      // The lookup is generic, so the assignment casts to TextInputLayout. An element of another
      // type with this id throws ClassCastException instead of breaking to the missing-id path.
      TextInputLayout etInputTextField = ViewBindings.findChildViewById(rootView, id);
      if (etInputTextField == null) {
        break missingId;
      }

      id = R.id.etLimitPrice;
      TextInputEditText etLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (etLimitPrice == null) {
        break missingId;
      }

      id = R.id.etOutPutTextField;
      TextInputLayout etOutPutTextField = ViewBindings.findChildViewById(rootView, id);
      if (etOutPutTextField == null) {
        break missingId;
      }

      id = R.id.etOutput;
      TextInputEditText etOutput = ViewBindings.findChildViewById(rootView, id);
      if (etOutput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCoinLogo;
      ImageView ivCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinLogo == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.llInstant;
      LinearLayout llInstant = ViewBindings.findChildViewById(rootView, id);
      if (llInstant == null) {
        break missingId;
      }

      id = R.id.llLimit;
      LinearLayout llLimit = ViewBindings.findChildViewById(rootView, id);
      if (llLimit == null) {
        break missingId;
      }

      id = R.id.llLimitPer;
      LinearLayout llLimitPer = ViewBindings.findChildViewById(rootView, id);
      if (llLimitPer == null) {
        break missingId;
      }

      id = R.id.llPercentage;
      LinearLayout llPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llPercentage == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.llValidTill;
      LinearLayout llValidTill = ViewBindings.findChildViewById(rootView, id);
      if (llValidTill == null) {
        break missingId;
      }

      id = R.id.rlBalance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rlBuySell;
      RelativeLayout rlBuySell = ViewBindings.findChildViewById(rootView, id);
      if (rlBuySell == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.textInputLimit;
      TextInputLayout textInputLimit = ViewBindings.findChildViewById(rootView, id);
      if (textInputLimit == null) {
        break missingId;
      }

      id = R.id.tv100Per;
      TextView tv100Per = ViewBindings.findChildViewById(rootView, id);
      if (tv100Per == null) {
        break missingId;
      }

      id = R.id.tv10Per;
      TextView tv10Per = ViewBindings.findChildViewById(rootView, id);
      if (tv10Per == null) {
        break missingId;
      }

      id = R.id.tv24H;
      TextView tv24H = ViewBindings.findChildViewById(rootView, id);
      if (tv24H == null) {
        break missingId;
      }

      id = R.id.tv25Per;
      TextView tv25Per = ViewBindings.findChildViewById(rootView, id);
      if (tv25Per == null) {
        break missingId;
      }

      id = R.id.tv2Per;
      TextView tv2Per = ViewBindings.findChildViewById(rootView, id);
      if (tv2Per == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv50Per;
      TextView tv50Per = ViewBindings.findChildViewById(rootView, id);
      if (tv50Per == null) {
        break missingId;
      }

      id = R.id.tv5Per;
      TextView tv5Per = ViewBindings.findChildViewById(rootView, id);
      if (tv5Per == null) {
        break missingId;
      }

      id = R.id.tv75Per;
      TextView tv75Per = ViewBindings.findChildViewById(rootView, id);
      if (tv75Per == null) {
        break missingId;
      }

      id = R.id.tv7Days;
      TextView tv7Days = ViewBindings.findChildViewById(rootView, id);
      if (tv7Days == null) {
        break missingId;
      }

      id = R.id.tv90Days;
      TextView tv90Days = ViewBindings.findChildViewById(rootView, id);
      if (tv90Days == null) {
        break missingId;
      }

      id = R.id.tvAddFunds;
      TextView tvAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFunds == null) {
        break missingId;
      }

      id = R.id.tvBuySell;
      TextView tvBuySell = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySell == null) {
        break missingId;
      }

      id = R.id.tvCurrentBuySell;
      TextView tvCurrentBuySell = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBuySell == null) {
        break missingId;
      }

      id = R.id.tvCurrentValue;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tvEqual;
      TextView tvEqual = ViewBindings.findChildViewById(rootView, id);
      if (tvEqual == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHowMuchBuySell;
      TextView tvHowMuchBuySell = ViewBindings.findChildViewById(rootView, id);
      if (tvHowMuchBuySell == null) {
        break missingId;
      }

      id = R.id.tvInstant;
      TextView tvInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvInstant == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvPriceAt;
      TextView tvPriceAt = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAt == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.viewInstant;
      // With View as the target type, any element bearing this id passes the cast; only its
      // absence can fail here.
      View viewInstant = ViewBindings.findChildViewById(rootView, id);
      if (viewInstant == null) {
        break missingId;
      }

      id = R.id.viewLimit;
      // Last lookup: reaching the return below means all 44 ids resolved.
      View viewLimit = ViewBindings.findChildViewById(rootView, id);
      if (viewLimit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; the argument list
      // mirrors the constructor's order.
      return new ActivityBuySellBinding((RelativeLayout) rootView, BuySellShow, etInput,
          etInputTextField, etLimitPrice, etOutPutTextField, etOutput, ivBack, ivCoinLogo, ivHelp,
          llInstant, llLimit, llLimitPer, llPercentage, llTab, llValidTill, rlBalance, rlBuySell,
          rlHeader, textInputLimit, tv100Per, tv10Per, tv24H, tv25Per, tv2Per, tv3, tv5, tv50Per,
          tv5Per, tv75Per, tv7Days, tv90Days, tvAddFunds, tvBuySell, tvCurrentBuySell,
          tvCurrentValue, tvEqual, tvHeader, tvHowMuchBuySell, tvInstant, tvLimit, tvPriceAt,
          tvWalletBalance, viewInstant, viewLimit);
    }
    // Reached only through a break. id then holds the first unresolved id, which is turned into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is raised rather than returning null, so callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
