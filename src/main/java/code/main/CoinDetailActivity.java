/*
 * Shows one coin's detail screen: price, 24-hour change, the user's holding and profit or loss,
 * market facts and a price line chart for a chosen range. Each onResume posts the coin id from the
 * launching intent to the CoinDetails endpoint, and parseCoinDetail copies the reply into fields,
 * views and jsonObjectChart. The range tabs and the favourite toggle work from that shared state.
 * Range taps only redraw from the cached reply, while a favourite change posts to the server and
 * then fetches the details again. Buy, sell and the info tooltip read the fields set by the last
 * successful reply, so until one arrives they see the initial field values.
 */
package code.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import code.common.YourMarkerView;
import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityCoinDetailBinding;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every tappable view except the back arrow through its single onClick switch, keyed on
 * view id.
 */
public class CoinDetailActivity extends BaseActivity implements View.OnClickListener {
    ActivityCoinDetailBinding binding;
    /**
     * Coin fields start empty and are filled by parseCoinDetail, which lets onClick forward them
     * unchanged to BuySellActivity. balance and currentValue hold ready-made two-line tooltip
     * texts rather than raw numbers.
     */
    String coinId = "", coinName = "", coinSymbol = "", coinPrice = "", quantity = "", coinLogo = "", balance = "0",currentValue="0",coinType="";
    /**
     * The four trade flags come from the server's "1"/other strings and decide whether the buy and
     * sell buttons are shown. is24ChartUp picks the chart colours, and isLogoLoaded stops the logo
     * from being reloaded on later refreshes.
     */
    boolean isFavourite = false, isLogoLoaded = false, is24ChartUp = true, isLimitBuy = false, isLimitSell = false, isInstantBuy = false, isInstantSell = false;
    /**
     * Holds the whole "coinlord" object of the last successful detail reply, which carries the
     * price arrays "24hours", "7days", "30days" and "365days". An empty object until then, so
     * chart calls before the first reply find no arrays and draw nothing.
     */
    JSONObject jsonObjectChart = new JSONObject();
    /**
     * sellValue is the parsed coin price shown in the tooltip and stays 0.0 until the first
     * successful reply.
     */
    Double sellValue=0.0,currentCoinBalance=0.0;
    /**
     * Selected chart range: 1 is "24hours", 2 is "7days", 3 is "30days" and 4 is "365days". It
     * starts on the one-day range.
     */
    int chartDuration = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoinDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        inits();
    }

    /**
     * Must run after setContentView, since it uses the inflated binding. It reads the coin id
     * before onResume sends the first detail request.
     */
    private void inits() {

        binding.llTransaction.setOnClickListener(this);
        binding.llOrderHistory.setOnClickListener(this);
        binding.ll1D.setOnClickListener(this);
        binding.ll1W.setOnClickListener(this);
        binding.ll1M.setOnClickListener(this);
        binding.ll1Y.setOnClickListener(this);
        binding.tvBuy.setOnClickListener(this);
        binding.tvSell.setOnClickListener(this);
        binding.tvScanPay.setOnClickListener(this);
        binding.ivFavorite.setOnClickListener(this);
        binding.ivInfo.setOnClickListener(this);
        binding.rlAbout.setOnClickListener(this);
        binding.rlBuySellDiff.setOnClickListener(this);
        // The back arrow uses its own lambda, so it never reaches the onClick switch.
        binding.ivBack.setOnClickListener(view -> onBackPressed());

        // getStringExtra returns null when the launching intent has no "id" extra, and that null
        // would then be sent as the coin id.
        coinId = getIntent().getStringExtra("id");
        // Chart styling is set once here. Later redraws only replace the data through setDataSet.
        initialiseChart();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivFavorite:
                hitFavouriteApi();
                break;
            case R.id.ivInfo:
                // Passes the current field values, so the tooltip shows whatever the latest detail
                // reply stored.
                showInfoTooltip(sellValue,balance,currentValue);
                break;
            // Each range tab follows the same order. Set chartDuration first, reset all tabs,
            // highlight this one, then redraw and relabel. Both drawing methods read
            // chartDuration, so setting it later would draw the previous range.
            case R.id.ll1D:
                chartDuration = 1;
                setDefaultChart();
                binding.tv1D.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.view1D.setVisibility(View.VISIBLE);
                lineChartDownFillWithData();
                setLowestAndHighestValue();
                break;
            // The month tab maps to 3 and the week tab below maps to 2, matching the array keys in
            // lineChartDownFillWithData and setLowestAndHighestValue.
            case R.id.ll1M:
                chartDuration = 3;
                setDefaultChart();
                binding.tv1M.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.view1M.setVisibility(View.VISIBLE);
                lineChartDownFillWithData();
                setLowestAndHighestValue();
                break;
            case R.id.ll1W:
                chartDuration = 2;
                setDefaultChart();
                binding.tv1W.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.view1W.setVisibility(View.VISIBLE);
                lineChartDownFillWithData();
                setLowestAndHighestValue();
                break;
            case R.id.ll1Y:
                chartDuration = 4;
                setDefaultChart();
                binding.tv1Y.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.view1Y.setVisibility(View.VISIBLE);
                lineChartDownFillWithData();
                setLowestAndHighestValue();
                break;
            case R.id.llOrderHistory:
                startActivity(new Intent(mActivity, OrderHistoryActivity.class).putExtra("coinId", coinId));
                break;
            case R.id.llTransaction:
                startActivity(new Intent(mActivity, TransactionActivity.class).putExtra("coinId", coinId));
                break;
            case R.id.rlAbout:
                // Toggles the about section and flips its arrow by 180 degrees, judging the state
                // from the section's current visibility.
                if (binding.llAboutView.getVisibility() == View.VISIBLE) {
                    binding.ivAboutArrow.setRotation(0);
                    binding.llAboutView.setVisibility(View.GONE);
                } else {
                    binding.ivAboutArrow.setRotation(180);
                    binding.llAboutView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rlBuySellDiff:
                if (binding.tvBuySellDiff.getVisibility() == View.VISIBLE) {
                    binding.ivBuySellArrow.setRotation(0);
                    binding.tvBuySellDiff.setVisibility(View.GONE);
                } else {
                    binding.ivBuySellArrow.setRotation(180);
                    binding.tvBuySellDiff.setVisibility(View.VISIBLE);
                }
                break;
            // Opens the trade screen in buy mode, type "1", with an amount of "0". The four trade
            // flags travel as the strings "true" or "false" rather than booleans.
            case R.id.tvBuy:
                Intent buyIntent = new Intent(mActivity, BuySellActivity.class);
                buyIntent.putExtra("type", "1");
                buyIntent.putExtra("coinName", coinName);
                buyIntent.putExtra("coinSymbol", coinSymbol);
                buyIntent.putExtra("coinPrice", coinPrice);
                buyIntent.putExtra("coinId", coinId);
                buyIntent.putExtra("coinLogo", coinLogo);
                buyIntent.putExtra("coinType", coinType);
                buyIntent.putExtra("coinAmount","0");
                buyIntent.putExtra("isLimitBuy", String.valueOf(isLimitBuy));
                buyIntent.putExtra("isLimitSell", String.valueOf(isLimitSell));
                buyIntent.putExtra("isInstantBuy", String.valueOf(isInstantBuy));
                buyIntent.putExtra("isInstantSell", String.valueOf(isInstantSell));
                startActivity(buyIntent);
                break;
            // Sell mode, type "2", passes the held quantity from the last detail reply as the
            // amount. The other extras match the buy intent.
            case R.id.tvSell:
                Intent sellIntent = new Intent(mActivity, BuySellActivity.class);
                sellIntent.putExtra("type", "2");
                sellIntent.putExtra("coinName", coinName);
                sellIntent.putExtra("coinSymbol", coinSymbol);
                sellIntent.putExtra("coinPrice", coinPrice);
                sellIntent.putExtra("coinId", coinId);
                sellIntent.putExtra("coinLogo", coinLogo);
                sellIntent.putExtra("coinType", coinType);
                sellIntent.putExtra("coinAmount", quantity);
                sellIntent.putExtra("isLimitBuy", String.valueOf(isLimitBuy));
                sellIntent.putExtra("isLimitSell", String.valueOf(isLimitSell));
                sellIntent.putExtra("isInstantBuy", String.valueOf(isInstantBuy));
                sellIntent.putExtra("isInstantSell", String.valueOf(isInstantSell));
                startActivity(sellIntent);
                break;
            case R.id.tvScanPay:
                startActivity(new Intent(mActivity, ScanPayActivity.class).putExtra("coinId", coinId));
                break;

        }
    }

    /**
     * Sets the high and low headings for the selected range and shows the minimum and maximum
     * price of that range's array. Any chartDuration other than 1 to 3 falls to the yearly branch,
     * unlike lineChartDownFillWithData, which ignores unknown values.
     */
    private void setLowestAndHighestValue() {
        String duration = "";
        if (chartDuration == 1) {
            binding.tvHighest.setText(getString(R.string.oneDayHigh));
            binding.tvLowest.setText(getString(R.string.oneDayLow));
            duration = "24hours";
        } else if (chartDuration == 2) {
            binding.tvHighest.setText(getString(R.string.oneWHighest));
            binding.tvLowest.setText(getString(R.string.oneWLowest));
            duration = "7days";
        } else if (chartDuration == 3) {
            binding.tvHighest.setText(getString(R.string.oneMHighest));
            binding.tvLowest.setText(getString(R.string.oneMLowest));
            duration = "30days";
        } else {
            binding.tvHighest.setText(getString(R.string.oneYHighest));
            binding.tvLowest.setText(getString(R.string.oneYLowest));
            duration = "365days";
        }
        List<Double> dataList = new ArrayList<>();

        try {
            // A missing array throws here and is caught outside the loop, so the list stays empty.
            // A bad single entry is caught inside and only that entry is skipped.
            for (int i = 0; i < jsonObjectChart.getJSONArray(duration).length(); i++) {
                try {
                    dataList.add(AppUtils.returnDouble(jsonObjectChart.getJSONArray(duration).getJSONObject(i).getString("price")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        List<Double> prices = new ArrayList<>(dataList);

        // With no prices, the old high and low values stay on screen while the headings have
        // already changed. If returnDouble yields 10.5, 12.0 and 9.8, the low shows the rupee
        // symbol plus "9.8" and the high shows it plus "12.0", as String.valueOf prints a Double.
        if (prices.size() > 0) {
            binding.tv1DayLow.setText(getString(R.string.rupeeSymbol) + String.valueOf(Collections.min(prices)));
            binding.tv1DayHigh.setText(getString(R.string.rupeeSymbol) + String.valueOf(Collections.max(prices)));
        }
    }


    /**
     * Returns all four range tabs to white text with hidden underlines. Callers then highlight the
     * chosen tab.
     */
    private void setDefaultChart() {
        binding.tv1D.setTextColor(getResources().getColor(R.color.white));
        binding.tv1W.setTextColor(getResources().getColor(R.color.white));
        binding.tv1M.setTextColor(getResources().getColor(R.color.white));
        binding.tv1Y.setTextColor(getResources().getColor(R.color.white));
        binding.view1D.setVisibility(View.INVISIBLE);
        binding.view1W.setVisibility(View.INVISIBLE);
        binding.view1M.setVisibility(View.INVISIBLE);
        binding.view1Y.setVisibility(View.INVISIBLE);
    }

    /**
     * Chooses add or remove by the current isFavourite, then posts {"coinlord":{"coinId":...}}.
     * The flag is not flipped here. It changes only when the follow-up detail fetch reports the
     * new state. OnFail does nothing, so the flag and icon stay as they were.
     */
    private void hitFavouriteApi() {

        JSONObject jsonObject = new JSONObject();
        JSONObject finalObject = new JSONObject();
        try {
            jsonObject.put("coinId", coinId);
            finalObject.put("coinlord", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url;
        if (!isFavourite) {
            url = "https://api.exchange-app.example/api/GetRequest/AddFavourite";
        } else {
            url = "https://api.exchange-app.example/api/GetRequest/RemoveFavourite";
        }


        WebServices.postApi(mActivity, url, finalObject, true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseFavouriteJson(jsonObject);
            }

            @Override
            public void OnFail(String json) {

            }
        });

    }

    /**
     * On resCode "1", shows the server message and fetches the details again without a progress
     * dialog, which refreshes isFavourite and the bookmark icon. Any other code is shown as a
     * short toast.
     */
    private void parseFavouriteJson(JSONObject result) {
        try {
            JSONObject object = result.getJSONObject("coinlord");
            String resCode = object.getString("resCode");
            if (resCode.equals("1")) {
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), object.getString("resMsg"), 2);
                hitCoinDetailApi(false);
            } else {
                AppUtils.showResMsgToastSort(mActivity, object);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard when a finger moves or lifts outside the focused EditText. WebView
     * inputs are skipped by their class name.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getCurrentFocus();
        if (view != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Turns the raw screen point into the view's parent coordinates so it can be compared
            // with getLeft and getRight. With the view at screen x 100 and left 20, a touch at raw
            // x 50 gives 50 + 20 - 100 = -30, which is left of 20 and so outside.
            float x = event.getRawX() + view.getLeft() - scrcoords[0];
            float y = event.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hitCoinDetailApi(true);
    }

    /**
     * showDialog controls only the progress dialog passed to postApi. The request body wraps the
     * coin id as coinMasterId under "coinlord".
     */
    private void hitCoinDetailApi(boolean showDialog) {
        JSONObject jsonObject = new JSONObject();
        JSONObject finalObject = new JSONObject();
        try {
            jsonObject.put("coinMasterId", coinId);
            finalObject.put("coinlord", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebServices.postApi(mActivity, "https://api.exchange-app.example/api/GetRequest/CoinDetails", finalObject, showDialog, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseCoinDetail(jsonObject);
            }

            @Override
            public void OnFail(String json) {

            }
        });

    }

    /**
     * On resCode "1", fills fields and views from "data" and caches the reply for the chart. Any
     * other code shows the server message as a toast. A missing key throws JSONException, which
     * stops the remaining updates and leaves earlier ones in place.
     */
    private void parseCoinDetail(JSONObject result) {
        try {
            JSONObject object = result.getJSONObject("coinlord");
            String resCode = object.getString("resCode");
            if (resCode.equals("1")) {
                JSONObject jsonObjectData = object.getJSONObject("data");
                // isFavourite and the bookmark icon are set together here, so the icon always
                // matches the flag the favourite call will read.
                if (jsonObjectData.getString("isFavourite").equals("1")) {
                    isFavourite = true;
                    binding.ivFavorite.setImageResource(R.drawable.ic_bookmark_filled);
                } else {
                    isFavourite = false;
                    binding.ivFavorite.setImageResource(R.drawable.ic_bookmark);
                }
                coinName = jsonObjectData.getString("coinName");
                coinSymbol = jsonObjectData.getString("coinSymbol");
                coinPrice = jsonObjectData.getString("price");
                quantity = jsonObjectData.getString("quantity");
                coinLogo = jsonObjectData.getString("coinIcon");
                coinType = jsonObjectData.getString("coinType");
                isLimitBuy = jsonObjectData.getString("limitBuy").equals("1");
                isLimitSell = jsonObjectData.getString("limitSell").equals("1");
                isInstantBuy = jsonObjectData.getString("instantBuy").equals("1");
                isInstantSell = jsonObjectData.getString("instantSell").equals("1");

                // Each trade button shows if either its limit or its instant mode is enabled. For
                // example, instantBuy "1" with limitBuy "0" still shows buy.
                if (isLimitBuy || isInstantBuy) {
                    binding.tvBuy.setVisibility(View.VISIBLE);
                } else {
                    binding.tvBuy.setVisibility(View.GONE);
                }

                if (isLimitSell || isInstantSell) {
                    binding.tvSell.setVisibility(View.VISIBLE);
                } else {
                    binding.tvSell.setVisibility(View.GONE);
                }

                binding.tvHeader.setText(coinName + " (" + coinSymbol + ")");
                binding.tvCoinPrice.setText(getString(R.string.rupeeSymbol) + AppUtils.roundOff6Digit(jsonObjectData.getString("price")));
                binding.tvInvestedValue.setText(getString(R.string.rupeeSymbol) + " " + AppUtils.roundOff2Digit(jsonObjectData.getString("invested")));
                binding.tvProfitLossPercentage.setText(jsonObjectData.getString("gainOrLossPer") + "%");
                binding.tvAvgPrice.setText(getString(R.string.rupeeSymbol) + AppUtils.roundOff2Digit(jsonObjectData.getString("lastPrice")));
                // The sign is found by looking for "-" in the raw string. A negative value turns
                // the up icon 180 degrees and colours it and the percentage red.
                if (jsonObjectData.getString("gainOrLossPer").contains("-")) {
                    binding.ivUpLowGainLoss.setImageResource(R.drawable.ic_up);
                    binding.ivUpLowGainLoss.setRotation(180);
                    binding.ivUpLowGainLoss.setColorFilter(ContextCompat.getColor(mActivity, R.color.red));
                    binding.ivUpLowGainLoss.setVisibility(View.VISIBLE);
                    binding.tvProfitLossPercentage.setTextColor(getResources().getColor(R.color.red));
                } else {
                    binding.ivUpLowGainLoss.setImageResource(R.drawable.ic_up);
                    binding.ivUpLowGainLoss.setRotation(0);
                    binding.ivUpLowGainLoss.setColorFilter(ContextCompat.getColor(mActivity, R.color.green));
                    binding.tvProfitLossPercentage.setTextColor(getResources().getColor(R.color.green));
                }
                // A negative invested amount is relabelled with a leading "- " and coloured red.
                // The red is not reset in this method when a later reply is non-negative.
                if (jsonObjectData.getString("invested").contains("-")) {
                    binding.tvInvestedValue.setText("- " + getString(R.string.rupeeSymbol) + " " + AppUtils.roundOff2Digit(jsonObjectData.getString("invested")));
                    binding.tvInvestedValue.setTextColor(getResources().getColor(R.color.red));
                }
                // is24ChartUp must be set before the chart is drawn below, because setDataSet
                // reads it for the line and fill colours. The sign of the 24-hour change colours
                // every range, not just one day.
                if (jsonObjectData.getString("percentChange24h").contains("-")) {
                    binding.ivUpLow.setImageResource(R.drawable.ic_up);
                    binding.ivUpLow.setRotation(180);
                    binding.ivUpLow.setColorFilter(ContextCompat.getColor(mActivity, R.color.red));
                    binding.ivUpLow.setVisibility(View.VISIBLE);
                    binding.tvPercentage.setTextColor(getResources().getColor(R.color.red));
                    binding.tvPercentage.setText(jsonObjectData.getString("percentChange24h") + "%");
                    is24ChartUp = false;
                } else {
                    binding.ivUpLow.setImageResource(R.drawable.ic_up);
                    binding.ivUpLow.setRotation(0);
                    binding.ivUpLow.setColorFilter(ContextCompat.getColor(mActivity, R.color.green));
                    binding.tvPercentage.setTextColor(getResources().getColor(R.color.green));
                    binding.tvPercentage.setText("+" + jsonObjectData.getString("percentChange24h") + "%");
                    binding.ivUpLow.setVisibility(View.VISIBLE);
                    is24ChartUp = true;
                }
                binding.tvBalanceTitle.setText(coinSymbol + " " + getString(R.string.balance));
                binding.tvCoinQuantity.setText(jsonObjectData.getString("quantity"));
                // Stored as two-line strings, a label and then a value, so showInfoTooltip can put
                // them straight into its text views.
                balance = coinSymbol + " " + getString(R.string.balance) + "\n" + jsonObjectData.getString("quantity");
                currentValue=getString(R.string.currentValue)+"\n"+getString(R.string.rupeeSymbol)+jsonObjectData.getString("currentValue");
                currentCoinBalance=AppUtils.returnDouble(jsonObjectData.getString("quantity"));
                // Double.valueOf throws NumberFormatException on a non-numeric price, and the
                // JSONException catch below does not handle that.
                sellValue=Double.valueOf(coinPrice);
                binding.tvCurrentValue.setText(getString(R.string.rupeeSymbol) + " " + jsonObjectData.getString("currentValue"));
                // The logo loads only on the first reply that has a non-empty icon. Later
                // refreshes from onResume or favourite changes skip it.
                if (!jsonObjectData.getString("coinIcon").isEmpty()&& !isLogoLoaded) {
                    binding.ivCoinLogo.setImageDrawable(null);

                    AppUtils.loadPicassoImage(jsonObjectData.getString("coinIcon"),binding.ivCoinLogo);
                    isLogoLoaded = true;
                }

                // Cached before the two drawing calls, which both read jsonObjectChart for the
                // current chartDuration.
                jsonObjectChart = object;
                lineChartDownFillWithData();
                setLowestAndHighestValue();
                binding.tvMarketRank.setText(jsonObjectData.getString("coinRank"));
                binding.tvMarketCap.setText(jsonObjectData.getString("marketCap"));
                binding.tvCirculatingSupply.setText(jsonObjectData.getString("circulatingSupply"));
                binding.tvTotalSupply.setText(jsonObjectData.getString("totalSupply"));


            } else {
                AppUtils.showResMsgToastSort(mActivity, object);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Shows the tooltip under the info icon with the values of this tap.
    private void showInfoTooltip(Double sellValue,String balance,String currentValue) {
        SimpleTooltip tooltip = new SimpleTooltip.Builder(CoinDetailActivity.this)
                .anchorView(binding.ivInfo) // View to which Tooltip should be anchored
                .gravity(Gravity.BOTTOM) // Specify where popup should be displayed (start / end / top / bottom / left / right)
                .animated(false) // Specify if popup should be animated
                .setWidth(1000)
                .contentView(R.layout.dialog_portfolio)// Set the content view to customize it as required
                .transparentOverlay(false)
                .build();
        TextView tvSellPrice = (TextView) tooltip.findViewById(R.id.tvSellPrice);
        TextView tvBalance = (TextView) tooltip.findViewById(R.id.tvBalance);
        TextView tvCurrentValue = (TextView) tooltip.findViewById(R.id.tvCurrentValue);
        // Prints up to six decimal places and drops trailing zeros, with no grouping. For example,
        // 1234.56789012 becomes "1234.56789" and 250.5 becomes "250.5".
        DecimalFormat decimalFormat = new DecimalFormat("##.######");
        String sellPriceValue = decimalFormat.format(sellValue);
        tvSellPrice.setText(getString(R.string.currentPrice)+"\n"+getString(R.string.rupeeSymbol)+sellPriceValue);
        tvBalance.setText(balance);
        tvCurrentValue.setText(currentValue);
        tooltip.show();
    }

    /**
     * Maps chartDuration to its array key and draws it. Values outside 1 to 4 draw nothing, and a
     * missing array is caught, leaving the chart unchanged.
     */
    private void lineChartDownFillWithData() {
        try {
            switch (chartDuration) {
                case 1:
                    setChart(jsonObjectChart.getJSONArray("24hours"));
                    break;
                case 2:
                    setChart(jsonObjectChart.getJSONArray("7days"));
                    break;
                case 3:
                    setChart(jsonObjectChart.getJSONArray("30days"));
                    break;
                case 4:
                    setChart(jsonObjectChart.getJSONArray("365days"));
                    break;
                default:
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Allows touch so points can be highlighted with the marker, but blocks drag and zoom. Zero
     * viewport offsets let the line reach every edge.
     */
    private void initialiseChart() {
        binding.lineChart.setTouchEnabled(true);
        binding.lineChart.setDragEnabled(false);
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setMaxHighlightDistance(200f);
        binding.lineChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        binding.lineChart.getAxisLeft().setDrawGridLines(false);
        binding.lineChart.getAxisRight().setDrawGridLines(false);
        binding.lineChart.getXAxis().setDrawGridLines(false);
        binding.lineChart.setBackgroundColor(Color.GRAY);
        binding.lineChart.setDrawGridBackground(false);
        // Adds 17 x-axis units of empty space after the last point. Since x is the entry index,
        // that is room for 17 more points.
        binding.lineChart.getXAxis().setSpaceMax(17);
        Description description = new Description();
        description.setText("");
        binding.lineChart.setDescription(description);
        YAxis rightAxis = binding.lineChart.getAxisRight();
        // Aims for six labels without forcing them. The labels sit inside the plot, since the zero
        // offsets leave no margin for them.
        rightAxis.setLabelCount(6, false);
        rightAxis.setTextColor(Color.WHITE);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisLineColor(Color.WHITE);
        YourMarkerView marker = new YourMarkerView(mActivity, R.layout.inflate_chart_value);
        binding.lineChart.setMarker(marker);
    }

    /**
     * Clears the chart first, so an empty array leaves it blank rather than showing the previous
     * range.
     */
    private void setChart(JSONArray array) {
        ArrayList<Entry> yVals = new ArrayList<>();
        binding.lineChart.clear();
        if (array.length() != 0) {

            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject object = array.getJSONObject(i);
                    // x is the array index and y the price. The entry's data holds the time for
                    // the one-day range and the date for longer ranges. Entries that fail to parse
                    // are skipped, so later points shift to lower indices.
                    yVals.add(new Entry(i, AppUtils.returnFloat(object.getString("price")), chartDuration == 1 ? object.getString("timestampTime") : object.getString("timestampDate")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            setDataSet(yVals);
        }
    }

    /**
     * Expects at least one entry, because it puts an icon on the last point as a marker for the
     * latest price. Green or red styling follows is24ChartUp.
     */
    private void setDataSet(ArrayList<Entry> yVals) {
        LineDataSet set1 = new LineDataSet(yVals, "");
        Drawable drawable;
        if (is24ChartUp) {
            drawable = ContextCompat.getDrawable(this, R.drawable.fade_green);
            set1.setCircleHoleColor(Color.GREEN);
            set1.setColor(getResources().getColor(R.color.colorPrimary));
            set1.getEntryForIndex(yVals.size() - 1).setIcon(getDrawable(R.drawable.circle_for_chart));
        } else {
            drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
            set1.setCircleHoleColor(Color.RED);
            set1.setColor(getResources().getColor(R.color.darkRed));
            set1.getEntryForIndex(yVals.size() - 1).setIcon(getDrawable(R.drawable.circle_for_chart_red));
        }
        set1.setLineWidth(3f);
        set1.setHighLightColor(Color.RED);
        set1.setDrawValues(false);
        // Draws a smoothed cubic line at intensity 0.2, with a gradient fill under it at alpha 80
        // out of 255, and no circles or value labels.
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.2f);
        set1.setDrawFilled(true);
        set1.setFillDrawable(drawable);
        set1.setFillAlpha(80);
        binding.lineChart.getLegend().setEnabled(false);
        set1.setDrawCircles(false);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.BLACK);
        // setData replaces the previous data set, and invalidate forces the chart to redraw.
        binding.lineChart.setData(data);
        binding.lineChart.invalidate();
    }


}
