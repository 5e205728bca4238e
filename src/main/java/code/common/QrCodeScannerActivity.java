package code.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import code.utils.AppUtils;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Collections;

/** Scans one QR code with the camera and returns its text as extra KEY_QR_CODE (RESULT_OK). */
public class QrCodeScannerActivity extends BaseActivity {

    public static final String KEY_QR_CODE = "KEY_QR_CODE";

    DecoratedBarcodeView barcodeView;
    boolean hasCamera = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_scanner);

        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        barcodeView = findViewById(R.id.barcodeView);
        // Decoding is limited to QR_CODE, so other barcode formats are never returned.
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(Collections.singletonList(BarcodeFormat.QR_CODE)));
        barcodeView.setStatusText(getString(R.string.scanQrCode));
        barcodeView.decodeSingle(result -> {
            // A result without text is skipped rather than returned as a null extra.
            if (result.getText() == null)
                return;
            setResult(RESULT_OK, new Intent().putExtra(KEY_QR_CODE, result.getText()));
            finish();
        });

        // hasCamera stays false until permission is known, so onResume does not start the camera
        // before it is granted.
        hasCamera = AppUtils.checkAndRequestPermissions(mActivity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. An empty array from a cancelled request counts
        // as denied and closes the screen.
        hasCamera = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (hasCamera) {
            barcodeView.resume();
        } else {
            AppUtils.showToastSort(mActivity, getString(R.string.requiredPermissionsMissing));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasCamera)
            barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }
}
