/*
 * Runs the screen for withdrawing a coin: the user enters an amount, a destination address and a
 * receiver name. On every resume it fetches the coin's details, which set the available balance
 * and the coin type. A text watcher cleans the amount as it is typed and recomputes the amount
 * received after the fee, which sets the canWithdraw flag. The percentage buttons fill in the
 * amount from the balance. Send checks the inputs against the balance and that flag, then opens
 * the withdrawal PIN screen, or prompts the user to create a PIN first.
 */
package code.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import code.common.QrCodeScannerActivity;
import code.utils.AppSettings;
import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivitySendCoinBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SendCoinActivity extends BaseActivity implements View.OnClickListener {
    ActivitySendCoinBinding binding;
    /**
     * Fee taken from the "sendFees" intent extra. It must hold a decimal string, because
     * calculateReceiveValue parses it with new BigDecimal whenever the amount is non-empty.
     */
    String coinFee = "";
    /**
     * Balance the user may spend, set only by parseCoinDetail. It stays null until the details
     * response arrives, so the percentage buttons do nothing before then and validate rejects
     * every amount.
     */
    BigDecimal coinPurchased;
    /**
     * Set only by calculateReceiveValue: true when the amount minus the fee is above zero.
     * validate refuses to continue while it is false.
     */
    boolean canWithdraw = false;
    /**
     * Starts from the "coinType" intent extra and is replaced by the value in each coin-details
     * response. That response value is what gets forwarded to the PIN screen.
     */
    String coinType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySendCoinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        inits();
    }

    private void inits() {
        binding.btnSend.setOnClickListener(this);
        binding.btn25Perc.setOnClickListener(this);
        binding.btn50Perc.setOnClickListener(this);
        binding.btn75Perc.setOnClickListener(this);
        binding.btn100Perc.setOnClickListener(this);
        binding.ivInfo.setOnClickListener(this);
        // A tap on the address field's right-hand icon is handled separately by the touch listener
        // below.
        binding.ivBack.setOnClickListener(view -> onBackPressed());
        coinFee = getIntent().getStringExtra("sendFees");
        coinType = getIntent().getStringExtra("coinType");
        if (getIntent().hasExtra("virtualAddress")) {
            binding.etVirtualAddress.setText(getIntent().getStringExtra("virtualAddress"));
        }

        // Only afterTextChanged does any work. Each rejecting branch removes the last character,
        // on the assumption that the bad character was just typed at the end.
        binding.etCoin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Strips any character other than digits and dots. For example, typing "5a" leaves
                // "5".
                if (editable.toString().length() > 0 && !Pattern.matches("^[0-9.]*$", editable.toString())) {
                    editable.delete(editable.toString().length() - 1, editable.toString().length());
                } else if (editable.toString().indexOf('.', editable.toString().indexOf('.') + 1) != -1) {
                    editable.delete(editable.toString().length() - 1, editable.toString().length());
                } else if (editable.toString().startsWith(" ")) {
                    editable.delete(editable.toString().length() - 1, editable.toString().length());
                } else if (editable.toString().startsWith(".")) {
                    editable.delete(editable.toString().length() - 1, editable.toString().length());
                    editable.append("0.");
                }
                // Runs after every edit, including the corrections above, so the received amount
                // and canWithdraw always match the current text.
                calculateReceiveValue();
            }
        });

        binding.etVirtualAddress.setOnTouchListener((view, motionEvent) -> {
            // Index 2 in getCompoundDrawables is the right-hand drawable; the array order is left,
            // top, right, bottom.
            final int DRAWABLE_RIGHT = 2;
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // A tap on the right-hand drawable opens the QR scanner
                if (motionEvent.getRawX() >= binding.etVirtualAddress.getRight() - binding.etVirtualAddress.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()) {
                    if (AppUtils.checkAndRequestPermissions(mActivity)) {
                        Intent scannerIntent = new Intent(mActivity, QrCodeScannerActivity.class);
                        // Request code 0 is the one onActivityResult checks for before putting the
                        // scanned text in the address field.
                        startActivityForResult(scannerIntent, 0);
                    } else {
                        AppUtils.showToastSort(mActivity, getString(R.string.requiredPermissionsMissing));
                    }
                    // Returning true consumes the tap on the icon, so the field does not handle it
                    // as a normal touch.
                    return true;
                }
            }
            return false;
        });

    }

    /**
     * Computes amount minus fee for display. Example: fee 0.5 and amount 2 show 1.5 and set
     * canWithdraw to true. Amount 0.5 gives 0, which sets it to false because only values strictly
     * above zero pass.
     */
    private void calculateReceiveValue() {
        if (binding.etCoin.getText().toString().isEmpty() || binding.etCoin.getText().toString().startsWith(" ") || binding.etCoin.getText().toString().startsWith(".")) {
            binding.tvYouReceive.setText(getString(R.string.youWillReceive) + " : 0");
            canWithdraw = false;
        } else {
            BigDecimal fees = new BigDecimal(coinFee);
            BigDecimal coin = new BigDecimal(binding.etCoin.getText().toString().trim());
            BigDecimal youReceive = coin.subtract(fees);
            binding.tvYouReceive.setText(getString(R.string.youWillReceive) + " : " + youReceive);
            int differentValue = youReceive.compareTo(BigDecimal.ZERO);
            if (differentValue > 0) {
                canWithdraw = true;
            } else {
                canWithdraw = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivInfo:
                showInfoDialog();
                break;

            case R.id.btnSend:
                // Stops repeated taps on Send before validation starts another screen.
                AppUtils.disableDoubleClick(mActivity, binding.btnSend);
                validate();
                break;

            case R.id.btn25Perc:
                calculateValue(25);
                break;

            case R.id.btn50Perc:
                calculateValue(50);
                break;

            case R.id.btn75Perc:
                calculateValue(75);
                break;

            case R.id.btn100Perc:
                calculateValue(100);
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first failure, each showing its own toast: amount,
     * address, receiver name, then balance. The balance check fails when the balance is missing or
     * not positive, or when the amount exceeds it (for example 100 against a balance of 91). Next
     * comes the fee check through canWithdraw, and only then the PIN.
     */
    private void validate() {
        BigDecimal zero = BigDecimal.ZERO;
        if (binding.etCoin.getText().toString().trim().isEmpty()) {
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterCoin));
        } else if (binding.etVirtualAddress.getText().toString().trim().isEmpty()) {
            BigDecimal coin = new BigDecimal(binding.etCoin.getText().toString().trim());
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterVirtualAddress));
        } else if (binding.etReferenceName.getText().toString().trim().isEmpty()) {
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterReceiverName));
        } else if (coinPurchased == null || coinPurchased.compareTo(zero) <= 0
                || new BigDecimal(binding.etCoin.getText().toString().trim()).compareTo(coinPurchased) > 0) {
            AppUtils.showToastSort(mActivity, getString(R.string.upoDontHaveEnoughCoin));
        } else if (!canWithdraw) {
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseSelectMoreQuantity));
        } else {
            // An empty "isWithdrawPinCreated" setting means no PIN exists yet. The dialog's
            // continue button then leads to PIN creation instead of the withdrawal.
            if (AppSettings.getString("isWithdrawPinCreated").isEmpty()) {
                showMessageDialog(getString(R.string.withdraw), getString(R.string.pleaseCreateWithdrawPin));
            } else {
                Intent intent = new Intent(mActivity, WithdrawalPinActivity.class);
                intent.putExtra("coinId", getIntent().getStringExtra("coinId"));
                intent.putExtra("quantity", binding.etCoin.getText().toString().trim());
                intent.putExtra("virtualAddress", binding.etVirtualAddress.getText().toString().trim());
                intent.putExtra("referenceName", binding.etReferenceName.getText().toString().trim());
                // These extras carry the whole withdrawal request to WithdrawalPinActivity.
                // Nothing is sent to the server from this screen on this path.
                intent.putExtra("pageFrom", "1");
                intent.putExtra("coinType", coinType);
                startActivity(intent);
            }
        }
    }

    private void showInfoDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_withdrawal_info);
        dialog.setCancelable(false);
        // Clearing the bottom sheet container's background lets the dialog layout's own background
        // show.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        dialog.show();
        dialog.findViewById(R.id.ivClose).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.tvOk).setOnClickListener(view -> dialog.dismiss());
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvDesc = dialog.findViewById(R.id.tvDescription);
        tvTitle.setText(getString(R.string.withdrawalInfo));
        tvDesc.setText(getString(R.string.withdrawalInfoDesc));
    }

    private void hitSendCoinApi() {
        JSONObject mainObject = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coinId", getIntent().getStringExtra("coinId"));
            jsonObject.put("quantity", binding.etCoin.getText().toString().trim());
            jsonObject.put("virtualAddress", binding.etVirtualAddress.getText().toString().trim());
            jsonObject.put("referenceName", binding.etReferenceName.getText().toString().trim());
            mainObject.put("coinlord", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "";
        if (coinType.equals("1")) {
            url = "https://backend.example/api/GetRequest/SendVirtualCoin";
        } else if (coinType.equals("2")) {
            url = "https://backend.example/api/GetRequest/SendVirtualCustomCoin";
        }
        WebServices.postApi(mActivity, url, mainObject, true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseJson(jsonObject);
            }

            @Override
            public void OnFail(String failMsg) {

            }
        });

    }

    private void parseJson(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("coinlord");
            String resCode = jsonObject1.getString("resCode");
            if (resCode.equals("1")) {
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), jsonObject1.getString("resMsg"), 1);
            } else {
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), jsonObject1.getString("resMsg"), 2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void hitGetCoinDetailsApi() {
        JSONObject mainObject = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coinMasterId", getIntent().getStringExtra("coinId"));
            mainObject.put("coinlord", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebServices.postApi(mActivity, "https://backend.example/api/GetRequest/CoinDetails", mainObject, true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseCoinDetail(jsonObject);
            }

            @Override
            public void OnFail(String failMsg) {

            }
        });
    }

    /**
     * A resCode of "1" means success; any other value shows the response message as a toast. A
     * JSON key missing from the response ends the update at that point, so the labels after it
     * stay as they were.
     */
    private void parseCoinDetail(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("coinlord");
            String resCode = jsonObject1.getString("resCode");
            if (resCode.equals("1")) {
                JSONObject dataObject = jsonObject1.getJSONObject("data");
                // The fee shown is the intent's coinFee paired with the server's coin symbol; the
                // response does not supply the fee.
                binding.tvWithdrawalFee.setText(getString(R.string.withdrawalFee) + " " + coinFee + " " + dataObject.getString("coinSymbol"));
                binding.tvHeader.setText(getString(R.string.withdraw) + " " + dataObject.getString("coinName"));

                coinType = dataObject.getString("coinType");
                coinPurchased = new BigDecimal(dataObject.getString("quantity"));
                if (coinType.equals("1")) {
                    // For coin type "1", 9 percent is subtracted from the quantity. For example,
                    // 100 becomes 91. Dividing by 100 always gives an exact decimal, so
                    // BigDecimal.divide without a scale cannot throw here.
                    BigDecimal subCoinPerc = coinPurchased.multiply(BigDecimal.valueOf(9)).divide(BigDecimal.valueOf(100));
                    coinPurchased = coinPurchased.subtract(subCoinPerc);
                }

                binding.tvAvailableBalance.setText(getString(R.string.availableBalance) + " : " + coinPurchased + " " + dataObject.getString("coinSymbol"));
                binding.textVirtual.setHint(dataObject.getString("coinSymbol") + " " + getString(R.string.virtualAddress));
                AppUtils.loadPicassoImage(dataObject.getString("coinIcon"), binding.ivIcon);
            } else {
                AppUtils.showResMsgToastSort(mActivity, jsonObject1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String qrCodeResult = data.getStringExtra(QrCodeScannerActivity.KEY_QR_CODE);
            binding.etVirtualAddress.setText(qrCodeResult);
        }
    }

    private void calculateValue(int percVal) {
        if (coinPurchased != null) {
            // Example: a balance of 91 at 50 percent gives 45.5. As above, the division by 100 is
            // always exact.
            BigDecimal calValue = coinPurchased.multiply(BigDecimal.valueOf(percVal)).divide(BigDecimal.valueOf(100));
            // Locale.US makes the decimal separator a dot, which the amount watcher accepts. The
            // pattern has no grouping separator and allows at most nine fraction digits.
            DecimalFormat df = new DecimalFormat("##.#########", DecimalFormatSymbols.getInstance(Locale.US));
            // FLOOR truncates digits beyond nine places instead of rounding up, so the filled
            // amount never exceeds the computed share.
            df.setRoundingMode(RoundingMode.FLOOR);
            String finalVal = df.format(calValue);
            // Setting the text fires the amount watcher, which recomputes the received value and
            // canWithdraw.
            binding.etCoin.setText(finalVal);
        }
    }

    private void showMessageDialog(String title, String message) {
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_message);
        // The dialog cannot be cancelled; continuing dismisses it and opens PIN creation.
        dialog.setCancelable(false);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        dialog.show();
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvMsg = dialog.findViewById(R.id.tvMessage);
        TextView tvContinue = dialog.findViewById(R.id.tvContinue);
        tvTitle.setText(title);
        tvMsg.setText(message);
        tvContinue.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(mActivity, CreateWithdrawalPinActivity.class));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the balance and labels when the user returns from the
        // PIN screens or the QR scanner.
        hitGetCoinDetailsApi();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        // Only touches that end or move while an EditText has focus are checked. Views whose class
        // is in android.webkit are left alone.
        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Converts the raw screen position into the coordinates of the view's parent, so it
            // can be compared with getLeft, getRight, getTop and getBottom.
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];
            // A touch outside the focused field hides the keyboard. The event is still passed on
            // normally afterwards.
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        return super.dispatchTouchEvent(ev);
    }
}
