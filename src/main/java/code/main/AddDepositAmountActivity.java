package code.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import code.utils.AppSettings;
import code.utils.AppUtils;
import code.utils.GlobalData;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityAddDepositAmountBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deposit screen. It hands bank deposits to NeftActivity, or pays through an installed UPI app and
 * then calls DepositAmount.
 */
public class AddDepositAmountActivity extends BaseActivity implements View.OnClickListener {

    private static final int UPI_PAYMENT = 101;

    ActivityAddDepositAmountBinding binding;
    String pageFrom = "";
    /**
     * The amount handed to the UPI app. It is saved in the instance state because this activity
     * can be recreated while the UPI app is in front.
     */
    String upiAmount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddDepositAmountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState != null) {
            upiAmount = savedInstanceState.getString("upiAmount", "");
        }
        inits();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("upiAmount", upiAmount);
    }

    private void inits() {
        // This is the deposit path: a repay started from CreditActivity must not turn it into RepayCredit.
        GlobalData.paymentFor = "0";

        // Without a pageFrom extra the screen acts as bank deposit ("1"). "2" and "3" differ only
        // in header, and both pay by UPI.
        pageFrom = getIntent().hasExtra("pageFrom") ? getIntent().getStringExtra("pageFrom") : "1";

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.ivHelp.setOnClickListener(this);
        binding.tv100.setOnClickListener(this);
        binding.tv500.setOnClickListener(this);
        binding.tv1000.setOnClickListener(this);
        binding.tv2000.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);

        if (pageFrom.equals("2")) {
            binding.tvHeader.setText(getString(R.string.depositByUpi));
        } else if (pageFrom.equals("3")) {
            binding.tvHeader.setText(getString(R.string.depositByInstantUpi));
        } else {
            binding.tvHeader.setText(getString(R.string.depositByBank));
        }
        setWalletBalance();
    }

    private void setWalletBalance() {
        // An empty stored balance is shown as 0.
        binding.tvAvailableWalletBalance.setText(getString(R.string.rupeeSymbol) + AppUtils.getFormattedNumber(mActivity, AppUtils.ifEmptyReturn0(AppSettings.getString("walletBalance"))));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivHelp:
                AppUtils.showMessageDialog(mActivity, getString(R.string.deposit), getString(R.string.depositAmountHelp), 2);
                break;
            case R.id.tv100:
                binding.etAmount.setText("100");
                break;
            case R.id.tv500:
                binding.etAmount.setText("500");
                break;
            case R.id.tv1000:
                binding.etAmount.setText("1000");
                break;
            case R.id.tv2000:
                binding.etAmount.setText("2000");
                break;
            case R.id.tvAdd:
                AppUtils.disableDoubleClick(mActivity, binding.tvAdd);
                validate();
                break;
        }
    }

    private void validate() {
        String amount = binding.etAmount.getText().toString().trim();
        if (amount.isEmpty()) {
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterAmount));
        } else if (AppUtils.returnDouble(amount) <= 0) {
            AppUtils.showToastSort(mActivity, getString(R.string.amountCannotZero));
        } else if (pageFrom.equals("1")) {
            startActivity(new Intent(mActivity, NeftActivity.class).putExtra("amount", amount));
        } else {
            payWithUpi(amount);
        }
    }

    private void payWithUpi(String amount) {
        // appendQueryParameter percent-encodes each value, such as spaces in the app name. An
        // empty depositUPI is still sent as pa.
        Uri uri = new Uri.Builder().scheme("upi").authority("pay")
                .appendQueryParameter("pa", AppSettings.getString("depositUPI"))
                .appendQueryParameter("pn", getString(R.string.app_name))
                .appendQueryParameter("am", amount)
                .appendQueryParameter("cu", "INR")
                .build();
        try {
            // Set before launching, so the result handler reports the amount actually sent even if
            // etAmount changes meanwhile.
            upiAmount = amount;
            startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), UPI_PAYMENT);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToastSort(mActivity, getString(R.string.noUpiApp));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != UPI_PAYMENT) {
            return;
        }
        // The UPI app answers "txnId=..&responseCode=..&Status=SUCCESS&txnRef=.."
        String response = data == null ? null : data.getStringExtra("response");
        String status = "";
        String txnRef = "";
        if (response != null) {
            for (String part : response.split("&")) {
                String[] pair = part.split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("Status")) {
                    status = pair[1].trim();
                } else if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("txnRef")) {
                    txnRef = pair[1].trim();
                }
            }
        }
        // resultCode is not checked; only a parsed SUCCESS status triggers the deposit call. Null
        // data, a missing response or a cancel all count as failure.
        if (status.equalsIgnoreCase("SUCCESS")) {
            hitDepositApi(upiAmount, txnRef);
        } else {
            AppUtils.showToastSort(mActivity, getString(R.string.upiPaymentFailed));
        }
    }

    private void hitDepositApi(String amount, String txnRef) {
        JSONObject innerObject = new JSONObject();
        JSONObject mainObject = new JSONObject();
        try {
            innerObject.put("amount", amount);
            // "1" is sent for every UPI deposit, whether pageFrom is "2" or "3".
            innerObject.put("modeOfPayment", "1");
            // May be "" when the UPI app's response had no txnRef.
            innerObject.put("referenceUtrNumber", txnRef);
            mainObject.put("coinlord", innerObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebServices.postApi(mActivity, "https://backend.example/api/GetRequest/DepositAmount", mainObject, true, true, new WebServicesCallback() {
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
            if (mainData.getString("resCode").equals("1")) {
                // The stored balance comes from calculateWalletBalance on the reply, not from
                // adding the amount locally.
                AppSettings.putString("walletBalance", AppUtils.calculateWalletBalance(mainData));
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), mainData.getString("resMsg"), 1);
            } else {
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), mainData.getString("resMsg"), 2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
