/*
 * validate runs on every change in the four PIN fields and on the submit button, and it posts once
 * the joined PIN has four characters and no request is in flight. hitApi builds the body from the
 * intent extras under a "coinlord" key. parseJson then reads resCode to either close the screen or
 * clear the fields for another try. isRequestRunning is the single flag these steps share to
 * prevent a second post.
 */
package code.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityCreateWithdrawalPinBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for the withdrawal PIN, then makes the call its caller prepared the extras for:
 * pageFrom "1" (SendCoinActivity) sends a coin, "2" (DepositWithdrawActivity) withdraws rupees.
 */
public class WithdrawalPinActivity extends BaseActivity {

    ActivityCreateWithdrawalPinBinding b;
    /**
     * Set in hitApi just before posting. It is cleared on a failed call, on a parse error or on a
     * non-success reply.
     */
    boolean isRequestRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityCreateWithdrawalPinBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        inits();
    }

    private void inits() {
        b.ivBack.setOnClickListener(view -> onBackPressed());
        b.tvHeader.setText(getString(R.string.enterWithdrawalPin));

        // Chains the fields so focus moves forward on input and back on deletion; the first field
        // has no previous one and the last has no next.
        addWatcher(b.etPin1, null, b.etPin2);
        addWatcher(b.etPin2, b.etPin1, b.etPin3);
        addWatcher(b.etPin3, b.etPin2, b.etPin4);
        addWatcher(b.etPin4, b.etPin3, null);

        b.btnSubmit.setOnClickListener(view -> validate(true));
    }

    // Moves the focus like CreateWithdrawalPinActivity and posts once the fourth digit is in.
    private void addWatcher(EditText editText, EditText previous, EditText next) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // count is the number of characters inserted, so a deletion (count 0) steps back
                // and any insertion steps forward.
                if (count == 0 && previous != null)
                    previous.requestFocus();
                else if (count > 0 && next != null)
                    next.requestFocus();
                // fromButton false keeps typing quiet: an incomplete PIN shows no toast until the
                // button is pressed.
                validate(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    private String getPin() {
        return b.etPin1.getText().toString().trim() + b.etPin2.getText().toString().trim()
                + b.etPin3.getText().toString().trim() + b.etPin4.getText().toString().trim();
    }

    private void validate(boolean fromButton) {
        String pin = getPin();
        // Example: fields "1", "2", "" and "4" join to "124", which has length 3, so nothing is
        // posted.
        if (pin.length() != 4) {
            if (fromButton)
                AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterWithdrawalPin));
        } else if (!isRequestRunning) {
            if (AppUtils.isNetworkAvailable(mActivity))
                hitApi(pin);
            else
                AppUtils.showToastSort(mActivity, getString(R.string.noInternetConnection));
        }
    }

    private void hitApi(String pin) {
        JSONObject params = new JSONObject();
        JSONObject mainParam = new JSONObject();
        String url;
        try {
            // pageFrom "1" sends a coin from the coinId, quantity, virtualAddress and
            // referenceName extras, and coinType "2" selects the custom-coin endpoint. Any other
            // pageFrom, including a missing one, posts a withdrawal of the amount extra.
            if ("1".equals(getIntent().getStringExtra("pageFrom"))) {
                params.put("coinId", getIntent().getStringExtra("coinId"));
                params.put("quantity", getIntent().getStringExtra("quantity"));
                params.put("virtualAddress", getIntent().getStringExtra("virtualAddress"));
                params.put("referenceName", getIntent().getStringExtra("referenceName"));
                url = "2".equals(getIntent().getStringExtra("coinType"))
                        ? "https://backend.example/api/GetRequest/SendVirtualCustomCoin"
                        : "https://backend.example/api/GetRequest/SendVirtualCoin";
            } else {
                params.put("amount", getIntent().getStringExtra("amount"));
                url = "https://backend.example/api/GetRequest/WithdrawalAmount";
            }
            params.put("withdrawalPin", pin);
            // The body is shaped {"coinlord": {fields..., withdrawalPin}}, the same wrapper key
            // the reply is read from.
            mainParam.put("coinlord", params);
        } catch (JSONException e) {
            e.printStackTrace();
            // Returns before isRequestRunning is set, so a failed build still lets the user retry.
            return;
        }

        isRequestRunning = true;
        WebServices.postApi(mActivity, url, mainParam, true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject result) {
                parseJson(result);
            }

            @Override
            public void OnFail(String errorResponse) {
                isRequestRunning = false;
            }
        });
    }

    private void parseJson(JSONObject result) {
        try {
            JSONObject jsonObject = result.getJSONObject("coinlord");
            // after a success the screen closes: no second post
            isRequestRunning = jsonObject.getString("resCode").equals("1");
            if (isRequestRunning) {
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), jsonObject.getString("resMsg"), 1);
            } else {
                // Clears the fields from last to first, firing the watchers' back-steps and
                // validate, which posts nothing for a short PIN. Focus is then forced to the first
                // field.
                b.etPin4.setText("");
                b.etPin3.setText("");
                b.etPin2.setText("");
                b.etPin1.setText("");
                b.etPin1.requestFocus();
                // Type 2 keeps the screen open after Continue, whereas type 1 in the success
                // branch finishes it.
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), jsonObject.getString("resMsg"), 2);
            }
        } catch (JSONException e) {
            isRequestRunning = false;
            e.printStackTrace();
        }
    }
}
