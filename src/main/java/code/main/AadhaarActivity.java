package code.main;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import code.utils.AppSettings;
import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityAadhaarBinding;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Collects an Aadhaar number and front and back photos, then submits them Base64-encoded for
 * verification.
 */
public class AadhaarActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult; onActivityResult maps them back to the image slot
     * they fill.
     */
    private static final int PICK_FRONT = 1, PICK_BACK = 2;

    ActivityAadhaarBinding binding;
    String frontPic = "", backPic = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAadhaarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        inits();
    }

    private void inits() {

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.ivFrontImage.setOnClickListener(this);
        binding.ivBackImage.setOnClickListener(this);
        binding.tvContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivFrontImage:
                pickImage(PICK_FRONT);
                break;
            case R.id.ivBackImage:
                pickImage(PICK_BACK);
                break;
            case R.id.tvContinue:
                validate();
                break;
        }
    }

    private void pickImage(int requestCode) {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, or one without a URI, leaves the previous image and its Base64 value
        // unchanged.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }

        // Any code other than PICK_FRONT shows the image in the back slot, but only PICK_BACK
        // stores it in backPic.
        ImageView imageView = requestCode == PICK_FRONT ? binding.ivFrontImage : binding.ivBackImage;
        String base64 = readBase64(data.getData(), imageView);

        if (requestCode == PICK_FRONT) {
            frontPic = base64;
        } else if (requestCode == PICK_BACK) {
            backPic = base64;
        }
    }

    // Reads the picked image, shows it and returns it as Base64 ("" when it can't be read)
    static String readBase64(Uri uri, ImageView imageView) {

        // Any failure, including a stream that cannot be opened, lands in the catch and returns
        // "". try-with-resources closes the stream either way.
        try (InputStream inputStream = imageView.getContext().getContentResolver().openInputStream(uri)) {

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // The whole file is kept, so the upload is about 4/3 of its size; for example, a 3 MB
            // photo becomes roughly 4 MB of text.
            byte[] bytes = outputStream.toByteArray();
            // If the bytes are not a decodable image, decodeByteArray returns null and the view is
            // cleared, but the Base64 is still returned.
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            // NO_WRAP keeps the string free of line breaks inside the JSON value.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void validate() {

        if (binding.etAadhaar.getText().toString().trim().isEmpty()) {

            binding.etAadhaar.requestFocus();
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseEnterAadhaarNumber));

        } else if (frontPic.isEmpty()) {

            // An empty string covers both "never picked" and "could not be read", so either case
            // blocks submission.
            AppUtils.showToastSort(mActivity, getString(R.string.pleaseSelectFrontImage));

        } else if (backPic.isEmpty()) {

            AppUtils.showToastSort(mActivity, getString(R.string.pleaseSelectBackImage));

        } else {

            hitAadhaarApi();
        }
    }

    private void hitAadhaarApi() {

        JSONObject objectMain = new JSONObject();
        JSONObject object = new JSONObject();

        try {
            object.put("aadharCardNumber", binding.etAadhaar.getText().toString().trim());
            object.put("aadharCardFrontPic", frontPic);
            object.put("aadharCardBackPic", backPic);
            objectMain.put("coinlord", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebServices.postApi(mActivity, "https://backend.example/api/GetRequest/AadharVerification", objectMain, true, true, new WebServicesCallback() {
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

                // Stores "3" under userAadharVerification as soon as the server accepts the
                // submission.
                AppSettings.putString("userAadharVerification", "3");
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
