/*
 * Shows where to send a coin for a deposit, using only the intent's extras: coin name, icon,
 * wallet address and QR image. The name and the address pass through AppUtils.ifEmptyReturnNa for
 * display. Tapping the address copies it to the clipboard.
 */
package code.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import code.utils.AppUtils;
import code.view.BaseActivity;

import com.alvizo.android.R;

/** Deposit of a coin: shows the wallet address to send it to, as text and as a QR image. */
public class ReceiveCoinActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_coin);
        inits();
    }

    private void inits() {
        String coinName = AppUtils.ifEmptyReturnNa(getIntent().getStringExtra("coinName"));
        // The address is read raw, not through ifEmptyReturnNa. The copy step below therefore
        // works on the actual extra and not on the displayed text.
        String address = getIntent().getStringExtra("ganderWalletAddress");

        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tvHeader)).setText(getString(R.string.deposit) + " " + coinName);
        ((TextView) findViewById(R.id.tvCoinName)).setText(coinName);
        AppUtils.loadPicassoImage(getIntent().getStringExtra("coinIcon"), findViewById(R.id.ivIcon));
        AppUtils.loadPicassoImage(getIntent().getStringExtra("ganderWalletAddressQr"), (ImageView) findViewById(R.id.ivQrCode));

        TextView tvAddress = findViewById(R.id.tvAddress);
        tvAddress.setText(AppUtils.ifEmptyReturnNa(address));
        tvAddress.setOnClickListener(v -> {
            // When the extra is null or empty, nothing is copied and no toast appears. The
            // displayed text never reaches the clipboard.
            if (address != null && !address.isEmpty()) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.virtualAddress), address));
                AppUtils.showToastSort(mActivity, getString(R.string.clipboardCopied));
            }
        });
    }
}
