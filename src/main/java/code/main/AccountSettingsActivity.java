/*
 * Shows the account settings menu, where the bank, personal details, PAN and Aadhaar rows each
 * read a status string from AppSettings and either open their editing screen or show a message
 * dialog instead. The account settings row expands and collapses a sub-panel, and isAccountOpened
 * tracks that state. onResume reads the same four status keys again each time the screen returns
 * and recolours the row labels, so a status changed on another screen shows up when the user comes
 * back. dispatchTouchEvent hides the soft keyboard when a tap or drag lands outside the focused
 * EditText.
 */
package code.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import code.utils.AppSettings;
import code.utils.AppUtils;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityAccountSettingsBinding;

public class AccountSettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before inits runs, because every listener and every colour update
     * reaches the views through it.
     */
    ActivityAccountSettingsBinding binding;
    /**
     * Starts false on every new instance, so the first tap on rlAccountSettings always expands the
     * panel and turns the arrow to 90 degrees.
     */
    boolean isAccountOpened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAccountSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run after binding is assigned, since it registers listeners on the binding's views.
        inits();

    }

    private void inits() {

        binding.ivBack.setOnClickListener(v -> {

            onBackPressed();

        });

        // These four rows share this activity's onClick, which tells them apart by view id, while
        // the back arrow uses its own lambda.
        binding.rlBankDetail.setOnClickListener(this);
        binding.rlAccountSettings.setOnClickListener(this);
        binding.rlPersonalDetails.setOnClickListener(this);
        binding.rlPanCard.setOnClickListener(this);
        binding.rlAadhaar.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rlBankDetail:

                // Status "2", and any value not listed (including an empty string), opens
                // BankDetailActivity. "3" and "1" show a dialog with different string resources
                // and stay on this screen. For example, "3" shows bankAccountInReview.
                switch (AppSettings.getString("isBankVerified")) {
                    case "2":

                        startActivity(new Intent(mActivity, BankDetailActivity.class));

                        break;
                    case "3":


                        AppUtils.showMessageDialog(mActivity, mActivity.getString(R.string.app_name),
                                mActivity.getString(R.string.bankAccountInReview), 2);

                        break;
                    case "1":

                        AppUtils.showMessageDialog(mActivity, mActivity.getString(R.string.app_name),
                                mActivity.getString(R.string.bankAlreadyVerified), 2);

                        break;
                    default:

                        startActivity(new Intent(mActivity, BankDetailActivity.class));

                        break;
                }

                break;
            case R.id.rlAccountSettings:

                // Toggles between the two states. When the panel is open, a tap resets the arrow
                // to 0 degrees and sets the panel to GONE. When it is closed, the arrow turns to
                // 90 degrees and the panel becomes VISIBLE.
                if (isAccountOpened) {

                    isAccountOpened = false;
                    binding.ivAccountArrow.setRotation(0);
                    binding.llAccountSettings.setVisibility(View.GONE);

                } else {

                    isAccountOpened = true;
                    binding.ivAccountArrow.setRotation(90);
                    binding.llAccountSettings.setVisibility(View.VISIBLE);

                }

                break;
            case R.id.rlAadhaar:

                // Same mapping as the bank row, keyed on userAadharVerification: "2" or any
                // unlisted value opens AadhaarActivity, and "3" or "1" shows a dialog.
                switch (AppSettings.getString("userAadharVerification")) {
                    case "2":

                        startActivity(new Intent(mActivity, AadhaarActivity.class));

                        break;
                    case "3":

                        AppUtils.showMessageDialog(mActivity, mActivity.getString(R.string.app_name),
                                mActivity.getString(R.string.aadhaarInReview), 2);

                        break;
                    case "1":

                        AppUtils.showMessageDialog(mActivity, mActivity.getString(R.string.app_name),
                                mActivity.getString(R.string.aadhaarVerified), 2);

                        break;
                    default:

                        startActivity(new Intent(mActivity, AadhaarActivity.class));

                        break;
                }

                break;
            case R.id.rlPersonalDetails:

                // Same mapping, keyed on isUserVerified, with PersonalDetailsActivity as the
                // target screen.
                switch (AppSettings.getString("isUserVerified")) {
                    case "2":

                        startActivity(new Intent(mActivity, PersonalDetailsActivity.class));

                        break;
                    case "3":

                        AppUtils.showMessageDialog(mActivity, mActivity.getString(R.string.app_name),
                                mActivity.getString(R.string.accountInReview), 2);

                        break;
                    case "1":

                        AppUtils.showMessageDialog(mActivity, mActivity.getString(R.string.app_name),
                                mActivity.getString(R.string.alreadyVerified), 2);

                        break;
                    default:

                        startActivity(new Intent(mActivity, PersonalDetailsActivity.class));
                        break;
                }

                break;
            case R.id.rlPanCard:

                // The key's capitalisation differs from the other keys, and it must match the
                // stored key exactly or the default branch is always taken.
                switch (AppSettings.getString("UserPANVerification")) {
                    case "2":

                        startActivity(new Intent(mActivity, PanCardActivity.class));

                        break;
                    case "3":

                        AppUtils.showMessageDialog(mActivity, mActivity.getString(R.string.app_name),
                                mActivity.getString(R.string.panInReview), 2);

                        break;
                    case "1":

                        AppUtils.showMessageDialog(mActivity, mActivity.getString(R.string.app_name),
                                mActivity.getString(R.string.panVerified), 2);

                        break;
                    default:

                        startActivity(new Intent(mActivity, PanCardActivity.class));

                        break;
                }

                break;
        }

    }

    @Override
    protected void onResume() {
        // This runs on every return to the screen, not only at creation, so colours follow the
        // latest stored statuses.
        super.onResume();

        // Every label is reset to white first. Without this, a colour from an earlier resume would
        // stay after the status changed. Any status that no branch below matches, such as "1",
        // leaves the label white.
        binding.tv2.setTextColor(mActivity.getResources().getColor(R.color.white));
        binding.tv2Desc.setTextColor(mActivity.getResources().getColor(R.color.white));
        binding.tvPersonal.setTextColor(mActivity.getResources().getColor(R.color.white));
        binding.tvPan.setTextColor(mActivity.getResources().getColor(R.color.white));
        binding.tvAadhar.setTextColor(mActivity.getResources().getColor(R.color.white));

        // For the bank row, "2", empty or "0" gives red, and "3" gives magenta. Both the title and
        // the description are coloured.
        if (AppSettings.getString("isBankVerified").equals("2")) {

            binding.tv2.setTextColor(mActivity.getResources().getColor(R.color.red));
            binding.tv2Desc.setTextColor(mActivity.getResources().getColor(R.color.red));

        } else if (AppSettings.getString("isBankVerified").equals("3")) {

            binding.tv2.setTextColor(mActivity.getResources().getColor(R.color.magenta));
            binding.tv2Desc.setTextColor(mActivity.getResources().getColor(R.color.magenta));

        } else if (AppSettings.getString("isBankVerified").isEmpty() ||
                AppSettings.getString("isBankVerified").equals("0")) {

            binding.tv2.setTextColor(mActivity.getResources().getColor(R.color.red));
            binding.tv2Desc.setTextColor(mActivity.getResources().getColor(R.color.red));

        }

        // Same colour rule for the personal details label alone: "2", empty or "0" is red, "3" is
        // magenta, and anything else stays white.
        if (AppSettings.getString("isUserVerified").equals("2")) {

            binding.tvPersonal.setTextColor(mActivity.getResources().getColor(R.color.red));

        } else if (AppSettings.getString("isUserVerified").equals("3")) {

            binding.tvPersonal.setTextColor(mActivity.getResources().getColor(R.color.magenta));

        } else if (AppSettings.getString("isUserVerified").isEmpty() ||
                AppSettings.getString("isUserVerified").equals("0")) {

            binding.tvPersonal.setTextColor(mActivity.getResources().getColor(R.color.red));

        }

        // Same colour rule applied to the PAN label.
        if (AppSettings.getString("UserPANVerification").equals("2")) {

            binding.tvPan.setTextColor(mActivity.getResources().getColor(R.color.red));

        } else if (AppSettings.getString("UserPANVerification").equals("3")) {

            binding.tvPan.setTextColor(mActivity.getResources().getColor(R.color.magenta));

        } else if (AppSettings.getString("UserPANVerification").isEmpty() ||
                AppSettings.getString("UserPANVerification").equals("0")) {

            binding.tvPan.setTextColor(mActivity.getResources().getColor(R.color.red));

        }

        // Same colour rule applied to the Aadhaar label.
        if (AppSettings.getString("userAadharVerification").equals("2")) {

            binding.tvAadhar.setTextColor(mActivity.getResources().getColor(R.color.red));

        } else if (AppSettings.getString("userAadharVerification").equals("3")) {

            binding.tvAadhar.setTextColor(mActivity.getResources().getColor(R.color.magenta));

        } else if (AppSettings.getString("userAadharVerification").isEmpty() ||
                AppSettings.getString("userAadharVerification").equals("0")) {

            binding.tvAadhar.setTextColor(mActivity.getResources().getColor(R.color.red));

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This sees every touch before the child views do, so the keyboard check runs even when a
        // child consumes the event.
        View view = getCurrentFocus();
        // The check runs only for a focused EditText on UP or MOVE actions, and it skips focused
        // views whose class is in the android.webkit package.
        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the focused view's parent coordinates. For
            // example, a view with left 40 drawn at screen x 100, touched at raw x 130, gives x =
            // 130 + 40 - 100 = 70, which is inside the view if right is 70 or more.
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];
            // A point outside the view's left, right, top or bottom bounds hides the soft
            // keyboard, using the decor view's application window token.
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        // The event is always passed on, so normal touch handling continues whether or not the
        // keyboard was hidden.
        return super.dispatchTouchEvent(ev);
    }
}
