/*
 * Builds the profile screen: it shows the user's details, links to the account, security, help,
 * history and web pages, copies the unique number to the clipboard, and logs the user out after a
 * bottom-sheet confirmation. Each time the fragment resumes it requests the user detail endpoint.
 * The response is stored key by key in AppSettings, and the name, email, phone, picture and
 * verification status are then drawn from those stored values. Logout posts the stored loginId
 * and, on success, clears all settings and restarts at the login type screen.
 */
package code.main.fragment;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import code.basic.LoginTypeActivity;
import code.main.AccountSettingsActivity;
import code.main.HelpSupportActivity;
import code.main.HistoryActivity;
import code.main.OrderHistoryActivity;
import code.main.SecurityActivity;
import code.main.WebViewActivity;
import code.utils.AppSettings;
import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseFragment;

import com.alvizo.android.BuildConfig;
import com.alvizo.android.R;
import com.alvizo.android.databinding.FragmentProfileBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView before inits runs, so every listener and every later parseJson call
     * relies on it existing.
     */
    FragmentProfileBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so the container adds the returned root
        // view itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        inits();
        return binding.getRoot();
    }

    private void inits() {
        // Every clickable row, the unique number text and the logout row share this fragment as
        // their listener, and onClick tells them apart by view id.
        binding.rlAccountSettings.setOnClickListener(this);
        binding.rlSecurity.setOnClickListener(this);
        binding.rlHelpSupport.setOnClickListener(this);
        binding.rlHistory.setOnClickListener(this);
        binding.rlAbout.setOnClickListener(this);
        binding.rlRateUs.setOnClickListener(this);
        binding.rlLimitHistory.setOnClickListener(this);
        binding.tvUniqueNo.setOnClickListener(this);
        binding.llLogout.setOnClickListener(this);
        // The version label joins the localized prefix and the build's version name with one
        // space.
        binding.tvVersion.setText(getString(R.string.version) + " " + BuildConfig.VERSION_NAME);
    }

    @Override
    public void onClick(View v) {
        // Rows that only open a screen start an explicit activity. The other cases do extra work
        // first or handle a failure.
        switch (v.getId()) {
            case R.id.rlAccountSettings:
                startActivity(new Intent(mActivity, AccountSettingsActivity.class));
                break;

            case R.id.rlSecurity:
                startActivity(new Intent(mActivity, SecurityActivity.class));
                break;

            case R.id.rlHelpSupport:
                startActivity(new Intent(mActivity, HelpSupportActivity.class));
                break;

            case R.id.rlHistory:
                startActivity(new Intent(mActivity, HistoryActivity.class));
                break;

            case R.id.rlAbout:
                // The static field is set before the activity starts, so the value is already in
                // place when WebViewActivity launches.
                WebViewActivity.from = 4;
                startActivity(new Intent(mActivity, WebViewActivity.class));
                break;

            case R.id.rlLimitHistory:
                startActivity(new Intent(mActivity, OrderHistoryActivity.class));
                break;


            case R.id.rlRateUs:
                // The market scheme asks a store app to open this app's own listing, built from
                // the running package name.
                Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mActivity, "couldn't launch the market", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.tvUniqueNo:
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text drops the localized label and then every space, so only the key
                // is left. For example, if the label were "ID:" and the view showed "ID: X9", the
                // clip would be "X9".
                ClipData clip = ClipData.newPlainText(mActivity.getString(R.string.uid), binding.tvUniqueNo.getText().toString().trim().replace(mActivity.getString(R.string.uniqueNo), "").replace(" ", ""));
                clipboard.setPrimaryClip(clip);
                AppUtils.showToastSort(mActivity, mActivity.getString(R.string.uidCopied));
                break;


            case R.id.llLogout:
                showLogoutDialog();
                break;
        }
    }

    private void showLogoutDialog() {
        // The sheet's own background is made transparent so that the rounded styling from the
        // custom theme and the dialog layout shows through.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity, R.style.CustomBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.dialog_logout);
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();

        // The sheet is dismissed before the request starts, so a second tap cannot send another
        // logout.
        bottomSheetDialog.findViewById(R.id.tvLogout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                hitLogoutApi();
            }
        });

        bottomSheetDialog.findViewById(R.id.tvCancel).setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });
    }

    private void hitLogoutApi() {
        // The loginId is nested in an inner object under a wrapper key, which is the request shape
        // this endpoint is sent.
        JSONObject json = new JSONObject();
        JSONObject mainJson = new JSONObject();
        try {
            json.put("loginId", AppSettings.getString("loginId"));
            mainJson.put("coinlord", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebServices.postApi(mActivity, "https://exchange.example/api/GetRequest/Logout", mainJson, true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject json) {
                // Clearing settings first means the login screen starts with no stored session.
                // finishAffinity then closes this task's activities so the back button cannot
                // return to the profile.
                AppSettings.clearSharedPreference();
                Intent intent = new Intent(mActivity, LoginTypeActivity.class);
                mActivity.startActivity(intent);
                mActivity.finishAffinity();
            }

            @Override
            public void OnFail(String error) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume refreshes the profile every time the screen becomes visible again,
        // for example after returning from account settings.
        hitDetailApi();
    }

    private void hitDetailApi() {
        WebServices.getApi(mActivity, "https://exchange.example/api/GetRequest/UserDetail", true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject json) {
                parseJson(json);
            }

            @Override
            public void OnFail(String error) {

            }
        });
    }

    /**
     * All fields are read with getString, which throws JSONException for a missing key. One absent
     * field therefore skips every later store and UI update and lands in the catch.
     */
    private void parseJson(JSONObject json) {
        try {
            JSONObject object = json.getJSONObject("coinlord");
            // Nothing is stored or shown unless resCode is the string "1". Any other code leaves
            // the previous values on screen.
            if (object.getString("resCode").equals("1")) {
                // The label and key are joined by one space, and the clipboard copy in onClick
                // strips them apart again.
                binding.tvUniqueNo.setText(mActivity.getString(R.string.uniqueNo) + " " + object.getString("uniqueKey"));

                AppSettings.putString("email", object.getString("userEmail"));
                AppSettings.putString("userId", object.getString("userId"));
                AppSettings.putString("number", object.getString("userPhone"));
                AppSettings.putString("fullName", object.getString("userName"));
                AppSettings.putString("isAccountBlocked", object.getString("isAccountBlocked"));
                AppSettings.putString("userReferralCode", object.getString("userReferralCode"));
                AppSettings.putString("isOtpVerified", object.getString("isOtpVerified"));
                AppSettings.putString("userPin", object.getString("userPin"));

                AppSettings.putString("bankName", object.getString("userBankName"));
                AppSettings.putString("bankAccountName", object.getString("userAccountHolderName"));
                AppSettings.putString("bankAccountNumber", object.getString("userAccountNumber"));
                AppSettings.putString("bankIfsc", object.getString("userIfscCode"));
                AppSettings.putString("accountType", object.getString("userAccountType"));
                AppSettings.putString("isUserVerified", object.getString("statusProfile"));
                AppSettings.putString("userAadharVerification", object.getString("statusAadhar"));
                AppSettings.putString("UserPANVerification", object.getString("statusPAN"));
                AppSettings.putString("profileUrl", object.getString("selfie"));
                AppSettings.putString("aadharCardFrontPic", object.getString("aadharCardFrontPic"));
                AppSettings.putString("aadharCardBackPic", object.getString("aadharCardBackPic"));
                AppSettings.putString("panCardFrontPic", object.getString("panCardFrontPic"));
                AppSettings.putString("dob", object.getString("dob"));
                AppSettings.putString("panNumber", object.getString("panNumber"));
                AppSettings.putString("aadharCardNumber", object.getString("aadharCardNumber"));
                AppSettings.putString("userFullName", object.getString("fullName"));
                // The wallet balance is not a raw field. It is computed from the whole response
                // object by AppUtils.
                AppSettings.putString("walletBalance", AppUtils.calculateWalletBalance(object));
                AppSettings.putString("isBankVerified", object.getString("isBankVerified"));
                AppSettings.putString("isWithdrawPinCreated", object.getString("withdrawalPin"));

                // The UI reads back from AppSettings rather than from the JSON, so it shows
                // exactly what was stored.
                binding.tvName.setText(AppSettings.getString("fullName"));
                binding.tvEmail.setText(AppSettings.getString("email"));
                binding.tvMobile.setText(AppSettings.getString("number"));


                // A non-empty fullName from the response replaces the userName shown just above.
                // For example, userName "sam" and fullName "Sam Lee" display "Sam Lee".
                if (!AppSettings.getString("userFullName").isEmpty()) {
                    binding.tvName.setText(AppSettings.getString("userFullName"));
                }

                AppUtils.loadPicassoImage(AppSettings.getString("profileUrl"), binding.ivProfile);

                // A blocked account wipes every stored setting and sends the user back to login,
                // as logout does, but without calling the server.
                if (AppSettings.getString("isAccountBlocked").equals("1")) {
                    AppUtils.showToastSort(mActivity, mActivity.getString(R.string.accountBlocked));
                    AppSettings.clearSharedPreference();
                    startActivity(new Intent(mActivity, LoginTypeActivity.class));
                    mActivity.finishAffinity();
                }

                // The verification row starts out white on every refresh, so colours from an
                // earlier response do not carry over.
                binding.tv1.setTextColor(mActivity.getResources().getColor(R.color.white));
                binding.tv1Desc.setTextColor(mActivity.getResources().getColor(R.color.white));
                binding.iv1.setColorFilter(ContextCompat.getColor(mActivity, R.color.white), PorterDuff.Mode.SRC_IN);

                // The profile status picks the badge. "1" is verified, "2" is blocked and also
                // turns the row red, "3" is pending, and any other value, including empty, counts
                // as not verified.
                switch (AppSettings.getString("isUserVerified")) {
                    case "1":
                        binding.ivStatus.setImageResource(R.drawable.ic_verified);
                        binding.tvStatus.setText(mActivity.getString(R.string.verified));
                        binding.tvStatus.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
                        break;

                    case "2":
                        binding.ivStatus.setImageResource(R.drawable.ic_remove);
                        binding.tvStatus.setText(mActivity.getString(R.string.blocked));
                        binding.tvStatus.setTextColor(mActivity.getResources().getColor(R.color.red));
                        binding.tv1.setTextColor(mActivity.getResources().getColor(R.color.red));
                        binding.tv1Desc.setTextColor(mActivity.getResources().getColor(R.color.red));
                        binding.iv1.setColorFilter(ContextCompat.getColor(mActivity, R.color.red), PorterDuff.Mode.SRC_IN);
                        break;

                    case "3":
                        binding.ivStatus.setImageResource(R.drawable.ic_pending);
                        binding.tvStatus.setText(mActivity.getString(R.string.pending));
                        binding.tvStatus.setTextColor(mActivity.getResources().getColor(R.color.magenta));
                        break;

                    default:
                        binding.ivStatus.setImageResource(R.drawable.ic_remove);
                        binding.tvStatus.setText(mActivity.getString(R.string.notVerified));
                        binding.tvStatus.setTextColor(mActivity.getResources().getColor(R.color.red));
                        break;
                }

                // Checks across the four stored statuses override the row colour set above, in
                // priority order: any "2" gives red, otherwise any "3" gives magenta, otherwise
                // any empty value gives red, and if none match it stays as the switch left it. For
                // example, a bank status of "3" with all others "1" gives magenta.
                if (AppSettings.getString("isBankVerified").equals("2") ||
                        AppSettings.getString("isUserVerified").equals("2") ||
                        AppSettings.getString("userAadharVerification").equals("2") ||
                        AppSettings.getString("UserPANVerification").equals("2")) {
                    binding.tv1.setTextColor(mActivity.getResources().getColor(R.color.red));
                    binding.tv1Desc.setTextColor(mActivity.getResources().getColor(R.color.red));
                    binding.iv1.setColorFilter(ContextCompat.getColor(mActivity, R.color.red), PorterDuff.Mode.SRC_IN);

                } else if (AppSettings.getString("isBankVerified").equals("3") ||
                        AppSettings.getString("isUserVerified").equals("3") ||
                        AppSettings.getString("userAadharVerification").equals("3") ||
                        AppSettings.getString("UserPANVerification").equals("3")) {
                    binding.tv1.setTextColor(mActivity.getResources().getColor(R.color.magenta));
                    binding.tv1Desc.setTextColor(mActivity.getResources().getColor(R.color.magenta));
                    binding.iv1.setColorFilter(ContextCompat.getColor(mActivity, R.color.magenta), PorterDuff.Mode.SRC_IN);
                } else if (AppSettings.getString("isBankVerified").isEmpty() ||
                        AppSettings.getString("isUserVerified").isEmpty() ||
                        AppSettings.getString("userAadharVerification").isEmpty() ||
                        AppSettings.getString("UserPANVerification").isEmpty()) {
                    binding.tv1.setTextColor(mActivity.getResources().getColor(R.color.red));
                    binding.tv1Desc.setTextColor(mActivity.getResources().getColor(R.color.red));
                    binding.iv1.setColorFilter(ContextCompat.getColor(mActivity, R.color.red), PorterDuff.Mode.SRC_IN);

                }


            }
        } catch (JSONException e) {
            // A parse failure is only printed, and views updated before the failing field keep
            // their new values.
            e.printStackTrace();
        }
    }
}
