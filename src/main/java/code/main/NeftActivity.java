/*
 * Shows the bank details for a money transfer, collects the transfer's reference number and posts
 * it to the server. onCreate binds the layout, and inits fills the header from the launching
 * intent's "amount" extra and the account fields from AppSettings. A submit tap is checked in
 * onClick and then handed to hitDepositApi, which builds the request and picks one of two
 * endpoints from GlobalData.paymentFor. parseJson shows the server's message and, on the repay
 * path, stores an updated wallet balance. dispatchTouchEvent hides the soft keyboard when a touch
 * lands outside the focused text field.
 */
package code.main;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import code.utils.AppSettings;
import code.utils.AppUtils;
import code.utils.GlobalData;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityNeftBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class NeftActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding set in onCreate before inits runs, so every later method can use it.
     */
    ActivityNeftBinding b;
    /**
     * Filled once in inits from the intent; hitDepositApi sends it unchanged as the request
     * amount.
     */
    String amount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityNeftBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        inits();
    }

    private void inits() {

        b.ivBack.setOnClickListener(this);
        b.btnSubmit.setOnClickListener(this);

        amount = getIntent().getExtras().getString("amount");

        // For an amount extra of "500" the header reads the depositing label, a space, the rupee
        // symbol and then "500".
        b.tvHeader.setText(getString(R.string.depositing) + " " + getString(R.string.rupeeSymbol) + amount);
        b.tvAccountName.setText(AppSettings.getString("depositAccountHolderName"));
        b.tvBankName.setText(AppSettings.getString("depositBankName"));
        b.tvAccountNo.setText(AppSettings.getString("depositBankAccountNumber"));
        b.tvIfscCode.setText(AppSettings.getString("depositBankIfscCode"));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.btnSubmit:

                // Called before any validation, so it runs on every submit tap, including taps
                // that fail the checks below.
                AppUtils.disableDoubleClick(mActivity, b.btnSubmit);

                // The checks run in order: an empty reference number (after trimming spaces) is
                // reported first, then a missing network, and only when both pass is the request
                // sent.
                if (b.etReferenceNumber.getText().toString().trim().isEmpty()) {
                    AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterReferenceNumber));
                } else if (AppUtils.isNetworkAvailable(mActivity)) {
                    hitDepositApi();
                } else {
                    AppUtils.showToastSort(mActivity, getString(R.string.noInternetConnection));
                }


                break;
        }
    }

    //hitDepositApi
    private void hitDepositApi() {

        JSONObject innerObject = new JSONObject();
        JSONObject mainObject = new JSONObject();

        try {
            innerObject.put("amount", amount);
            innerObject.put("modeOfPayment", "2");
            innerObject.put("referenceUtrNumber", b.etReferenceNumber.getText().toString().trim());

            // The request fields sit inside one outer object, and parseJson reads the response
            // back from the same key.
            mainObject.put("coinlord", innerObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A paymentFor of exactly "1" selects the repay endpoint and any other value selects the
        // deposit endpoint; parseJson checks the same flag again.
        String url = GlobalData.paymentFor.equals("1") ?
                "https://api.example/api/GetRequest/RepayCredit" : "https://api.example/api/GetRequest/DepositAmount";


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
            JSONObject mainData = jsonObject.getJSONObject("coinlord");

            // A resCode of "1" counts as success and shows the server message with dialog type 1;
            // any other code shows it with type 2.
            if (mainData.getString("resCode").equals("1")) {
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), mainData.getString("resMsg"), 1);

                // Only the repay path updates the stored wallet balance, using the value
                // calculateWalletBalance derives from the response.
                if (GlobalData.paymentFor.equals("1")) {
                    AppSettings.putString("walletBalance", AppUtils.calculateWalletBalance(mainData));
                }

            } else {
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), mainData.getString("resMsg"), 2);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        // Acts only when an EditText has focus, on finger-up or move events, and when the focused
        // view's class is not a WebView one.
        if (v instanceof EditText && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Maps the raw screen touch into the coordinates of the view's parent. For a view with
            // left 20 and top 100 drawn on screen at (20, 300), a touch at raw (50, 310) gives x
            // 50 and y 110, which is inside, so the keyboard stays open.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        // The event is always passed on, so normal touch handling runs whether or not the keyboard
        // was hidden.
        return super.dispatchTouchEvent(ev);
    }
}
