/*
 * Pays an amount to a UPI id for the coin whose coinId came in the intent. The UPI id is either
 * typed or filled from a scanned QR code. Pay runs validate, which posts coinId, UPI id and amount
 * only when the id is filled and the amount is above zero. The reply's message is then shown in a
 * dialog.
 */
package code.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import code.common.QrCodeScannerActivity;
import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;

import org.json.JSONException;
import org.json.JSONObject;

/** Scan & Pay (CoinDetailActivity, extra coinId): pays a UPI id in rupees by selling that much of the coin. */
public class ScanPayActivity extends BaseActivity {

    /**
     * Request code for the scanner. onActivityResult only handles results that carry this code.
     */
    private static final int SCAN_QR = 0;

    EditText etUpiId, etAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_pay);
        inits();
    }

    private void inits() {
        etUpiId = findViewById(R.id.etUpiId);
        etAmount = findViewById(R.id.etAmount);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tvScan).setOnClickListener(v -> {
            // The scanner opens only when checkAndRequestPermissions returns true. Otherwise a
            // toast is shown, and the tap must be repeated once permissions are granted.
            if (AppUtils.checkAndRequestPermissions(mActivity))
                startActivityForResult(new Intent(mActivity, QrCodeScannerActivity.class), SCAN_QR);
            else
                AppUtils.showToastSort(mActivity, getString(R.string.requiredPermissionsMissing));
        });
        findViewById(R.id.tvPay).setOnClickListener(v -> {
            // This runs before validate, so it takes effect even when validation fails and nothing
            // is posted.
            AppUtils.disableDoubleClick(mActivity, v);
            validate();
        });
    }

    private void validate() {
        // The amount is parsed only for the zero check. hitScanPayApi sends the trimmed text, not
        // the parsed number. For example, "0.00" is rejected, while "10" goes out as the string
        // "10".
        String amount = etAmount.getText().toString().trim();
        if (etUpiId.getText().toString().trim().isEmpty())
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterUpiId));
        else if (amount.isEmpty())
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterAmount));
        else if (AppUtils.returnDouble(amount) <= 0)
            AppUtils.showToastSort(mActivity, getString(R.string.amountCannotZero));
        else
            hitScanPayApi();
    }

    private void hitScanPayApi() {
        JSONObject params = new JSONObject();
        JSONObject mainParam = new JSONObject();
        try {
            params.put("coinId", getIntent().getStringExtra("coinId"));
            params.put("upiId", etUpiId.getText().toString().trim());
            params.put("amount", etAmount.getText().toString().trim());
            mainParam.put("coinlord", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebServices.postApi(mActivity, "https://backend.example/api/GetRequest/ScanPay", mainParam, true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject result) {
                parseJson(result);
            }

            @Override
            public void OnFail(String errorResponse) {

            }
        });
    }

    private void parseJson(JSONObject result) {
        try {
            JSONObject jsonObject = result.getJSONObject("coinlord");
            // resMsg is read before resCode, and getString throws if either is missing, in which
            // case no dialog is shown. Otherwise the dialog type is 1 for resCode "1" and 2 for
            // anything else.
            AppUtils.showMessageDialog(mActivity, getString(R.string.scanPaid), jsonObject.getString("resMsg"),
                    jsonObject.getString("resCode").equals("1") ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_QR && resultCode == RESULT_OK && data != null) {
            String code = data.getStringExtra(QrCodeScannerActivity.KEY_QR_CODE);
            // A null extra leaves the current UPI id unchanged.
            if (code == null)
                return;
            // A UPI QR code is "upi://pay?pa=<upi id>&pn=<name>..."; anything else is taken as the id itself.
            if (code.toLowerCase().startsWith("upi:")) {
                // Lower-casing also lets a "UPI:" prefix match. getQueryParameter throws on an
                // opaque URI such as "upi:pay?pa=x", so the hierarchical check skips that case.
                // That case, and a URI without pa, both fill the field with the whole scanned
                // string.
                Uri uri = Uri.parse(code);
                if (uri.isHierarchical() && uri.getQueryParameter("pa") != null)
                    code = uri.getQueryParameter("pa");
            }
            // Trimmed so that surrounding whitespace in the scanned text never reaches the id that
            // gets posted.
            etUpiId.setText(code.trim());
        }
    }
}
