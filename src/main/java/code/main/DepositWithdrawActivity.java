/*
 * Runs a screen with two tabs: deposit and withdraw. The deposit tab sends the user to a
 * deposit-entry screen for bank, UPI or instant UPI, unless the server has put that method on
 * hold. The withdraw tab lets the user type an amount or fill it as a share of the wallet balance,
 * then checks it and hands it to a PIN screen. State is kept in AppSettings, which is used as a
 * shared key-value cache. Server responses write into it, and the click handlers read it back when
 * a tap happens, so the hold labels and limits reflect the last response. User details are fetched
 * again on every resume and whenever the withdraw tab is opened.
 */
package code.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import code.utils.AppSettings;
import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.BuildConfig;
import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityDepositWithdrawBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositWithdrawActivity extends BaseActivity implements View.OnClickListener {

    ActivityDepositWithdrawBinding binding;
    /**
     * Tracks which tab is showing. It is set to true by the deposit tab handler and to false by
     * setWithdraw.
     */
    boolean isDepositSelected = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDepositWithdrawBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);
        inits();
    }

    /**
     * Registers this activity as the click handler for every tab, payment option, percentage chip,
     * action button and the copy icon. The withdraw button starts hidden because the screen opens
     * on the deposit tab. The hold labels are first drawn from the cached flags, then refreshed
     * once the hold-status request answers.
     */
    private void inits() {

        binding.llDepositTab.setOnClickListener(this);
        binding.llWithdrawTab.setOnClickListener(this);
        binding.rlBank.setOnClickListener(this);
        binding.rlUpi.setOnClickListener(this);
        binding.rlInstantUpi.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);
        binding.tv25Per.setOnClickListener(this);
        binding.tv50Per.setOnClickListener(this);
        binding.tv75Per.setOnClickListener(this);
        binding.tv100Per.setOnClickListener(this);
        binding.tvCheckLimit.setOnClickListener(this);
        binding.ivCopy.setOnClickListener(this);
        binding.ivBack.setOnClickListener(v -> onBackPressed());

        binding.tvAdd.setVisibility(View.GONE);

        setHold();
        hitCheckHoldStatus();

    }

    /**
     * Shows the "on hold" label on each deposit option whose cached flag equals "1". Any other
     * value, including an empty one, hides the label. It is called at startup and again after
     * fresh hold flags are stored.
     */
    private void setHold() {
        boolean value = AppSettings.getString("upiDepositOnHold").equals("1");
        if (value) {
            binding.tvInstantUpiHold.setVisibility(View.VISIBLE);
        }else {
            binding.tvInstantUpiHold.setVisibility(View.GONE);
        }
        binding.tvBankHold.setVisibility(AppSettings.getString("bankDepositOnHold").equals("1") ? View.VISIBLE : View.GONE);
        binding.tvOldUpiHold.setVisibility(AppSettings.getString("oldUpiDepositOnHold").equals("1") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Copies the UPI text shown on screen, trimmed, to the system clipboard as plain text
            // and confirms with a toast.
            case R.id.ivCopy:
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", binding.tvUpi.getText().toString().trim());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mActivity, getString(R.string.clipboardCopied), Toast.LENGTH_SHORT).show();
                break;

            // Switches the screen to deposit mode. This mirrors setWithdraw field by field, with
            // the colors and visibilities swapped, so the two must be kept in step when the layout
            // changes.
            case R.id.llDepositTab:

                this.binding.tvDeposit.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.binding.tvWithdraw.setTextColor(getResources().getColor(R.color.white));
                this.binding.viewDeposit.setVisibility(View.VISIBLE);
                this.binding.viewWithdraw.setVisibility(View.INVISIBLE);
                this.binding.llDeposit.setVisibility(View.VISIBLE);
                this.binding.llWithdraw.setVisibility(View.GONE);
                this.binding.tvAdd.setVisibility(View.GONE);
                this.binding.tvHeader.setText(getString(R.string.deposit));
                this.isDepositSelected = true;
                break;

            case R.id.llWithdrawTab:
                setUpWithdrawalView();
                break;
            // Each deposit option reads its hold flag at tap time, not when the screen was built,
            // so a flag updated by hitCheckHoldStatus takes effect on the next tap. The pageFrom
            // extra tells AddDepositAmountActivity which method was picked: "1" for bank, "2" for
            // the UPI option and "3" for instant UPI.
            case R.id.rlBank:
                if (AppSettings.getString("bankDepositOnHold").equals("1")) {
                    AppUtils.showMessageDialog(mActivity, getString(R.string.deposit), getString(R.string.bankTransferOnHold), 2);
                } else {

                    startActivity(new Intent(mActivity, AddDepositAmountActivity.class).putExtra("pageFrom", "1"));
                }
                break;
            case R.id.rlInstantUpi:
                if (AppSettings.getString("upiDepositOnHold").equals("1")) {
                    AppUtils.showMessageDialog(mActivity, getString(R.string.deposit), getString(R.string.upiPaymentOnHold), 2);
                } else {

                    startActivity(new Intent(mActivity, AddDepositAmountActivity.class).putExtra("pageFrom", "3"));
                }
                break;
            case R.id.rlUpi:
                if (AppSettings.getString("oldUpiDepositOnHold").equals("1")) {
                    AppUtils.showMessageDialog(mActivity, getString(R.string.deposit), getString(R.string.upiPaymentOnHold), 2);
                } else {
                    startActivity(new Intent(mActivity, AddDepositAmountActivity.class).putExtra("pageFrom", "2"));
                }
                break;
            // Each percentage chip fills the amount field first. setDefaultBg then resets all four
            // chips to the grey style before the tapped one is highlighted, so exactly one chip
            // looks selected.
            case R.id.tv100Per:
                calculateValue(100);
                setDefaultBg();
                binding.tv100Per.setBackgroundResource(R.drawable.btn_rectangular);
                binding.tv100Per.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv25Per:
                calculateValue(25);
                setDefaultBg();
                binding.tv25Per.setBackgroundResource(R.drawable.btn_rectangular);
                binding.tv25Per.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv50Per:
                calculateValue(50);
                setDefaultBg();
                binding.tv50Per.setBackgroundResource(R.drawable.btn_rectangular);
                binding.tv50Per.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv75Per:
                calculateValue(75);
                binding.tv25Per.setTextColor(getResources().getColor(R.color.white));
                setDefaultBg();
                binding.tv75Per.setBackgroundResource(R.drawable.btn_rectangular);
                binding.tv75Per.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tvAdd:
                makeWithdrawal();
                break;
            case R.id.tvCheckLimit:
                startActivity(new Intent(mActivity, CreditActivity.class));
                break;
        }
    }

    /**
     * Puts all four percentage chips back to their unselected grey background and off-white text.
     */
    private void setDefaultBg() {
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
     * Checks the typed amount in a fixed order: empty, below minimum, above maximum, above
     * balance, no withdrawal PIN, then the hold state. The first failing check shows its message
     * and stops. For example, with a balance of 500, a minimum of 100 and a maximum of 1000,
     * typing 600 passes the minimum and maximum checks but fails the balance check, so the "enter
     * available" toast appears. The cached walletBalance must be numeric, because
     * Double.parseDouble throws on an empty or non-numeric string.
     */
    private void makeWithdrawal() {
        double walletBalance = Double.parseDouble(AppSettings.getString("walletBalance"));
        double enteredAmount = 0;
        if (!binding.etWithdrawAmount.getText().toString().trim().isEmpty()) {
            enteredAmount = AppUtils.returnDouble(binding.etWithdrawAmount.getText().toString().trim());
        }

        if (binding.etWithdrawAmount.getText().toString().trim().isEmpty()) {
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterAmount));
        } else if (enteredAmount < AppUtils.returnDouble(AppSettings.getString("minWithdrawalAmount"))) {
            AppUtils.showToastSort(mActivity, getString(R.string.minimumWithdraw) + " " + AppSettings.getString("minWithdrawalAmount"));
        } else if (enteredAmount > AppUtils.returnDouble(AppSettings.getString("maxWithdrawalAmount"))) {
            AppUtils.showToastSort(mActivity, getString(R.string.maximumWithdraw) + " " + AppSettings.getString("maxWithdrawalAmount"));
        } else if (enteredAmount > walletBalance) {
            AppUtils.showToastSort(mActivity, getString(R.string.enterAvailable));
        } else if (AppSettings.getString("isWithdrawPinCreated").isEmpty()) {
            showMessageDialog(getString(R.string.withdraw), getString(R.string.pleaseCreateWithdrawPin));
        } else if (AppSettings.getString("withdrawalOnHold").equals("0")) {

            Intent withdrawalPinIntent = new Intent(mActivity, WithdrawalPinActivity.class);
            withdrawalPinIntent.putExtra("amount", binding.etWithdrawAmount.getText().toString().trim());
            withdrawalPinIntent.putExtra("pageFrom", "2");
            startActivity(withdrawalPinIntent);
        } else {

            AppUtils.showMessageDialog(mActivity, getString(R.string.withdraw), getString(R.string.yourWithdrawalPending), 2);
        }
    }


    /**
     * Wraps the trimmed amount in an inner object under the wrapper key the server expects, and
     * posts it. A successful response is handed to parseJson.
     */
    private void hitWithdrawApi() {
        JSONObject params = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            params.put("amount", binding.etWithdrawAmount.getText().toString().trim());
            mainParam.put("coinlord", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebServices.postApi(mActivity, "https://backend.example/api/GetRequest/WithdrawalAmount", mainParam, true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject result) {
                parseJson(result);
            }

            @Override
            public void OnFail(String errorResponse) {

            }
        });
    }

    /**
     * A resCode of "1" means success. In that case the user details are requested again so the
     * balance refreshes, and the server's message is shown with dialog type 1. Any other code
     * shows the message with type 2. A missing key throws JSONException, which is only logged.
     */
    private void parseJson(JSONObject result) {
        try {
            JSONObject jsonObject = result.getJSONObject("coinlord");
            if (jsonObject.getString("resCode").equals("1")) {
                hitDetailApi();
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), jsonObject.getString("resMsg"), 1);
            } else {
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), jsonObject.getString("resMsg"),2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the amount field with a percentage of the cached balance, with at most two decimals.
     * For example, a balance of 1234.5 at 25% gives 308.625. DecimalFormat's default half-even
     * rounding turns this into "308.62". At 50% of 200 the result is "100", because "##.##" drops
     * trailing zeros.
     */
    private void calculateValue(int percentage) {
        double walletBalance = AppUtils.returnDouble(AppSettings.getString("walletBalance"));
        double newValue = (walletBalance / 100) * percentage;
        // Locale.US keeps the decimal separator a dot whatever the device locale is, so the text
        // written to the field stays in one fixed format.
        DecimalFormat decimalFormat = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        String twoDec = decimalFormat.format(newValue);
        binding.etWithdrawAmount.setText(twoDec);

    }

    /**
     * The detail request runs asynchronously, so the withdraw layout appears at once. The balance
     * and bank fields are filled in when the response arrives.
     */
    private void setUpWithdrawalView() {
        hitDetailApi();
        setWithdraw();
    }

    /**
     * Switches the screen to withdraw mode and reveals the action button, relabelled as withdraw,
     * which deposit mode hides.
     */
    private void setWithdraw() {
        this.binding.tvDeposit.setTextColor(getResources().getColor(R.color.white));
        this.binding.tvWithdraw.setTextColor(getResources().getColor(R.color.colorPrimary));
        this.binding.viewDeposit.setVisibility(View.INVISIBLE);
        this.binding.viewWithdraw.setVisibility(View.VISIBLE);
        this.binding.llDeposit.setVisibility(View.GONE);
        this.binding.llWithdraw.setVisibility(View.VISIBLE);
        this.binding.tvAdd.setText(getString(R.string.withdraw));
        this.binding.tvAdd.setVisibility(View.VISIBLE);
        this.isDepositSelected = false;
        this.binding.tvHeader.setText(getString(R.string.withdraw));
    }

    /**
     * Fetches the current user's profile. A successful response is parsed by parseDetailJson.
     */
    private void hitDetailApi() {
        WebServices.getApi(mActivity, "https://backend.example/api/GetRequest/UserDetail", true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject result) {
                parseDetailJson(result);
            }

            @Override
            public void OnFail(String errorResponse) {

            }
        });
    }

    /**
     * On resCode "1", caches every profile, bank, KYC and wallet field in AppSettings and then
     * redraws the withdraw section from that cache. Each getString throws if its key is absent.
     * That skips the remaining writes and the UI update, but values written before the missing key
     * stay stored.
     */
    private void parseDetailJson(JSONObject result) {
        try {
            JSONObject jsonObject = result.getJSONObject("coinlord");
            if (jsonObject.getString("resCode").equals("1")) {
                AppSettings.putString("email", jsonObject.getString("userEmail"));
                AppSettings.putString("userId", jsonObject.getString("userId"));
                AppSettings.putString("number", jsonObject.getString("userPhone"));
                AppSettings.putString("fullName", jsonObject.getString("userName"));
                AppSettings.putString("isAccountBlocked", jsonObject.getString("isAccountBlocked"));
                AppSettings.putString("userReferralCode", jsonObject.getString("userReferralCode"));
                AppSettings.putString("isOtpVerified", jsonObject.getString("isOtpVerified"));
                AppSettings.putString("userPin", jsonObject.getString("userPin"));

                AppSettings.putString("bankName", jsonObject.getString("userBankName"));
                AppSettings.putString("bankAccountName", jsonObject.getString("userAccountHolderName"));
                AppSettings.putString("bankAccountNumber", jsonObject.getString("userAccountNumber"));
                AppSettings.putString("bankIfsc", jsonObject.getString("userIfscCode"));
                AppSettings.putString("accountType", jsonObject.getString("userAccountType"));

                AppSettings.putString("isUserVerified", jsonObject.getString("statusProfile"));
                AppSettings.putString("userAadharVerification", jsonObject.getString("statusAadhar"));
                AppSettings.putString("UserPANVerification", jsonObject.getString("statusPAN"));
                AppSettings.putString("profileUrl", jsonObject.getString("selfie"));
                AppSettings.putString("aadharCardFrontPic", jsonObject.getString("aadharCardFrontPic"));
                AppSettings.putString("aadharCardBackPic", jsonObject.getString("aadharCardBackPic"));
                AppSettings.putString("panCardFrontPic", jsonObject.getString("panCardFrontPic"));
                AppSettings.putString("dob", jsonObject.getString("dob"));
                AppSettings.putString("panNumber", jsonObject.getString("panNumber"));
                AppSettings.putString("aadharCardNumber", jsonObject.getString("aadharCardNumber"));


                AppSettings.putString("userFullName", jsonObject.getString("fullName"));
                // The balance comes from AppUtils.calculateWalletBalance over the whole response
                // object, not from a single field. makeWithdrawal and calculateValue later read it
                // back from here.
                AppSettings.putString("walletBalance", AppUtils.calculateWalletBalance(jsonObject));

                AppSettings.putString("depositUPI", jsonObject.getString("upiID"));
                AppSettings.putString("depositQRCode", jsonObject.getString("upiQRcode"));

                binding.tvAvailableWithdrawalBalance.setText(getString(R.string.rupeeSymbol) + AppUtils.getFormattedNumber(mActivity, AppSettings.getString("walletBalance")));
                binding.tvAccountName.setText(AppSettings.getString("bankAccountName"));
                binding.tvBankName.setText(AppSettings.getString("bankName"));
                binding.tvAccountNo.setText(AppSettings.getString("bankAccountNumber"));
                binding.tvIfscCode.setText(AppSettings.getString("bankIfsc"));
                // This second write to tvAccountName replaces the holder name set a few lines
                // earlier, so the label ends up showing userFullName.
                binding.tvAccountName.setText(AppSettings.getString("userFullName"));
                // Account type "1" shows savings and "2" shows current. Any other value leaves the
                // label's previous text in place.
                if (AppSettings.getString("accountType").equals("1")) {
                    binding.tvAccountType.setText(getString(R.string.savings));

                } else if (AppSettings.getString("accountType").equals("2")) {
                    binding.tvAccountType.setText(getString(R.string.current));
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a bottom sheet that cannot be dismissed by tapping outside it, so the only way out is
     * the continue button, which closes it and opens the withdrawal PIN creation screen. The
     * bottom sheet container is made transparent so the custom layout's own background is what
     * shows.
     */
    private void showMessageDialog(String title, String message) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity, R.style.CustomBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.dialog_message);
        bottomSheetDialog.setCancelable(false);
        View parentLayout = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        parentLayout.setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
        TextView tvTitle = bottomSheetDialog.findViewById(R.id.tvTitle);
        TextView tvMessage = bottomSheetDialog.findViewById(R.id.tvMessage);
        TextView tvContinue = bottomSheetDialog.findViewById(R.id.tvContinue);
        tvTitle.setText(title);
        tvMessage.setText(message);
        tvContinue.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            startActivity(new Intent(mActivity, CreateWithdrawalPinActivity.class));
        });
    }

    /**
     * Hides the soft keyboard when a move or lift happens outside the focused EditText. WebView
     * inputs are excluded by their class name.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)
                && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] sCoordinates = new int[2];
            v.getLocationOnScreen(sCoordinates);
            // Converts the raw screen position into the view's parent coordinates so it can be
            // compared with getLeft/getRight. For example, with the field at screen x 100 and left
            // 20, a touch at raw x 50 gives 50 + 20 - 100 = -30, which is left of 20, so the touch
            // counts as outside.
            float x = event.getRawX() + v.getLeft() - sCoordinates[0];
            float y = event.getRawY() + v.getTop() - sCoordinates[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
            }
        }
        // The event is passed on in every case, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Refreshes user details each time the screen comes back, for example after a deposit or PIN
     * screen closes, so the balance and bank fields are current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hitDetailApi();
        AppUtils.checkAppUpdate(mActivity);
    }


    /**
     * Sends the app's version name and stores the three deposit hold flags that the server
     * returns, which setHold and the deposit click handlers then read.
     */
    private void hitCheckHoldStatus() {

        JSONObject params = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            params.put("appVersion", BuildConfig.VERSION_NAME);
            mainParam.put("coinlord", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebServices.postApi(mActivity, "https://backend.example/api/GetRequest/SettingsNew", mainParam, false, false, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject result) {
                // This resolves to the callback's own private parseJson below, not the activity's
                // parseJson, because the inner method hides the outer one inside the anonymous
                // class.
                parseJson(result);

            }


            // On resCode "1", copies the server's upiOnHold, bankTransferOnHold and oldUPIOnHold
            // values into the keys the deposit options read, then redraws the hold labels. A
            // missing key throws before setHold runs, so the labels keep their earlier state.
            private void parseJson(JSONObject result) {
                try {
                    JSONObject jsonObject = result.getJSONObject("coinlord");
                    if (jsonObject.getString("resCode").equals("1")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        AppSettings.putString("upiDepositOnHold", data.getString("upiOnHold"));
                        AppSettings.putString("bankDepositOnHold", data.getString("bankTransferOnHold"));
                        AppSettings.putString("oldUpiDepositOnHold", data.getString("oldUPIOnHold"));

                        setHold();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(String errorResponse) {
            }
        });
    }
}
