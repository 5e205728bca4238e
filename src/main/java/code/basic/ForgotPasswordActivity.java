package code.basic;

import android.os.Bundle;

import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityForgotPasswordBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server to start a password reset for the entered email and shows its reply in a dialog.
 */
public class ForgotPasswordActivity extends BaseActivity {

    ActivityForgotPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.tvContinue.setOnClickListener(v -> validate());
    }

    private void validate() {
        // Only blank input is refused here; the email format is left to the server.
        if (binding.etEmail.getText().toString().trim().isEmpty()) {
            binding.etEmail.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterEmail));
        } else {
            hitForgotPasswordApi();
        }
    }

    private void hitForgotPasswordApi() {
        JSONObject objectMain = new JSONObject();
        JSONObject object = new JSONObject();

        try {
            object.put("email", binding.etEmail.getText().toString().trim());
            // Request bodies are wrapped under the "coinlord" key, and replies are read back from
            // the same key.
            objectMain.put("coinlord", object);
        } catch (Exception e) {
        }

        WebServices.postApi(mActivity, "https://backend.example/api/GetRequest/ForgotPassword", objectMain, true, true, new WebServicesCallback() {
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
            // Only resCode "1" is passed as type 1; any other value, including an unexpected one,
            // is passed as 2.
            AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), object.getString("resMsg"), object.getString("resCode").equals("1") ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
