/*
 * Shows one fixed page in a WebView under a matching header, chosen by the static from field; from
 * must be set before the activity starts because inits reads it only once.
 */
package code.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import code.view.BaseActivity;

import com.alvizo.android.R;

public class WebViewActivity extends BaseActivity {

    // 3 = credit terms (CreditActivity), 4 = about (ProfileFragment)
    public static int from;

    ImageView ivBack;
    TextView tvHeader;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        inits();
    }

    private void inits() {

        ivBack = findViewById(R.id.ivBack);
        tvHeader = findViewById(R.id.tvHeader);
        webView = findViewById(R.id.webView);

        ivBack.setOnClickListener(v -> onBackPressed());

        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        // Any value other than 3, including the default 0, falls through to the about page.
        if (from == 3) {
            tvHeader.setText(getString(R.string.creditTerms));
            webView.loadUrl(getString(R.string.creditTermsUrl));
        } else {
            tvHeader.setText(getString(R.string.about));
            webView.loadUrl(getString(R.string.aboutUrl));
        }
    }
}
