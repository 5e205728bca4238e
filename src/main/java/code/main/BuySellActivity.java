/*
 * Runs the screen for placing one coin's buy or sell order, either instant or limit, against a
 * price that already includes a percentage charge. Launch extras set the side, the coin, the
 * starting price and which order modes are allowed. From onResume to onStop, a chain of
 * five-second CountDownTimers re-fetches the coin details, reapplies the charge to the fresh price
 * and, for buys, refreshes the wallet balance from the user-detail request. Typing in etInput, or
 * tapping a percentage chip (which writes etInput), recomputes the converted value in etOutput.
 * The buy/sell button runs validate, which posts the order to one of eight endpoints chosen by
 * side, order mode and coin type, with type, orderType, validTill, price, walletBalance and
 * coinPurchased as the state every handler reads.
 */
package code.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import code.utils.AppSettings;
import code.utils.AppUtils;
import code.utils.GlobalData;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityBuySellBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the single click listener for the tabs, chips and buttons registered in inits, and
 * onClick dispatches on the view id.
 */
public class BuySellActivity extends BaseActivity implements View.OnClickListener {

    ActivityBuySellBinding binding;
    /**
     * type is "1" for buy and "2" for sell, and orderType is "1" for instant and "2" for limit.
     * validTill stays empty until a valid-till chip is tapped, and validate requires it for limit
     * orders. coinType "2" selects the custom-coin endpoints, and actualPrice keeps the price
     * string before any charge is applied.
     */
    String coinId = "", type = "", actualPrice = "", orderType = "1", validTill = "", coinType = "";
    CountDownTimer countDownTimer;
    /**
     * price is the charge-adjusted price (raised for buys, lowered for sells) used by every
     * conversion and limit suggestion. walletBalance is set only by a successful user-detail
     * response, and coinPurchased is the sellable quantity; each stays 0.0 until its source
     * supplies a value.
     */
    double price = 0.0, walletBalance = 0.0, coinPurchased = 0.0;
    /**
     * Which order modes the coin allows on each side; first read from the launch extras, then
     * replaced by each successful coin-detail poll.
     */
    boolean isLimitBuy = false, isLimitSell = false, isInstantBuy = false, isInstantSell = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBuySellBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        inits();
    }

    /**
     * Listeners are registered before getIntentValues because setBuyView and setSellView call
     * performClick, which reaches onClick only if the listener is already set. setInstantView
     * makes instant the starting tab when both modes are allowed.
     */
    private void inits() {
        binding.tvAddFunds.setOnClickListener(this);
        binding.viewInstant.setOnClickListener(this);
        binding.llInstant.setOnClickListener(this);
        binding.tv25Per.setOnClickListener(this);
        binding.tv50Per.setOnClickListener(this);
        binding.tv75Per.setOnClickListener(this);
        binding.tv100Per.setOnClickListener(this);
        binding.tvBuySell.setOnClickListener(this);
        binding.tv2Per.setOnClickListener(this);
        binding.tv5Per.setOnClickListener(this);
        binding.tv10Per.setOnClickListener(this);
        binding.tv90Days.setOnClickListener(this);
        binding.tv7Days.setOnClickListener(this);
        binding.tv24H.setOnClickListener(this);
        binding.llLimit.setOnClickListener(this);
        binding.ivBack.setOnClickListener(view -> onBackPressed());
        setInstantView();

        getIntentValues();
        // The watcher is attached after setup, so every later change to etInput, whether typed or
        // written by calculateValue, reruns calculateValues; the other two callbacks do nothing.
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                calculateValues();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * With no extras nothing is read, so price stays 0.0 unless a later coin-detail poll sets it,
     * and calculateValues closes the screen on any edit while it is 0.
     */
    private void getIntentValues() {
        if (getIntent().getExtras() != null) {
            Intent intent = getIntent();
            Log.d("coinPrice", intent.getStringExtra("coinPrice"));
            actualPrice = intent.getStringExtra("coinPrice");
            price = AppUtils.returnDouble(intent.getStringExtra("coinPrice"));
            Log.d("actualPrice", String.valueOf(actualPrice));

            // etOutput is display-only; calculateValues fills it from etInput and price.
            binding.etOutput.setEnabled(false);
            type = intent.getStringExtra("type");
            coinId = intent.getStringExtra("coinId");
            coinType = intent.getStringExtra("coinType");
            // Boolean.parseBoolean gives true only for the text "true" in any letter case, so a
            // missing or differently spelled extra means the mode is off.
            isLimitBuy = Boolean.parseBoolean(intent.getStringExtra("isLimitBuy"));
            isLimitSell = Boolean.parseBoolean(intent.getStringExtra("isLimitSell"));
            isInstantBuy = Boolean.parseBoolean(intent.getStringExtra("isInstantBuy"));
            isInstantSell = Boolean.parseBoolean(intent.getStringExtra("isInstantSell"));

            AppUtils.loadPicassoImage(intent.getStringExtra("coinLogo"), binding.ivCoinLogo);

            // The intent is expected to carry a "type" extra, since equals is called on it
            // directly.
            if (type.equals("1")) {
                setBuyView();
                TextView tvHeader = findViewById(R.id.tvHeader);
                tvHeader.setText(getString(R.string.buy) + " " + intent.getStringExtra("coinName"));
                binding.tvCurrentBuySell.setText(getString(R.string.current) + " " + getString(R.string.buying) + " " + getString(R.string.price));
                binding.tvHowMuchBuySell.setText(getString(R.string.howMuchYouWant) + " " + getString(R.string.buy) + "?");
                binding.tvBuySell.setText(getString(R.string.buy) + " " + intent.getStringExtra("coinSymbol"));
                binding.etOutPutTextField.setHint(getString(R.string.in) + " " + intent.getStringExtra("coinSymbol"));
                binding.etInputTextField.setHint(getString(R.string.inRupees));
                binding.tvPriceAt.setText(getString(R.string.buyAt));
                binding.tv2Per.setText("-2%");
                binding.tv5Per.setText("-5%");
                binding.tv10Per.setText("-10%");

                //add charges to output value
                double chargesVal = price * GlobalData.buySellCharges / 100;
                // The charge is computed from the raw price and rounded on its own, then added,
                // and the sum is rounded again. For example, a price of 1000 with buySellCharges
                // 0.5 gives a charge of 5 and a shown buy price of 1005.
                chargesVal = Double.parseDouble(AppUtils.roundOff2DigitString(String.valueOf(chargesVal)));
                price = price + chargesVal;
                price = Double.parseDouble(AppUtils.roundOff2DigitString(String.valueOf(price)));
                Log.d("price", String.valueOf(price));
                binding.tvCurrentValue.setText(getString(R.string.rupeeSymbol) + AppUtils.roundOff2DigitString(String.valueOf(price)));
                binding.tvAddFunds.setVisibility(View.VISIBLE);
                // Buys need the rupee wallet balance for validation and for the percentage chips,
                // so the user detail is fetched right away.
                hitDetailApi();

            } else if (type.equals("2")) {
                setSellView();
                TextView tvHeader = findViewById(R.id.tvHeader);
                tvHeader.setText(getString(R.string.sell) + " " + intent.getStringExtra("coinName"));
                binding.tvCurrentBuySell.setText(getString(R.string.current) + " " + getString(R.string.selling) + " " + getString(R.string.price));
                binding.tvHowMuchBuySell.setText(getString(R.string.howMuchYouWant) + " " + getString(R.string.sell) + "?");
                binding.tvBuySell.setText(getString(R.string.sell) + " " + intent.getStringExtra("coinSymbol"));
                binding.etInputTextField.setHint(getString(R.string.in) + " " + intent.getStringExtra("coinSymbol"));
                binding.etOutPutTextField.setHint(getString(R.string.inRupees));
                binding.BuySellShow.setText(getString(R.string.sellInstantAtPrice));
                binding.tvPriceAt.setText(getString(R.string.sellAt));
                binding.tv2Per.setText("+2%");
                binding.tv5Per.setText("+5%");
                binding.tv10Per.setText("+10%");

                //minus charges to output value
                double chargesVal = price * GlobalData.buySellCharges / 100;
                // Sells subtract the same charge, so a price of 1000 with charges of 0.5 becomes a
                // sell price of 995.
                chargesVal = Double.parseDouble(AppUtils.roundOff2DigitString(String.valueOf(chargesVal)));
                price = price - chargesVal;
                price = Double.parseDouble(AppUtils.roundOff2DigitString(String.valueOf(price)));
                Log.d("price", String.valueOf(price));
                binding.tvCurrentValue.setText(getString(R.string.rupeeSymbol) + AppUtils.roundOff2DigitString(String.valueOf(price)));

                binding.tvAddFunds.setVisibility(View.GONE);
                // The held quantity from coinAmount becomes the cap checked in validate and the
                // base for the sell percentage chips.
                coinPurchased = AppUtils.returnDouble(intent.getStringExtra("coinAmount"));
                binding.tvWalletBalance.setText(getString(R.string.availableBalance) + " : " + intent.getStringExtra("coinAmount") + " " + intent.getStringExtra("coinSymbol"));
            }
        }
    }


    /**
     * If only one sell mode is allowed, only that tab is shown and it is selected through
     * performClick, which runs onClick and sets orderType. With both modes allowed, the tabs and
     * the current selection are left as they are, and with neither, the sell button is hidden.
     */
    private void setSellView() {
        if (isLimitSell || isInstantSell) {
            if (isLimitSell && !isInstantSell) {
                binding.llLimit.setVisibility(View.VISIBLE);
                binding.llInstant.setVisibility(View.GONE);
                binding.llLimit.performClick();
            } else if (isInstantSell && !isLimitSell) {
                binding.llLimit.setVisibility(View.GONE);
                binding.llInstant.setVisibility(View.VISIBLE);
                binding.llInstant.performClick();
            }
        } else {
            binding.tvBuySell.setVisibility(View.GONE);
        }

    }


    /**
     * Applies the same rules as setSellView to the buy flags; the instant-only branch also sets
     * orderType to "1" before its click.
     */
    private void setBuyView() {
        if (isLimitBuy || isInstantBuy) {
            if (isLimitBuy && !isInstantBuy) {
                binding.llLimit.setVisibility(View.VISIBLE);
                binding.llInstant.setVisibility(View.GONE);
                binding.llLimit.performClick();
            } else if (isInstantBuy && !isLimitBuy) {
                orderType = "1";
                binding.llLimit.setVisibility(View.GONE);
                binding.llInstant.setVisibility(View.VISIBLE);
                binding.llInstant.performClick();
            }
        } else {
            binding.tvBuySell.setVisibility(View.GONE);
        }

    }

    /**
     * A failed request is ignored and walletBalance keeps its previous value. Before the first
     * success that value is 0.0, so any buy amount that passes the 50 minimum then fails the
     * wallet check.
     */
    private void hitDetailApi() {
        String url = "https://trade.example/api/GetRequest/UserDetail";
        WebServices.getApi(mActivity, url, false, false, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject resp) {
                parseDetailJson(resp);
            }

            @Override
            public void OnFail(String message) {

            }
        });
    }

    /**
     * Only a resCode of "1" inside the "coinlord" object is processed. The profile, bank and
     * verification fields are copied into AppSettings in order. getString throws JSONException on
     * a missing key, so a missing field stops the copying there and leaves walletBalance
     * unchanged.
     */
    private void parseDetailJson(JSONObject json) {
        try {
            JSONObject object = json.getJSONObject("coinlord");
            if (object.getString("resCode").equals("1")) {
                AppSettings.putString("email", object.getString("userEmail"));
                AppSettings.putString("userId", object.getString("userId"));
                AppSettings.putString("number", object.getString("userPhone"));
                AppSettings.putString("fullName", object.getString("userName"));
                AppSettings.putString("isAccountBlocked", object.getString("isAccountBlocked"));
                AppSettings.putString("userReferralCode", object.getString("userReferralCode"));
                AppSettings.putString("isOtpVerified", object.getString("isOtpVerified"));
                AppSettings.putString("userPin", object.getString("userPin"));
                AppSettings.putString("bankName", object.getString("userBankName"));
                AppSettings.putString("bankAccountName", object.getString("userAccountHolderName"));
                AppSettings.putString("bankAccountNumber", object.getString("userAccountNumber"));
                AppSettings.putString("bankIfsc", object.getString("userIfscCode"));
                AppSettings.putString("accountType", object.getString("userAccountType"));

                AppSettings.putString("isUserVerified", object.getString("statusProfile"));
                AppSettings.putString("userAadharVerification", object.getString("statusAadhar"));
                AppSettings.putString("UserPANVerification", object.getString("statusPAN"));
                AppSettings.putString("profileUrl", object.getString("selfie"));

                AppSettings.putString("aadharCardFrontPic", object.getString("aadharCardFrontPic"));
                AppSettings.putString("aadharCardBackPic", object.getString("aadharCardBackPic"));
                AppSettings.putString("panCardFrontPic", object.getString("panCardFrontPic"));

                AppSettings.putString("dob", object.getString("dob"));
                AppSettings.putString("panNumber", object.getString("panNumber"));
                AppSettings.putString("aadharCardNumber", object.getString("aadharCardNumber"));
                AppSettings.putString("userFullName", object.getString("fullName"));
                // The balance string from AppUtils.calculateWalletBalance is stored, then parsed
                // back into walletBalance, which validate and calculateValue read.
                AppSettings.putString("walletBalance", AppUtils.calculateWalletBalance(object));
                walletBalance = Double.parseDouble(AppSettings.getString("walletBalance"));
                binding.tvWalletBalance.setText(getString(R.string.walletBalance) + " : " + getString(R.string.rupeeSymbol) + AppSettings.getString("walletBalance"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each percentage chip first fills its input, then resets every chip in its group, then
     * highlights the tapped one. The reset must come before the highlight, or the highlight would
     * be cleared. Views with no case here, such as viewInstant, do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLimit:
                // Limit mode: setLimitView reveals the limit price, the percentage chips and the
                // valid-till inputs.
                orderType = "2";
                setLimitView();
                break;
            case R.id.llInstant:
                // Instant mode hides the limit inputs but keeps their text and validTill;
                // hitBuySellApi leaves them out of the body while orderType is "1".
                orderType = "1";
                setInstantView();
                break;
            case R.id.tv25Per:
                calculateValue(25);
                setDefaultBuyPercentage();
                binding.tv25Per.setBackgroundResource(R.drawable.btn_rectangular);
                binding.tv25Per.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv50Per:
                calculateValue(50);
                setDefaultBuyPercentage();
                binding.tv50Per.setBackgroundResource(R.drawable.btn_rectangular);
                binding.tv50Per.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv75Per:
                calculateValue(75);
                setDefaultBuyPercentage();
                binding.tv75Per.setBackgroundResource(R.drawable.btn_rectangular);
                binding.tv75Per.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv100Per:
                calculateValue(100);
                setDefaultBuyPercentage();
                binding.tv100Per.setBackgroundResource(R.drawable.btn_rectangular);
                binding.tv100Per.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tvBuySell:
                AppUtils.disableDoubleClick(mActivity, binding.tvBuySell);
                validate();
                break;
            case R.id.tv2Per:
                // Limit chips suggest a limit price a percentage below the current price for buys
                // and above it for sells; see calculateLimitValue.
                calculateLimitValue(2);
                setDefaultLimitPercentage();
                binding.tv2Per.setBackgroundResource(R.drawable.btn_rectangular);
                binding.tv2Per.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv5Per:
                calculateLimitValue(5);
                setDefaultLimitPercentage();
                binding.tv5Per.setBackgroundResource(R.drawable.btn_rectangular);
                binding.tv5Per.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv10Per:
                calculateLimitValue(10);
                setDefaultLimitPercentage();
                binding.tv10Per.setBackgroundResource(R.drawable.btn_rectangular);
                binding.tv10Per.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv90Days:
                // The validTill codes are "1" for the 90-day chip, "2" for the 7-day chip and "3"
                // for the 24-hour chip, and they are sent as they are in the order body.
                validTill = "1";
                binding.tv90Days.setBackgroundResource(R.drawable.btn_rectangular);
                binding.tv7Days.setBackgroundResource(R.drawable.rectangular_grey_dark);
                binding.tv24H.setBackgroundResource(R.drawable.rectangular_grey_dark);
                binding.tv90Days.setTextColor(getResources().getColor(R.color.white));
                binding.tv7Days.setTextColor(getResources().getColor(R.color.offWhite));
                binding.tv24H.setTextColor(getResources().getColor(R.color.offWhite));
                break;
            case R.id.tv7Days:
                validTill = "2";
                binding.tv90Days.setBackgroundResource(R.drawable.rectangular_grey_dark);
                binding.tv7Days.setBackgroundResource(R.drawable.btn_rectangular);
                binding.tv24H.setBackgroundResource(R.drawable.rectangular_grey_dark);
                binding.tv90Days.setTextColor(getResources().getColor(R.color.offWhite));
                binding.tv7Days.setTextColor(getResources().getColor(R.color.white));
                binding.tv24H.setTextColor(getResources().getColor(R.color.offWhite));
                break;
            case R.id.tv24H:
                validTill = "3";
                binding.tv90Days.setBackgroundResource(R.drawable.rectangular_grey_dark);
                binding.tv7Days.setBackgroundResource(R.drawable.rectangular_grey_dark);
                binding.tv24H.setBackgroundResource(R.drawable.btn_rectangular);
                binding.tv90Days.setTextColor(getResources().getColor(R.color.offWhite));
                binding.tv7Days.setTextColor(getResources().getColor(R.color.offWhite));
                binding.tv24H.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tvAddFunds:
                // This deposit link is shown only for buys; getIntentValues hides it for sells.
                Intent intent1 = new Intent(mActivity, DepositWithdrawActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Restores the unselected style on all three limit chips before one is highlighted.
     */
    private void setDefaultLimitPercentage() {
        binding.tv2Per.setBackgroundResource(R.drawable.rectangular_grey_dark);
        binding.tv5Per.setBackgroundResource(R.drawable.rectangular_grey_dark);
        binding.tv10Per.setBackgroundResource(R.drawable.rectangular_grey_dark);
        binding.tv2Per.setTextColor(getResources().getColor(R.color.offWhite));
        binding.tv5Per.setTextColor(getResources().getColor(R.color.offWhite));
        binding.tv10Per.setTextColor(getResources().getColor(R.color.offWhite));
    }

    private void setDefaultBuyPercentage() {
        binding.tv25Per.setBackgroundResource(R.drawable.rectangular_grey_dark);
        binding.tv50Per.setBackgroundResource(R.drawable.rectangular_grey_dark);
        binding.tv75Per.setBackgroundResource(R.drawable.rectangular_grey_dark);
        binding.tv100Per.setBackgroundResource(R.drawable.rectangular_grey_dark);
        binding.tv25Per.setTextColor(getResources().getColor(R.color.offWhite));
        binding.tv50Per.setTextColor(getResources().getColor(R.color.offWhite));
        binding.tv75Per.setTextColor(getResources().getColor(R.color.offWhite));
        binding.tv100Per.setTextColor(getResources().getColor(R.color.offWhite));
    }

    /**
     * The checks run in order, only the first failure is reported, and focus moves to the
     * offending field where there is one. A buy amount is in rupees, must lie between 50 and
     * 300000 and must not exceed walletBalance. A sell quantity must not exceed coinPurchased. A
     * limit order also needs a limit price and a valid-till choice. For example, walletBalance
     * 1000 with an input of 1200 passes both bounds but fails the wallet check.
     */
    private void validate() {
        double enteredValue = 0;
        if (!binding.etInput.getText().toString().trim().isEmpty()) {
            enteredValue = AppUtils.returnDouble(binding.etInput.getText().toString().trim());
        }

        if (binding.etInput.getText().toString().trim().isEmpty()) {
            binding.etInput.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterValue));
        } else if (binding.etInput.getText().toString().trim().equals("0")) {
            binding.etInput.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterCorrectValue));
        } else if (type.equals("1") && enteredValue < 50) {
            binding.etInput.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.minimumBuy));
        } else if (type.equals("1") && enteredValue > 300000.0) {
            binding.etInput.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.maximumBuy));
        } else if (type.equals("1") && enteredValue > walletBalance) {
            binding.etInput.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.enteredGreaterValue));
        } else if (type.equals("2") && enteredValue > coinPurchased) {
            binding.etInput.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.enteredCoinGreaterValue));
        } else if (orderType.equals("2") && binding.etLimitPrice.getText().toString().trim().isEmpty()) {
            binding.etLimitPrice.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterLimitPrice));
        } else if (orderType.equals("2") && validTill.isEmpty()) {
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseSelectValidTill));
        } else {
            hitBuySellApi();
        }
    }


    /**
     * The body nests the order under a "coinlord" key: coinId, plus amount for buys or quantity
     * for sells, plus the limit price and validTill for limit orders. A JSONException is only
     * printed, and the request is still sent with whatever was put.
     */
    private void hitBuySellApi() {
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object.put("coinId", coinId);
            if (type.equals("1")) {
                object.put("amount", binding.etInput.getText().toString().trim());
            } else if (type.equals("2")) {
                object.put("quantity", binding.etInput.getText().toString().trim());
            }
            if (orderType.equals("2")) {
                object.put("limit", binding.etLimitPrice.getText().toString().trim());
                object.put("validTill", validTill);
            }
            object1.put("coinlord", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint is picked by side first, then by orderType (instant, or automatic for
        // limit), then by coinType, where "2" selects the custom-coin variant.
        String url = "";
        if (type.equals("1")) {
            if (orderType.equals("1")) {
                if (coinType.equals("2")) {//Custom Coin
                    url = "https://trade.example/api/GetRequest/CoinBuyingInstant";
                } else {
                    url = "https://trade.example/api/GetRequest/CoinBuying";
                }
            } else {
                if (coinType.equals("2")) {//Custom Coin
                    url = "https://trade.example/api/GetRequest/AutomaticCustomCoinBuying";
                } else {
                    url = "https://trade.example/api/GetRequest/AutomaticCoinBuying";
                }
            }
        } else if (type.equals("2")) {//sell
            if (orderType.equals("1")) {
                if (coinType.equals("2")) {//Custom Coin
                    url = "https://trade.example/api/GetRequest/CoinSellingInstant";
                } else {
                    url = "https://trade.example/api/GetRequest/CoinSelling";
                }
            } else {
                if (coinType.equals("2")) {//Custom Coin
                    url = "https://trade.example/api/GetRequest/AutomaticCustomCoinSelling";
                } else {
                    url = "https://trade.example/api/GetRequest/AutomaticCoinSelling";
                }
            }
        }


        WebServices.postApi(mActivity, url, object1, true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject resp) {
                parseBuySellJson(resp);
            }

            @Override
            public void OnFail(String message) {

            }
        });
    }


    /**
     * A resCode of "1" shows a success dialog whose title depends on instant versus limit and on
     * the side, passing 1 to showMessageDialog. Any other code shows the server's resMsg with 2.
     * Only the stored AppSettings balance is updated here; the walletBalance field changes when
     * the user detail is fetched again.
     */
    private void parseBuySellJson(JSONObject respObj) {
        try {
            JSONObject object = respObj.getJSONObject("coinlord");
            if (object.getString("resCode").equals("1")) {
                if (orderType.equals("1")) {
                    if (type.equals("1")) {
                        AppUtils.showMessageDialog(mActivity, getString(R.string.successfullyPurchased), object.getString("resMsg"), 1);
                    } else {
                        AppUtils.showMessageDialog(mActivity, getString(R.string.successfullySold), object.getString("resMsg"), 1);
                    }
                } else {
                    if (type.equals("1")) {
                        AppUtils.showMessageDialog(mActivity, getString(R.string.autoBuy), object.getString("resMsg"), 1);
                    } else {
                        AppUtils.showMessageDialog(mActivity, getString(R.string.autoSell), object.getString("resMsg"), 1);
                    }
                }
                AppSettings.putString("walletBalance", AppUtils.calculateWalletBalance(object));
            } else {
                if (orderType.equals("1")) {
                    if (type.equals("1")) {
                        AppUtils.showMessageDialog(mActivity, getString(R.string.buy), object.getString("resMsg"), 2);
                    } else {
                        AppUtils.showMessageDialog(mActivity, getString(R.string.sell), object.getString("resMsg"), 2);
                    }
                } else {
                    if (type.equals("1")) {
                        AppUtils.showMessageDialog(mActivity, getString(R.string.autoBuy), object.getString("resMsg"), 2);
                    } else {
                        AppUtils.showMessageDialog(mActivity, getString(R.string.autoSell), object.getString("resMsg"), 2);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the Limit tab and shows the inputs only limit orders use: the price-at label,
     * tv5, the limit price field, the percentage chips and the valid-till row.
     */
    private void setLimitView() {
        binding.tvLimit.setTextColor(getResources().getColor(R.color.colorPrimary));
        binding.viewLimit.setVisibility(View.VISIBLE);
        binding.tvInstant.setTextColor(getResources().getColor(R.color.white));
        binding.viewInstant.setVisibility(View.INVISIBLE);

        binding.tvPriceAt.setVisibility(View.VISIBLE);
        binding.tv5.setVisibility(View.VISIBLE);
        binding.textInputLimit.setVisibility(View.VISIBLE);
        binding.llLimitPer.setVisibility(View.VISIBLE);
        binding.llValidTill.setVisibility(View.VISIBLE);


    }

    /**
     * Mirrors setLimitView for the Instant tab; inits calls it once so that instant is the
     * starting tab.
     */
    private void setInstantView() {
        binding.tvInstant.setTextColor(getResources().getColor(R.color.colorPrimary));
        binding.viewInstant.setVisibility(View.VISIBLE);
        binding.tvLimit.setTextColor(getResources().getColor(R.color.white));
        binding.viewLimit.setVisibility(View.INVISIBLE);

        binding.tvPriceAt.setVisibility(View.GONE);
        binding.tv5.setVisibility(View.GONE);
        binding.textInputLimit.setVisibility(View.GONE);
        binding.llLimitPer.setVisibility(View.GONE);
        binding.llValidTill.setVisibility(View.GONE);

    }

    /**
     * A zero price means no usable price has been loaded, so the screen closes instead of dividing
     * by zero.
     */
    private void calculateValues() {
        if (price == 0) {
            AppUtils.showToastSort(mActivity, getString(R.string.somethingErrorTryAgain));
            onBackPressed();
        } else {
            if (type.equals("1")) {
                BigDecimal b1 = BigDecimal.valueOf(AppUtils.returnDouble(binding.etInput.getText().toString().trim()));
                BigDecimal b2 = BigDecimal.valueOf(price);
                // A buy converts rupees to coins at nine decimal places, rounding half up; for
                // example, 500 at a price of 1005 gives 0.497512438.
                BigDecimal result = b1.divide(b2, 9, RoundingMode.HALF_UP);
                // BigDecimal.toString switches to exponent notation for very small results: 1
                // rupee at a price of 10000000 prints as 1.00E-7, and such results are shown as 0
                // instead.
                if (String.valueOf(result).contains("E")) {
                    binding.etOutput.setText("0");
                } else {
                    binding.etOutput.setText(String.valueOf(result));
                }
            } else if (type.equals("2")) {
                BigDecimal b1 = BigDecimal.valueOf(AppUtils.returnDouble(binding.etInput.getText().toString().trim()));
                BigDecimal b2 = BigDecimal.valueOf(price);
                // A sell converts a quantity to rupees by exact multiplication; for example, 2
                // coins at 995 give 1990.00 before the two-digit formatting.
                BigDecimal result = b1.multiply(b2);
                if (String.valueOf(result).contains("E")) {
                    binding.etOutput.setText("0");
                } else {
                    binding.etOutput.setText(AppUtils.roundOff2DigitString(String.valueOf(result)));
                }
            }
            // An empty input clears the output, overriding whatever the conversion above wrote.
            if (binding.etInput.getText().toString().trim().isEmpty()) {
                binding.etOutput.setText("");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUpApiTimer();
    }

    /**
     * Cancelling first keeps only one timer alive. Each finish polls the coin details and
     * schedules the next run, so a poll happens about every five seconds until onStop cancels it;
     * onTick is left empty.
     */
    private void setUpApiTimer() {
        cancelTimer();
        countDownTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                hitCoinDetailApi();
                setUpApiTimer();
            }
        }.start();
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Stopping cancels the pending poll, and onResume starts a fresh chain.
     */
    @Override
    protected void onStop() {
        super.onStop();
        cancelTimer();
    }

    /**
     * Requests the latest details for coinId, sent as coinMasterId. A failure is ignored, and the
     * next timer run polls again anyway.
     */
    private void hitCoinDetailApi() {
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object.put("coinMasterId", coinId);
            object1.put("coinlord", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebServices.postApi(mActivity, "https://trade.example/api/GetRequest/CoinDetails", object1, false, false, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject resp) {
                parseJson(resp);
            }

            @Override
            public void OnFail(String message) {

            }
        });
    }

    /**
     * price is reset from the raw server value before the charge is reapplied, so each poll
     * adjusts the new price once instead of compounding on the previous adjusted value. The mode
     * flags are re-read as "1" or not, and the tab rules rerun, which can click the only allowed
     * tab again. etOutput is not recomputed here, so it reflects the new price only after the next
     * edit of etInput.
     */
    private void parseJson(JSONObject jsonObject) {
        try {
            JSONObject object = jsonObject.getJSONObject("coinlord");
            if (object.getString("resCode").equals("1")) {
                JSONObject object1 = object.getJSONObject("data");
                actualPrice = object1.getString("price");
                price = Double.parseDouble(object1.getString("price"));
                coinType = object1.getString("coinType");
                isLimitBuy = object1.getString("limitBuy").equals("1");
                isLimitSell = object1.getString("limitSell").equals("1");
                isInstantBuy = object1.getString("instantBuy").equals("1");
                isInstantSell = object1.getString("instantSell").equals("1");
                if (type.equals("1")) {
                    setBuyView();
                    binding.tvCurrentBuySell.setText(getString(R.string.current) + " " + getString(R.string.buying) + " " + getString(R.string.price));
                    //add charges to output value
                    double chargesVal = price * GlobalData.buySellCharges / 100;
                    chargesVal = Double.parseDouble(AppUtils.roundOff2DigitString(String.valueOf(chargesVal)));
                    price = price + chargesVal;
                    price = Double.parseDouble(AppUtils.roundOff2DigitString(String.valueOf(price)));
                    binding.tvCurrentValue.setText(getString(R.string.rupeeSymbol) + AppUtils.roundOff2DigitString(String.valueOf(price)));
                    // For buys, the user detail is fetched again on every successful poll, which
                    // keeps walletBalance current, including after an order.
                    hitDetailApi();
                } else if (type.equals("2")) {
                    setSellView();
                    binding.tvCurrentBuySell.setText(getString(R.string.current) + " " + getString(R.string.selling) + " " + getString(R.string.price));
                    //minus charges to output value
                    double chargesVal = price * GlobalData.buySellCharges / 100;
                    chargesVal = Double.parseDouble(AppUtils.roundOff2DigitString(String.valueOf(chargesVal)));
                    price = price - chargesVal;
                    price = Double.parseDouble(AppUtils.roundOff2DigitString(String.valueOf(price)));
                    binding.tvCurrentValue.setText(getString(R.string.rupeeSymbol) + AppUtils.roundOff2DigitString(String.valueOf(price)));

                    // For sells, the held quantity and its label come from the poll response and
                    // replace the launch values.
                    coinPurchased = Double.parseDouble(object1.getString("quantity"));
                    binding.tvWalletBalance.setText(getString(R.string.availableBalance) + " : " + object1.getString("quantity") + " " + object1.getString("coinSymbol"));
                }
            } else {
                // Any other resCode is reported as a toast through AppUtils.showResMsgToastSort.
                AppUtils.showResMsgToastSort(mActivity, object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills etInput with a share of what the user can spend: rupees from walletBalance for buys,
     * truncated to two decimals, or coins from coinPurchased for sells, truncated to nine.
     * Locale.US keeps '.' as the decimal separator on any device locale. Writing etInput fires the
     * watcher, so etOutput updates too. For example, walletBalance 1234.567 at 25% gives
     * 308.64175, written as 308.64.
     */
    private void calculateValue(int percent) {
        if (type.equals("1")) {
            //walletBalance
            double result = (walletBalance * percent) / 100.00;
            DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.DOWN);
            String num = df.format(result);
            binding.etInput.setText(num);
        } else if (type.equals("2")) {
            //coinPurchased
            double result = (coinPurchased * percent) / 100.00;
            DecimalFormat df = new DecimalFormat("##.#########", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.DOWN);
            String num = df.format(result);
            binding.etInput.setText(num);
        }
    }

    /**
     * Suggests a limit price from the charge-adjusted price: a percentage below it for buys and
     * above it for sells, with up to two decimals and DecimalFormat's default half-even rounding.
     * For example, a buy at 1005 with 2% gives 984.9, and a sell at 995 with 5% gives 1044.75.
     */
    private void calculateLimitValue(int percent) {
        if (type.equals("1")) {
            double result = (price - ((price * percent) / 100.00));
            DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
            String num = df.format(result);
            binding.etLimitPrice.setText(num);
        } else if (type.equals("2")) {
            double result = (price + ((price * percent) / 100.00));
            DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
            String num = df.format(result);
            binding.etLimitPrice.setText(num);
        }
    }


    // hides the keyboard when a touch falls outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_UP and ACTION_MOVE events are checked, and only while an EditText outside
        // the android.webkit package has focus.
        View v = getCurrentFocus();
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Raw screen coordinates are shifted into the focused view's parent coordinates, so
            // they can be compared directly with getLeft, getRight, getTop and getBottom.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];

            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        // The event is passed on to normal dispatch whether or not the keyboard was hidden.
        return super.dispatchTouchEvent(event);
    }


}
