/*
 * Changes either the login PIN or the withdrawal PIN, chosen by the "pageFrom" intent extra. "1"
 * selects the PIN variant, and any other value selects the withdrawal variant. The extra is read
 * in inits for the header and twice in hitApiChangePin for the JSON keys and the endpoint, so the
 * caller must always supply it. Control runs from tvSubmit through validate and hitApiChangePin to
 * parseJson, which shows the server's resMsg in a bottom sheet and closes the screen after
 * Continue only when resCode is "1".
 */
package code.main;

import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityChangePinBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePinActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate. Every method below reads the PIN fields or header through it.
     */
    ActivityChangePinBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        inits();

    }

    private void inits() {

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.tvSubmit.setOnClickListener(this);

        // The header text is the first place pageFrom is read. An intent without this extra gives
        // null here, and calling equals on null throws.
        if (getIntent().getStringExtra("pageFrom").equals("1")) {

            binding.tvHeader.setText(getString(R.string.changePin));

        } else {

            binding.tvHeader.setText(getString(R.string.changeWithdrawalPin));

        }

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.tvSubmit) {

            validate();
        }

    }

    private void validate() {

        // Fields are checked in order, and the first failure focuses the field, shows a toast and
        // sends nothing. Only the current PIN is trimmed for the empty check. New and confirm are
        // compared exactly as typed.
        if (binding.etCurrentPin.getText().toString().trim().isEmpty()) {

            binding.etCurrentPin.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.newPin));
            // Shows the current PIN field as plain text after it takes focus.
            binding.etCurrentPin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());


        } else if (binding.etNewPin.getText().toString().isEmpty()) {

            binding.etNewPin.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterPin));

        } else if (binding.etConfirmPin.getText().toString().isEmpty()) {

            binding.etConfirmPin.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.notMatchPin));

        } else if (!binding.etConfirmPin.getText().toString().equals(binding.etNewPin.getText().toString())) {

            // On a mismatch, both new and confirm fields show plain text so the difference is
            // visible.
            binding.etConfirmPin.requestFocus();
            binding.etConfirmPin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.etNewPin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            AppUtils.showToastSort(mActivity, getString(R.string.notMatchPin));

        } else {

            // Both fields are masked again before the request.
            binding.etConfirmPin.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.etNewPin.setTransformationMethod(PasswordTransformationMethod.getInstance());
            hitApiChangePin();

        }

    }

    /**
     * Unlike validate, this trims every value before sending. So " 1234" and "1234" pass validate
     * as different strings but would be sent the same.
     */
    private void hitApiChangePin() {

        JSONObject objectMain = new JSONObject();
        JSONObject object = new JSONObject();

        try {

            // The key names must match the endpoint chosen below. pageFrom "1" sends currentPin
            // and newPin, and any other value sends currentWithdrawalPin and newWithdrawalPin.
            if (getIntent().getStringExtra("pageFrom").equals("1")) {

                object.put("currentPin", binding.etCurrentPin.getText().toString().trim());
                object.put("newPin", binding.etNewPin.getText().toString().trim());

            } else {

                object.put("currentWithdrawalPin", binding.etCurrentPin.getText().toString().trim());
                object.put("newWithdrawalPin", binding.etNewPin.getText().toString().trim());

            }

            // Wraps the fields in a "coinlord" object, the same key parseJson reads back from the
            // response.
            objectMain.put("coinlord", object);

        } catch (Exception e) {

            e.printStackTrace();

        }

        String url;

        // Uses the same pageFrom test as the keys above, so the body and the endpoint always come
        // from the same branch.
        if (getIntent().getStringExtra("pageFrom").equals("1")) {

            url = "https://backend.example/api/GetRequest/ChangePin";

        } else {

            url = "https://backend.example/api/GetRequest/ChangeWithdrawalPin";

        }

        // A success response is parsed. OnFail is empty, so a failed call leaves the form
        // unchanged with no dialog from this class.
        WebServices.postApi(mActivity, url, objectMain, true, true, new WebServicesCallback() {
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

            // A missing "coinlord", "resCode" or "resMsg" throws a JSONException, which is only
            // printed, and no dialog is shown.
            JSONObject object = jsonObject.getJSONObject("coinlord");

            // "1" passes from "1", so dismissing the sheet closes the screen. Any other code
            // passes "2" and keeps the form open.
            if (object.getString("resCode").equals("1")) {

                showMessageDialog(getString(R.string.app_name), object.getString("resMsg"), "1");

            } else {

                showMessageDialog(getString(R.string.app_name), object.getString("resMsg"), "2");

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showMessageDialog(String title, String message, String from) {

        // The sheet cannot be cancelled, so only tvContinue dismisses it. The container background
        // is made transparent so the dialog_message layout draws its own background.
        BottomSheetDialog saveBottomSheet = new BottomSheetDialog(mActivity, R.style.CustomBottomSheetDialogTheme);
        saveBottomSheet.setContentView(R.layout.dialog_message);
        saveBottomSheet.setCancelable(false);

        saveBottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        saveBottomSheet.show();

        TextView tvTitle = saveBottomSheet.findViewById(R.id.tvTitle);
        TextView tvMessage = saveBottomSheet.findViewById(R.id.tvMessage);
        TextView tvContinue = saveBottomSheet.findViewById(R.id.tvContinue);

        tvTitle.setText(title);
        tvMessage.setText(message);

        tvContinue.setOnClickListener(v -> {

            saveBottomSheet.dismiss();

            // The activity is left only on success, after the user taps Continue.
            if (from.equals("1"))
                onBackPressed();

        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is hidden when an UP or MOVE lands outside the focused EditText, non-webkit
        // views only, and the event is always passed on.
        View view = getCurrentFocus();
        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Raw screen coordinates plus left minus screen position give the point in the
            // parent's coordinate space, which is the space getLeft and getRight use.
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        return super.dispatchTouchEvent(ev);
    }
}
