package code.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import code.utils.AppUtils;
import code.view.BaseActivity;

import com.alvizo.android.R;

/**
 * Shows the support email address and opens a mail app addressed to it.
 */
public class HelpSupportActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_support);

        inits();
    }

    private void inits() {

        ivBack = findViewById(R.id.ivBack);
        tvEmail = findViewById(R.id.tvEmail);

        ivBack.setOnClickListener(v -> onBackPressed());
        tvEmail.setText(getString(R.string.supportEmail));
        tvEmail.setOnClickListener(v -> sendMail());
    }

    private void sendMail() {

        // ACTION_SENDTO with a mailto: URI is handled only by email apps. The subject is the app
        // name followed by the help title.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.supportEmail)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.helpSupport));

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToastSort(mActivity, getString(R.string.noMailApp));
        }
    }
}
