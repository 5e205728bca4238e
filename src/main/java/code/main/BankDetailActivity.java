package code.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import code.utils.AppSettings;
import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityBankDetailBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the account holder, bank, account number, IFSC and account type, then submits them with
 * AddBankDetail.
 */
public class BankDetailActivity extends BaseActivity implements View.OnClickListener {

    ActivityBankDetailBinding binding;
    /**
     * Stays "" until a type button is tapped, and validate refuses to submit while it is empty.
     */
    String accountType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBankDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        inits();
    }

    private void inits() {

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.tvSaving.setOnClickListener(this);
        binding.tvCurrent.setOnClickListener(this);
        binding.tvContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tvSaving:
                selectAccountType("1");
                break;
            case R.id.tvCurrent:
                selectAccountType("2");
                break;
            case R.id.tvContinue:
                validate();
                break;
        }
    }

    // "1" savings, "2" current, as DepositWithdrawActivity reads accountType
    private void selectAccountType(String type) {

        accountType = type;
        // Both buttons are restyled on every tap, so exactly one shows as selected.
        highlight(binding.tvSaving, type.equals("1"));
        highlight(binding.tvCurrent, type.equals("2"));
    }

    private void highlight(TextView textView, boolean selected) {

        textView.setBackgroundResource(selected ? R.drawable.btn_rectangular : R.drawable.rectangular_grey_dark);
        textView.setTextColor(getResources().getColor(selected ? R.color.white : R.color.offWhite));
    }

    private void validate() {

        // Fields are checked top to bottom, and focus goes to the first blank one. Only blank
        // input is refused; formats are not checked.
        if (binding.etFullName.getText().toString().trim().isEmpty()) {

            binding.etFullName.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterAccountHolderName));

        } else if (binding.etBank.getText().toString().trim().isEmpty()) {

            binding.etBank.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterBankName));

        } else if (binding.etAccountNumber.getText().toString().trim().isEmpty()) {

            binding.etAccountNumber.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterAccountNumber));

        } else if (binding.etIfscCode.getText().toString().trim().isEmpty()) {

            binding.etIfscCode.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterIfscCode));

        } else if (accountType.isEmpty()) {

            AppUtils.showToastSort(mActivity, getString(R.string.pleaseSelectAccountType));

        } else {

            hitAddBankDetailApi();
        }
    }

    private void hitAddBankDetailApi() {

        JSONObject objectMain = new JSONObject();
        JSONObject object = new JSONObject();

        try {
            object.put("accountHolderName", binding.etFullName.getText().toString().trim());
            object.put("bankName", binding.etBank.getText().toString().trim());
            object.put("accountNumber", binding.etAccountNumber.getText().toString().trim());
            // IFSC is upper-cased before sending; for example, "sbin0001234" is sent as
            // "SBIN0001234".
            object.put("ifscCode", binding.etIfscCode.getText().toString().trim().toUpperCase());
            object.put("accountType", accountType);
            objectMain.put("coinlord", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebServices.postApi(mActivity, "https://backend.example/api/GetRequest/AddBankDetail", objectMain, true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseJson(jsonObject);
            }

            @Override
            public void OnFail(String message) {
            }
        });
    }

    private void parseJson(JSONObject jsonObject) {

        try {

            JSONObject object = jsonObject.getJSONObject("coinlord");

            if (object.getString("resCode").equals("1")) {

                // Sets isBankVerified to "3" locally as soon as the server accepts the details.
                AppSettings.putString("isBankVerified", "3");
                // optString gives "" when resMsg is missing, so the dialog still opens.
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), object.optString("resMsg"), 1);

            } else {

                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), object.optString("resMsg"), 2);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
