/*
 * Changes the user's password. Tapping tvSubmit runs validate, which stops at the first bad field,
 * and a valid form is sent by hitApiChangePassword as JSON nested under a "coinlord" object. The
 * asynchronous callback hands the response to parseJson, which shows the server's resMsg in a
 * bottom sheet. Only a resCode of "1" makes dismissing that sheet close the screen. Touches
 * outside a focused EditText hide the keyboard.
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
import com.alvizo.android.databinding.ActivityChangePasswordBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate. validate, hitApiChangePassword and the touch handler all read the field
     * text through it.
     */
    ActivityChangePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        inits();

    }

    private void inits() {

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // tvSubmit is the only view routed to onClick. The back arrow uses its own lambda.
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.tvSubmit) {

            validate();
        }

    }

    /**
     * Checks run in order, and only the first failure is reported: it focuses the field, shows a
     * toast, and sends no request. Only the current password is trimmed before its empty check.
     * The new and confirm values are checked and compared exactly as typed.
     */
    private void validate() {

        if (binding.etCurrentPassword.getText().toString().trim().isEmpty()) {

            binding.etCurrentPassword.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.enterNewPassword));
            // Switches the current password field to show plain text after the focus moves there.
            binding.etCurrentPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        } else if (binding.etNewPassword.getText().toString().isEmpty()) {

            binding.etNewPassword.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.enterNewPassword));

        } else if (binding.etConfirmPassword.getText().toString().isEmpty()) {

            binding.etConfirmPassword.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.notMatchPassword));

        } else if (!binding.etConfirmPassword.getText().toString().equals(binding.etNewPassword.getText().toString())) {

            // On a mismatch, both new and confirm fields switch to plain text so the user can see
            // how they differ.
            binding.etConfirmPassword.requestFocus();
            binding.etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            AppUtils.showToastSort(mActivity, getString(R.string.notMatchPassword));

        } else {

            // Both fields are masked again before the request is sent.
            binding.etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            hitApiChangePassword();

        }

    }

    private void hitApiChangePassword() {

        // Builds the body {"coinlord": {"currentPassword": ..., "newPassword": ...}}, and
        // parseJson expects the response to use the same wrapper key.
        JSONObject objectMain = new JSONObject();
        JSONObject object = new JSONObject();

        try {
            // The values are sent untrimmed, as validate checked them.
            object.put("currentPassword", binding.etCurrentPassword.getText().toString());
            object.put("newPassword", binding.etNewPassword.getText().toString());
            objectMain.put("coinlord", object);

        } catch (Exception e) {
        }

        // A success response goes to parseJson. OnFail does nothing here, so this class shows no
        // dialog on failure and the form stays as filled.
        WebServices.postApi(mActivity, "https://backend.example/api/GetRequest/ChangePassword", objectMain, true, true, new WebServicesCallback() {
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

            // If "coinlord", "resCode" or "resMsg" is missing, a JSONException is thrown and only
            // printed, so no dialog appears.
            JSONObject object = jsonObject.getJSONObject("coinlord");

            // resCode "1" passes from "1", so Continue leaves the screen. Any other code passes
            // "2", which keeps the user on the form to try again.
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

        // The sheet cannot be cancelled, so tvContinue is the only way to dismiss it. The
        // transparent background on the design_bottom_sheet container lets the dialog_message
        // layout's own background show.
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

            // Only the success path closes the activity once the sheet is dismissed.
            if (from.equals("1"))
                onBackPressed();

        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Same keyboard rule as elsewhere: on UP or MOVE outside the focused EditText's bounds,
        // the soft keyboard is hidden, and the event is always passed on.
        View view = getCurrentFocus();
        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // The raw screen point is moved into parent coordinates (raw + left - screen position)
            // before being compared with the view's bounds.
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        return super.dispatchTouchEvent(ev);
    }
}
