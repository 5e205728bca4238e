/*
 * Collects a PAN number and a picked PAN image and submits both for verification. Tapping the
 * image opens the system content picker, and the chosen image goes through
 * AadhaarActivity.readBase64 together with ivPanImage. The result is kept in panPic. Continue runs
 * validate, which posts only when both fields are filled. The reply sets a stored verification
 * flag and shows a message dialog.
 */
package code.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import code.utils.AppSettings;
import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PanCardActivity extends BaseActivity {

    EditText etPanNumber;
    ImageView ivPanImage;
    /**
     * This stays empty until an image is picked, which is how validate tells that no image has
     * been chosen.
     */
    String panPic = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_card);

        inits();
    }

    private void inits() {

        etPanNumber = findViewById(R.id.etPanNumber);
        ivPanImage = findViewById(R.id.ivPanImage);

        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tvContinue).setOnClickListener(v -> validate());

        ivPanImage.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Request code 1 is the only code onActivityResult acts on.
            startActivityForResult(intent, 1);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, or a result without a content URI, leaves the previous panPic
        // unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            panPic = AadhaarActivity.readBase64(data.getData(), ivPanImage);
        }
    }

    private void validate() {

        if (etPanNumber.getText().toString().trim().isEmpty()) {

            etPanNumber.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterPanNumber));

        } else if (panPic.isEmpty()) {

            AppUtils.showToastSort(mActivity, getString(R.string.pleaseSelectPanImage));

        } else {

            hitPanApi();
        }
    }

    private void hitPanApi() {

        JSONObject objectMain = new JSONObject();
        JSONObject object = new JSONObject();

        try {
            // The number is trimmed and upper-cased before sending, so " abcde1234f " goes out as
            // "ABCDE1234F".
            object.put("panNumber", etPanNumber.getText().toString().trim().toUpperCase());
            object.put("panCardFrontPic", panPic);
            objectMain.put("coinlord", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebServices.postApi(mActivity, "https://backend.example/api/GetRequest/PanVerification", objectMain, true, true, new WebServicesCallback() {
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

                // Only resCode "1" sets the stored UserPANVerification to "3" and shows the dialog
                // with type 1. Any other resCode shows resMsg with type 2.
                AppSettings.putString("UserPANVerification", "3");
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), object.optString("resMsg"), 1);

            } else {

                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), object.optString("resMsg"), 2);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
