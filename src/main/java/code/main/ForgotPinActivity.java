package code.main;

import android.os.Bundle;
import android.view.View;

import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityForgotPinBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the entered email to ForgotPin and shows the server's reply in a dialog.
 */
public class ForgotPinActivity extends BaseActivity implements View.OnClickListener {

    ActivityForgotPinBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgotPinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        inits();
    }

    private void inits() {

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only tvSubmit is routed here; the back button has its own lambda.
        switch (view.getId()) {
            case R.id.tvSubmit:
                validate();
                break;
        }
    }

    private void validate() {

        // Only blank input is refused; the email format is left to the server.
        if (binding.etEmail.getText().toString().trim().isEmpty()) {

            binding.etEmail.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterEmail));

        } else {

            // The keyboard is hidden before the request, so it is already down when the reply
            // dialog opens.
            AppUtils.hideSoftKeyboard(mActivity);
            hitForgotPinApi();

        }
    }

    private void hitForgotPinApi() {

        JSONObject objectMain = new JSONObject();
        JSONObject object = new JSONObject();

        try {
            object.put("email", binding.etEmail.getText().toString().trim());
            objectMain.put("coinlord", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebServices.postApi(mActivity, "https://backend.example/api/GetRequest/ForgotPin", objectMain, true, true, new WebServicesCallback() {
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

            // Only resCode "1" gives type 1; anything else gives 2. A missing resMsg or resCode
            // throws, and then no dialog is shown.
            AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), object.getString("resMsg"),
                    object.getString("resCode").equals("1") ? 1 : 2);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
