/*
 * Collects a full name and a date of birth and posts them as personal details. The date comes from
 * a date picker, which writes a formatted string into tvDob. validate requires both fields before
 * posting. On resCode "1" the reply sets the stored isUserVerified value to "3", and a message
 * dialog is shown either way.
 */
package code.main;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import code.utils.AppSettings;
import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.Locale;

public class PersonalDetailsActivity extends BaseActivity {

    EditText etFullName;
    /**
     * In this class only the date picker sets this text, so the dob that gets sent is in the
     * picker's format.
     */
    TextView tvDob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_details);

        inits();
    }

    private void inits() {

        etFullName = findViewById(R.id.etFullName);
        tvDob = findViewById(R.id.tvDob);

        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tvContinue).setOnClickListener(v -> validate());
        tvDob.setOnClickListener(v -> showDatePicker());
    }

    // The date of birth is sent as yyyy-MM-dd
    private void showDatePicker() {

        Calendar calendar = Calendar.getInstance();
        // DatePicker months are 0-based, hence month + 1. Picking 5 March 2000 gives month 2 and
        // the text "2000-03-05". Locale.ENGLISH keeps the digits ASCII whatever the device
        // language.
        DatePickerDialog dialog = new DatePickerDialog(mActivity, (view, year, month, day) ->
                tvDob.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR) - 18, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The dialog opens 18 years before today, but calendar itself is never changed. The latest
        // date that can be picked is therefore today.
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }

    /**
     * The name is checked before the date. The date text is not trimmed, because empty only means
     * that nothing has been picked yet.
     */
    private void validate() {

        if (etFullName.getText().toString().trim().isEmpty()) {

            etFullName.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterFullName));

        } else if (tvDob.getText().toString().isEmpty()) {

            AppUtils.showToastSort(mActivity, getString(R.string.pleaseSelectDob));

        } else {

            hitPersonalDetailsApi();
        }
    }

    private void hitPersonalDetailsApi() {

        JSONObject objectMain = new JSONObject();
        JSONObject object = new JSONObject();

        try {
            object.put("fullName", etFullName.getText().toString().trim());
            object.put("dob", tvDob.getText().toString());
            objectMain.put("coinlord", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebServices.postApi(mActivity, "https://backend.example/api/GetRequest/PersonalDetails", objectMain, true, true, new WebServicesCallback() {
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

                // Only resCode "1" sets isUserVerified to "3" and uses dialog type 1. Other codes
                // just show resMsg with type 2.
                AppSettings.putString("isUserVerified", "3");
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), object.optString("resMsg"), 1);

            } else {

                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), object.optString("resMsg"), 2);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
