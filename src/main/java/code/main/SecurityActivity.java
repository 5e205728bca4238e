/*
 * Lists the security actions and routes each tap to its screen. The withdrawal PIN row is labelled
 * and routed according to whether the stored isWithdrawPinCreated setting is empty.
 * ChangePinActivity serves two rows, and the pageFrom extra tells it which PIN it handles: "1"
 * from the change PIN row, "2" from the withdrawal PIN row once a PIN exists.
 */
package code.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import code.utils.AppSettings;
import code.view.BaseActivity;

import com.alvizo.android.R;

public class SecurityActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivBack;
    TextView tvChangePassword, tvChangePin, tvWithdrawalPin, tvForgotPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);

        inits();
    }

    private void inits() {

        ivBack = findViewById(R.id.ivBack);
        tvChangePassword = findViewById(R.id.tvChangePassword);
        tvChangePin = findViewById(R.id.tvChangePin);
        tvWithdrawalPin = findViewById(R.id.tvWithdrawalPin);
        tvForgotPin = findViewById(R.id.tvForgotPin);

        ivBack.setOnClickListener(v -> onBackPressed());
        tvChangePassword.setOnClickListener(this);
        tvChangePin.setOnClickListener(this);
        tvWithdrawalPin.setOnClickListener(this);
        tvForgotPin.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked in onResume rather than onCreate, so the label changes from create to change
        // when the user comes back after creating a PIN. A missing key reads as empty through
        // AppSettings.
        if (AppSettings.getString("isWithdrawPinCreated").isEmpty()) {
            tvWithdrawalPin.setText(getString(R.string.createWithdrawalPin));
        } else {
            tvWithdrawalPin.setText(getString(R.string.changeWithdrawalPin));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvChangePassword:
                startActivity(new Intent(mActivity, ChangePasswordActivity.class));
                break;

            case R.id.tvChangePin:
                startActivity(new Intent(mActivity, ChangePinActivity.class).putExtra("pageFrom", "1"));
                break;

            case R.id.tvWithdrawalPin:
                // Read again at tap time, so the screen opened matches the label set in the last
                // onResume.
                if (AppSettings.getString("isWithdrawPinCreated").isEmpty()) {
                    startActivity(new Intent(mActivity, CreateWithdrawalPinActivity.class));
                } else {
                    startActivity(new Intent(mActivity, ChangePinActivity.class).putExtra("pageFrom", "2"));
                }
                break;

            case R.id.tvForgotPin:
                startActivity(new Intent(mActivity, ForgotPinActivity.class));
                break;
        }
    }
}
