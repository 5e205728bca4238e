/*
 * Binds the coin-detail layout, R.layout.activity_coin_detail, to 47 typed public fields: eight
 * image views, a LineChart from the imported charting library, seven linear layouts, two relative
 * layouts, twenty-five text views and four plain views. inflate builds the view tree and passes
 * its root to bind. bind looks up each child by id in a fixed order and constructs the binding
 * only after all lookups succeed. The first id not found ends the search and is reported by
 * resource name in a NullPointerException, so callers either hold a binding with every field set
 * or get an exception.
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
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityCoinDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. It is typed LinearLayout because bind
   * casts the view it receives to that class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView fields, like all others here, are final and set once by the constructor, so a screen
   * can read them freely but cannot point them at different views later.
   */
  @NonNull
  public final ImageView ivAboutArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBuySellArrow;

  @NonNull
  public final ImageView ivCoinLogo;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivUpLow;

  @NonNull
  public final ImageView ivUpLowGainLoss;

  /**
   * Typed as the charting library's LineChart. bind's generic lookup casts whatever view carries
   * this id to that type, so a different class under the id fails with ClassCastException rather
   * than at a null check.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * ll1D, ll1M, ll1W and ll1Y are four separate required lookups. Removing any one id from the
   * layout makes bind throw, even if the other three are present.
   */
  @NonNull
  public final LinearLayout ll1D;

  @NonNull
  public final LinearLayout ll1M;

  @NonNull
  public final LinearLayout ll1W;

  @NonNull
  public final LinearLayout ll1Y;

  @NonNull
  public final LinearLayout llAboutView;

  @NonNull
  public final LinearLayout llOrderHistory;

  @NonNull
  public final LinearLayout llTransaction;

  /**
   * RelativeLayout fields need exactly that class, or a subclass, under their ids for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlBuySellDiff;

  /**
   * The twenty-five TextView fields run in name order, from tv1D to tvTotalSupply, which is also
   * the order bind checks them in.
   */
  @NonNull
  public final TextView tv1D;

  @NonNull
  public final TextView tv1DayHigh;

  @NonNull
  public final TextView tv1DayLow;

  @NonNull
  public final TextView tv1M;

  @NonNull
  public final TextView tv1W;

  @NonNull
  public final TextView tv1Y;

  @NonNull
  public final TextView tvAvgPrice;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuySellDiff;

  @NonNull
  public final TextView tvCirculatingSupply;

  @NonNull
  public final TextView tvCoinPrice;

  @NonNull
  public final TextView tvCoinQuantity;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvInvestedValue;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvMarketCap;

  @NonNull
  public final TextView tvMarketRank;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvProfitLossPercentage;

  @NonNull
  public final TextView tvScanPay;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvTotalSupply;

  /**
   * Typed only as View, so any widget class under these four ids passes. For them bind fails only
   * when the id is absent.
   */
  @NonNull
  public final View view1D;

  @NonNull
  public final View view1M;

  @NonNull
  public final View view1W;

  @NonNull
  public final View view1Y;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned
   * non-null. Many parameters share a type, so a swapped argument would still compile while wiring
   * a field to the wrong view. The order here must match the call in bind.
   */
  private ActivityCoinDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAboutArrow,
      @NonNull ImageView ivBack, @NonNull ImageView ivBuySellArrow, @NonNull ImageView ivCoinLogo,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivInfo, @NonNull ImageView ivUpLow,
      @NonNull ImageView ivUpLowGainLoss, @NonNull LineChart lineChart, @NonNull LinearLayout ll1D,
      @NonNull LinearLayout ll1M, @NonNull LinearLayout ll1W, @NonNull LinearLayout ll1Y,
      @NonNull LinearLayout llAboutView, @NonNull LinearLayout llOrderHistory,
      @NonNull LinearLayout llTransaction, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlBuySellDiff, @NonNull TextView tv1D, @NonNull TextView tv1DayHigh,
      @NonNull TextView tv1DayLow, @NonNull TextView tv1M, @NonNull TextView tv1W,
      @NonNull TextView tv1Y, @NonNull TextView tvAvgPrice, @NonNull TextView tvBalanceTitle,
      @NonNull TextView tvBuy, @NonNull TextView tvBuySellDiff,
      @NonNull TextView tvCirculatingSupply, @NonNull TextView tvCoinPrice,
      @NonNull TextView tvCoinQuantity, @NonNull TextView tvCurrentValue, @NonNull TextView tvHeader,
      @NonNull TextView tvHighest, @NonNull TextView tvInvestedValue, @NonNull TextView tvLowest,
      @NonNull TextView tvMarketCap, @NonNull TextView tvMarketRank, @NonNull TextView tvPercentage,
      @NonNull TextView tvProfitLossPercentage, @NonNull TextView tvScanPay,
      @NonNull TextView tvSell, @NonNull TextView tvTotalSupply, @NonNull View view1D,
      @NonNull View view1M, @NonNull View view1W, @NonNull View view1Y) {
    // Stores each argument unchanged. There are no null checks here because bind has already
    // rejected every null lookup.
    this.rootView = rootView;
    this.ivAboutArrow = ivAboutArrow;
    this.ivBack = ivBack;
    this.ivBuySellArrow = ivBuySellArrow;
    this.ivCoinLogo = ivCoinLogo;
    this.ivFavorite = ivFavorite;
    this.ivInfo = ivInfo;
    this.ivUpLow = ivUpLow;
    this.ivUpLowGainLoss = ivUpLowGainLoss;
    this.lineChart = lineChart;
    this.ll1D = ll1D;
    this.ll1M = ll1M;
    this.ll1W = ll1W;
    this.ll1Y = ll1Y;
    this.llAboutView = llAboutView;
    this.llOrderHistory = llOrderHistory;
    this.llTransaction = llTransaction;
    this.rlAbout = rlAbout;
    this.rlBuySellDiff = rlBuySellDiff;
    this.tv1D = tv1D;
    this.tv1DayHigh = tv1DayHigh;
    this.tv1DayLow = tv1DayLow;
    this.tv1M = tv1M;
    this.tv1W = tv1W;
    this.tv1Y = tv1Y;
    this.tvAvgPrice = tvAvgPrice;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBuy = tvBuy;
    this.tvBuySellDiff = tvBuySellDiff;
    this.tvCirculatingSupply = tvCirculatingSupply;
    this.tvCoinPrice = tvCoinPrice;
    this.tvCoinQuantity = tvCoinQuantity;
    this.tvCurrentValue = tvCurrentValue;
    this.tvHeader = tvHeader;
    this.tvHighest = tvHighest;
    this.tvInvestedValue = tvInvestedValue;
    this.tvLowest = tvLowest;
    this.tvMarketCap = tvMarketCap;
    this.tvMarketRank = tvMarketRank;
    this.tvPercentage = tvPercentage;
    this.tvProfitLossPercentage = tvProfitLossPercentage;
    this.tvScanPay = tvScanPay;
    this.tvSell = tvSell;
    this.tvTotalSupply = tvTotalSupply;
    this.view1D = view1D;
    this.view1M = view1M;
    this.view1W = view1W;
    this.view1Y = view1Y;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout and returns the same object bind
   * received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout params from, so
   * attributes that need one are dropped. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachment off lets the parent generate the root's layout params while the
   * inflater still returns the layout root itself. The method then attaches by hand.
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 47 ids. It inflates nothing, so it also works on a view
   * built earlier.
   */
  @NonNull
  public static ActivityCoinDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break.
    int id;
    // Each step stores id before searching, so a break leaves id naming the view that was not
    // found. Example: if the layout lacked both tvBuy and tvSell, the search would stop at tvBuy,
    // which is checked earlier, and the message would name only tvBuy.
    missingId: {
      id = R.id.ivAboutArrow;
      // ViewBindings.findChildViewById returns null when no view with this id is found, and that
      // null triggers the break.
      ImageView ivAboutArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBuySellArrow;
      ImageView ivBuySellArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBuySellArrow == null) {
        break missingId;
      }

      id = R.id.ivCoinLogo;
      ImageView ivCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinLogo == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivUpLow;
      ImageView ivUpLow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpLow == null) {
        break missingId;
      }

      id = R.id.ivUpLowGainLoss;
      ImageView ivUpLowGainLoss = ViewBindings.findChildViewById(rootView, id);
      if (ivUpLowGainLoss == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // A lookup that finds a view of the wrong class does not return null. It throws
      // ClassCastException on assignment, so only an absent id takes the break path.
      id = R.id.ll1D;
      LinearLayout ll1D = ViewBindings.findChildViewById(rootView, id);
      if (ll1D == null) {
        break missingId;
      }

      id = R.id.ll1M;
      LinearLayout ll1M = ViewBindings.findChildViewById(rootView, id);
      if (ll1M == null) {
        break missingId;
      }

      id = R.id.ll1W;
      LinearLayout ll1W = ViewBindings.findChildViewById(rootView, id);
      if (ll1W == null) {
        break missingId;
      }

      id = R.id.ll1Y;
      LinearLayout ll1Y = ViewBindings.findChildViewById(rootView, id);
      if (ll1Y == null) {
        break missingId;
      }

      id = R.id.llAboutView;
      LinearLayout llAboutView = ViewBindings.findChildViewById(rootView, id);
      if (llAboutView == null) {
        break missingId;
      }

      id = R.id.llOrderHistory;
      LinearLayout llOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (llOrderHistory == null) {
        break missingId;
      }

      id = R.id.llTransaction;
      LinearLayout llTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llTransaction == null) {
        break missingId;
      }

      id = R.id.rlAbout;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rlBuySellDiff;
      RelativeLayout rlBuySellDiff = ViewBindings.findChildViewById(rootView, id);
      if (rlBuySellDiff == null) {
        break missingId;
      }

      id = R.id.tv1D;
      TextView tv1D = ViewBindings.findChildViewById(rootView, id);
      if (tv1D == null) {
        break missingId;
      }

      id = R.id.tv1DayHigh;
      TextView tv1DayHigh = ViewBindings.findChildViewById(rootView, id);
      if (tv1DayHigh == null) {
        break missingId;
      }

      id = R.id.tv1DayLow;
      TextView tv1DayLow = ViewBindings.findChildViewById(rootView, id);
      if (tv1DayLow == null) {
        break missingId;
      }

      id = R.id.tv1M;
      TextView tv1M = ViewBindings.findChildViewById(rootView, id);
      if (tv1M == null) {
        break missingId;
      }

      id = R.id.tv1W;
      TextView tv1W = ViewBindings.findChildViewById(rootView, id);
      if (tv1W == null) {
        break missingId;
      }

      id = R.id.tv1Y;
      TextView tv1Y = ViewBindings.findChildViewById(rootView, id);
      if (tv1Y == null) {
        break missingId;
      }

      id = R.id.tvAvgPrice;
      TextView tvAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPrice == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvBuySellDiff;
      TextView tvBuySellDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySellDiff == null) {
        break missingId;
      }

      id = R.id.tvCirculatingSupply;
      TextView tvCirculatingSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvCirculatingSupply == null) {
        break missingId;
      }

      id = R.id.tvCoinPrice;
      TextView tvCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPrice == null) {
        break missingId;
      }

      id = R.id.tvCoinQuantity;
      TextView tvCoinQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinQuantity == null) {
        break missingId;
      }

      id = R.id.tvCurrentValue;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHighest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tvInvestedValue;
      TextView tvInvestedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestedValue == null) {
        break missingId;
      }

      id = R.id.tvLowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.id.tvMarketCap;
      TextView tvMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCap == null) {
        break missingId;
      }

      id = R.id.tvMarketRank;
      TextView tvMarketRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketRank == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvProfitLossPercentage;
      TextView tvProfitLossPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossPercentage == null) {
        break missingId;
      }

      id = R.id.tvScanPay;
      TextView tvScanPay = ViewBindings.findChildViewById(rootView, id);
      if (tvScanPay == null) {
        break missingId;
      }

      id = R.id.tvSell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tvTotalSupply;
      TextView tvTotalSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSupply == null) {
        break missingId;
      }

      id = R.id.view1D;
      View view1D = ViewBindings.findChildViewById(rootView, id);
      if (view1D == null) {
        break missingId;
      }

      id = R.id.view1M;
      View view1M = ViewBindings.findChildViewById(rootView, id);
      if (view1M == null) {
        break missingId;
      }

      id = R.id.view1W;
      View view1W = ViewBindings.findChildViewById(rootView, id);
      if (view1W == null) {
        break missingId;
      }

      // This is the last lookup. Passing it lets the block fall through to the return with every
      // local assigned.
      id = R.id.view1Y;
      View view1Y = ViewBindings.findChildViewById(rootView, id);
      if (view1Y == null) {
        break missingId;
      }

      // Reached only when all 47 lookups returned non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout, and the arguments must follow the constructor's parameter
      // order one for one.
      return new ActivityCoinDetailBinding((LinearLayout) rootView, ivAboutArrow, ivBack,
          ivBuySellArrow, ivCoinLogo, ivFavorite, ivInfo, ivUpLow, ivUpLowGainLoss, lineChart, ll1D,
          ll1M, ll1W, ll1Y, llAboutView, llOrderHistory, llTransaction, rlAbout, rlBuySellDiff, tv1D,
          tv1DayHigh, tv1DayLow, tv1M, tv1W, tv1Y, tvAvgPrice, tvBalanceTitle, tvBuy, tvBuySellDiff,
          tvCirculatingSupply, tvCoinPrice, tvCoinQuantity, tvCurrentValue, tvHeader, tvHighest,
          tvInvestedValue, tvLowest, tvMarketCap, tvMarketRank, tvPercentage, tvProfitLossPercentage,
          tvScanPay, tvSell, tvTotalSupply, view1D, view1M, view1W, view1Y);
    }
    // Runs only after a break. getResourceName turns the int id saved by the last step into a
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout missing any required view fails as soon as bind runs, instead
    // of later when the screen first touches the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
