/*
 * Shows the user's available credit and any amount owed, and lets them draw credit or repay it.
 * Each onResume fetches the balance and stores creditLimit and repayAmount, which the rest of the
 * screen reads. The percentage buttons fill the amount from creditLimit, and proceed checks the
 * typed amount against it before posting an add-credit request. The repay button shows only when
 * repayAmount is above zero; after a yes/no sheet it posts that amount. Request and reply bodies
 * are wrapped in one outer JSON object, with resCode "1" meaning success.
 */
package code.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import code.utils.AppUtils;
import code.utils.GlobalData;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityCreditBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditActivity extends BaseActivity implements View.OnClickListener {

    ActivityCreditBinding b;
    /**
     * Last credit balance from the server. It stays 0.0 until the first successful fetch, so until
     * then the percentage buttons fill "0" and proceed rejects any positive amount as over the
     * limit.
     */
    double creditLimit = 0.0;
    /**
     * Amount owed from the last fetch. It decides whether the repay button shows and is the
     * quantity sent when repaying.
     */
    double repayAmount = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityCreditBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        inits();
    }

    private void inits() {

        b.ivBack.setOnClickListener(view -> onBackPressed());
        // All these views share onClick below, which dispatches on view id.
        b.tvProceed.setOnClickListener(this);
        b.tvRepay.setOnClickListener(this);
        b.tvTnc.setOnClickListener(this);
        b.tv25Per.setOnClickListener(this);
        b.tv50Per.setOnClickListener(this);
        b.tv75Per.setOnClickListener(this);
        b.tv100Per.setOnClickListener(this);
        b.ivInfo.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here rather than in onCreate refreshes both values each time the screen returns
        // to the front, for example after the terms page.
        hitGetCreditLimitApi();
    }

    private void hitGetCreditLimitApi() {

        WebServices.getApi(mActivity, "https://exchange.example/api/GetRequest/CreditBalance", false, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseCreditLimitJson(jsonObject);
            }

            @Override
            public void OnFail(String error) {

            }
        });

    }

    private void parseCreditLimitJson(JSONObject jsonObject) {

        try {

            JSONObject resObj = jsonObject.getJSONObject("coinlord");

            if (resObj.getString("resCode").equals("1")) {
                // Displayed values go through AppUtils formatting, while the stored doubles below
                // are parsed from the same raw strings.
                b.tvAvailableCreditLimit.setText(getString(R.string.usdt) + " " + AppUtils.getFormattedNumber(mActivity, resObj.getString("creditBalance")));
                b.tvTotalWorth.setText(getString(R.string.totalWorth) + " " + getString(R.string.rupeeSymbol) + " " + resObj.getString("totalWorth"));
                b.tvRepayAmount.setText(getString(R.string.usdt) + " " + AppUtils.getFormattedNumber(mActivity, resObj.getString("repayAmount")));

                creditLimit = AppUtils.returnDouble(resObj.getString("creditBalance"));
                repayAmount = AppUtils.returnDouble(resObj.getString("repayAmount"));

                // Repay is offered only when the amount owed is positive. When it is zero, the
                // overdue notice is hidden too.
                if (repayAmount > 0)
                    b.tvRepay.setVisibility(View.VISIBLE);
                else {
                    b.tvRepay.setVisibility(View.GONE);
                    b.tvRepayDaysExceed.setVisibility(View.GONE);
                }

            } else
                AppUtils.showResMsgToastSort(mActivity, resObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivInfo:
                showInfoDialog();
                break;

            case R.id.tv100Per:
                // Each percentage case fills the amount first, then resets all four buttons to
                // grey, then highlights the chosen one. Resetting after highlighting would undo
                // the highlight.
                calculateValue(100);
                setDefaultBuyPercentage();
                b.tv100Per.setBackgroundResource(R.drawable.btn_rectangular);
                b.tv100Per.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv25Per:
                calculateValue(25);
                setDefaultBuyPercentage();
                b.tv25Per.setBackgroundResource(R.drawable.btn_rectangular);
                b.tv25Per.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv50Per:
                calculateValue(50);
                setDefaultBuyPercentage();
                b.tv50Per.setBackgroundResource(R.drawable.btn_rectangular);
                b.tv50Per.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv75Per:
                calculateValue(75);
                setDefaultBuyPercentage();
                b.tv75Per.setBackgroundResource(R.drawable.btn_rectangular);
                b.tv75Per.setTextColor(getResources().getColor(R.color.white));
                break;

            case R.id.tvProceed:

                // Checks run in this order: empty text, the literal "0", then a value above
                // creditLimit. Only input that passes all three is posted. Example: with a limit
                // of 50, an input of 60 gives the limit-exceeded toast.
                if (b.etAmount.getText().toString().trim().isEmpty())
                    AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterAmount));
                else if (b.etAmount.getText().toString().trim().equals("0"))
                    AppUtils.showToastSort(mActivity, getString(R.string.amountCannotZero));
                else if (AppUtils.returnDouble(b.etAmount.getText().toString().trim()) > creditLimit)
                    AppUtils.showToastSort(mActivity, getString(R.string.limitExceed));
                else
                    hitAddCreditApi();
                break;

            case R.id.tvRepay:
                // Repayment goes through a confirmation sheet, and the request is sent only from
                // its continue button.
                showMessageDialog(getString(R.string.repayAmount), getString(R.string.repayAmountFromWallet));
                break;

            case R.id.tvTnc:
                // This static field is set before launching so that WebViewActivity can read it
                // when it starts.
                WebViewActivity.from = 3;
                startActivity(new Intent(mActivity, WebViewActivity.class));
                break;
        }
    }

    private void calculateValue(int value) {

        // Example: a limit of 123.456 at 25% gives 30.864, which is formatted as 30.86. At 100%, a
        // limit of 10 gives "10", because the # pattern drops trailing zeros.
        double num = (creditLimit * value) / 100;

        // Create DecimalFormat object
        DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        // Locale.US keeps a dot as the decimal separator whatever the device locale. Rounding DOWN
        // truncates, so the filled amount never exceeds the share of creditLimit, and a 100% fill
        // always passes the limit check in onClick.
        df.setRoundingMode(RoundingMode.DOWN);

        // Round off
        String roundedNumber = df.format(num);
        b.etAmount.setText(roundedNumber);
    }

    /**
     * Puts all four percentage buttons back in the unselected look; each caller then highlights
     * one.
     */
    private void setDefaultBuyPercentage() {

        b.tv25Per.setBackgroundResource(R.drawable.rectangular_grey_dark);
        b.tv50Per.setBackgroundResource(R.drawable.rectangular_grey_dark);
        b.tv75Per.setBackgroundResource(R.drawable.rectangular_grey_dark);
        b.tv100Per.setBackgroundResource(R.drawable.rectangular_grey_dark);

        b.tv25Per.setTextColor(getResources().getColor(R.color.offWhite));
        b.tv50Per.setTextColor(getResources().getColor(R.color.offWhite));
        b.tv75Per.setTextColor(getResources().getColor(R.color.offWhite));
        b.tv100Per.setTextColor(getResources().getColor(R.color.offWhite));
    }

    private void showInfoDialog() {

        // Non-cancelable sheet that only the close icon or the OK button dismisses.
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_credit_info);
        dialog.setCancelable(false);
        View bottomSheetInternal = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheetInternal.setBackgroundResource(android.R.color.transparent);
        dialog.show();

        dialog.findViewById(R.id.ivClose).setOnClickListener(view -> dialog.dismiss());

        dialog.findViewById(R.id.tvOk).setOnClickListener(view -> dialog.dismiss());

    }

    private void hitRepayCreditApi() {

        JSONObject jsonObject = new JSONObject();
        JSONObject finalObject = new JSONObject();

        try {
            // Sends repayAmount from the last fetch as text, so 12.5 becomes "12.5". A
            // JSONException is printed and the request still goes out.
            jsonObject.put("quantity", String.valueOf(repayAmount));
            finalObject.put("coinlord", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebServices.postApi(mActivity, "https://exchange.example/api/GetRequest/RepayCredit",
                finalObject, true, true, new WebServicesCallback() {
                    @Override
                    public void OnJsonSuccess(JSONObject jsonObject) {

                        parseRepayCreditJson(jsonObject);
                    }

                    @Override
                    public void OnFail(String error) {

                    }
                });
    }

    private void parseRepayCreditJson(JSONObject jsonObject) {

        try {

            JSONObject resObj = jsonObject.getJSONObject("coinlord");

            // Success and failure both use AppUtils.showMessageDialog with the server message.
            // They differ only in type: 1 for resCode "1", 2 otherwise.
            if (resObj.getString("resCode").equals("1"))
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), resObj.getString("resMsg"), 1);
            else
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), resObj.getString("resMsg"), 2);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void hitAddCreditApi() {

        JSONObject jsonObject = new JSONObject();
        JSONObject finalObject = new JSONObject();

        try {
            // Sends the trimmed text already checked in onClick, as typed rather than reparsed.
            jsonObject.put("quantity", b.etAmount.getText().toString().trim());
            finalObject.put("coinlord", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebServices.postApi(mActivity, "https://exchange.example/api/GetRequest/AddCredit",
                finalObject, true, true, new WebServicesCallback() {
                    @Override
                    public void OnJsonSuccess(JSONObject jsonObject) {

                        parseAddCreditJson(jsonObject);
                    }

                    @Override
                    public void OnFail(String error) {

                    }
                });
    }

    private void parseAddCreditJson(JSONObject jsonObject) {

        try {

            JSONObject resObj = jsonObject.getJSONObject("coinlord");

            // Same pattern as the repay reply, but titled with the credit string: type 1 on
            // resCode "1", type 2 otherwise.
            if (resObj.getString("resCode").equals("1"))
                AppUtils.showMessageDialog(mActivity, getString(R.string.credit), resObj.getString("resMsg"), 1);
            else
                AppUtils.showMessageDialog(mActivity, getString(R.string.credit), resObj.getString("resMsg"), 2);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showMessageDialog(String title, String msg) {

        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity, R.style.CustomBottomSheetDialogTheme);
        // Non-cancelable yes/no sheet. Continue dismisses it, sets GlobalData.paymentFor and
        // starts the repay request; cancel only dismisses it.
        dialog.setContentView(R.layout.dialog_yes_no);
        dialog.setCancelable(false);
        View bottomSheetInternal = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheetInternal.setBackgroundResource(android.R.color.transparent);
        dialog.show();

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        TextView tvContinue = dialog.findViewById(R.id.tvContinue);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        tvTitle.setText(title);
        tvMessage.setText(msg);

        tvContinue.setOnClickListener(v -> {
            dialog.dismiss();

            GlobalData.paymentFor = "1";
            hitRepayCreditApi();
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        // Acts only on finger lift or move while a non-webkit EditText has focus.
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !(v.getClass().getName().startsWith("android.webkit."))) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // Maps the raw touch into the parent's coordinates by adding the view's left edge and
            // subtracting its screen x. Example: a view at screen x 100 spanning left 20 to right
            // 220. A raw x of 300 gives 220, which is not beyond the right edge, so the keyboard
            // stays. A raw x of 301 gives 221, so it hides.
            float x = event.getRawX() + v.getLeft() - location[0];
            float y = event.getRawY() + v.getTop() - location[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        // The event is always passed on, so buttons outside the input still receive their tap.
        return super.dispatchTouchEvent(event);
    }

}
