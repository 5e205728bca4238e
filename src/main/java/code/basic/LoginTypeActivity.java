package code.basic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import code.main.MainActivity;
import code.utils.AppSettings;
import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry screen. It goes straight to MainActivity when a token is stored, and otherwise logs in
 * with email and password.
 */
public class LoginTypeActivity extends BaseActivity implements View.OnClickListener {

    EditText etEmail, etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-empty stored token counts as logged in. The finish and return keep the login
        // layout from being inflated.
        if (!AppSettings.getString("token").isEmpty()) {
            startActivity(new Intent(mActivity, MainActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_login_type);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        findViewById(R.id.tvLogin).setOnClickListener(this);
        findViewById(R.id.tvForgotPassword).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLogin:
                validate();
                break;

            case R.id.tvForgotPassword:
                startActivity(new Intent(mActivity, ForgotPasswordActivity.class));
                break;
        }
    }

    private void validate() {
        if (etEmail.getText().toString().trim().isEmpty()) {
            etEmail.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterEmail));
        } else if (etPassword.getText().toString().isEmpty()) {
            etPassword.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterPassword));
        } else {
            hitLoginApi();
        }
    }

    private void hitLoginApi() {
        JSONObject objectMain = new JSONObject();
        JSONObject object = new JSONObject();

        try {
            object.put("email", etEmail.getText().toString().trim());
            object.put("password", etPassword.getText().toString());
            objectMain.put("coinlord", object);
        } catch (Exception e) {
        }

        WebServices.postApi(mActivity, "https://backend.example/api/GetRequest/Login", objectMain, true, true, new WebServicesCallback() {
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

            // getString throws on a missing field, so a reply that lacks a later field leaves the
            // earlier keys already stored and skips navigation.
            if (object.getString("resCode").equals("1")) {
                AppSettings.putString("token", object.getString("token"));
                AppSettings.putString("loginId", object.getString("loginId"));
                AppSettings.putString("fullName", object.getString("fullName"));
                AppSettings.putString("userReferralCode", object.getString("userReferralCode"));
                // The server's "withdrawalPin" value is kept under the key isWithdrawPinCreated.
                AppSettings.putString("isWithdrawPinCreated", object.getString("withdrawalPin"));
                startActivity(new Intent(mActivity, MainActivity.class));
                // finishAffinity closes this screen and those below it, so Back from MainActivity
                // does not return to login.
                finishAffinity();
            } else {
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), object.getString("resMsg"), 2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
