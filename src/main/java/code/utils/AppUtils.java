/*
 * Static helpers shared by the screens, covering messages, dialogs, images, device checks and
 * formatting. The rounding helpers all parse through returnDouble, so empty or unparseable input
 * becomes 0 instead of throwing. The number and date formatters return their input unchanged when
 * it does not parse. One static field tracks the single progress dialog across all screens.
 */
package code.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alvizo.android.BuildConfig;
import com.alvizo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppUtils {

    /**
     * Only one progress dialog is tracked; showRequestDialog hides any earlier one before
     * replacing it, so no earlier dialog is left on screen.
     */
    private static ProgressDialog progressDialog;

    public static void showToastSort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showResMsgToastSort(Context context, JSONObject jsonObject) {
        // optString gives an empty toast text when resMsg is missing instead of throwing.
        showToastSort(context, jsonObject.optString("resMsg"));
    }

    public static void showNoInternetToastSort(Context context) {
        showToastSort(context, context.getString(R.string.noInternetConnection));
    }

    public static void showMessageDialog(Activity activity, String title, String message, int type) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_message);
        // Back presses and outside taps cannot close the sheet, so Continue is the only way out.
        // Type 1 also finishes the calling activity; any other type just closes the sheet.
        dialog.setCancelable(false);
        // The design_bottom_sheet container's own background is made transparent so the layout's
        // background shows through.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        dialog.show();

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        TextView tvContinue = dialog.findViewById(R.id.tvContinue);

        tvTitle.setText(title);
        tvMessage.setText(message);

        tvContinue.setOnClickListener(v -> {
            dialog.dismiss();
            if (type == 1)
                activity.finish();
        });
    }

    public static void showRequestDialog(Activity activity) {
        hideDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.pleaseWait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reset even when no dialog was showing, so calling hideDialog repeatedly is harmless.
        progressDialog = null;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void printLog(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void loadPicassoImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.get().load(url).into(imageView);
        }
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void disableDoubleClick(Activity activity, View view) {
        view.setEnabled(false);
        // The view is re-enabled after 1000 ms, so taps during that second are ignored.
        view.postDelayed(() -> view.setEnabled(true), 1000);
    }

    public static boolean checkAndRequestPermissions(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Request code 100 identifies the reply in the activity's permission result callback;
        // false tells the caller to wait for that reply.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 100);
        return false;
    }

    public static void checkAppUpdate(Activity activity) {
        // versionCode is stored as a string. A missing or unparseable value reads as 0, which is
        // not above any positive build version code, so no dialog appears.
        if (returnDouble(AppSettings.getString("versionCode")) > BuildConfig.VERSION_CODE) {
            showMessageDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.updateAvailable), 2);
        }
    }

    public static double returnDouble(String value) {
        try {
            // Trims first, so " 3.5 " parses as 3.5; null, empty or text such as "abc" throws
            // inside and returns 0.
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float returnFloat(String value) {
        return (float) returnDouble(value);
    }

    public static String roundOff2Digit(String value) {
        return roundOff2DigitString(value);
    }

    public static String roundOff2DigitString(String value) {
        // Uses HALF_UP on the BigDecimal of the double: "2.345" gives 2.35, and "abc" gives 0.00.
        // Two decimals are always kept.
        return BigDecimal.valueOf(returnDouble(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String roundOff6Digit(String value) {
        // Trailing zeros are stripped after rounding: "1.5000004" rounds to 1.500000 and shows as
        // 1.5.
        return BigDecimal.valueOf(returnDouble(value)).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String getFormattedNumber(Context context, String value) {
        try {
            // Fixed US grouping and exactly two decimals: "1234567.891" becomes 1,234,567.89;
            // input that fails to parse is returned as given.
            NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format.format(Double.parseDouble(value.trim()));
        } catch (Exception e) {
            return value;
        }
    }

    public static String ifEmptyReturn0(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    public static String ifEmptyReturnNa(String value) {
        return TextUtils.isEmpty(value) ? "NA" : value;
    }

    public static String calculateWalletBalance(JSONObject jsonObject) {
        // A missing walletBalance defaults to "0" and shows as 0.00.
        return roundOff2DigitString(jsonObject.optString("walletBalance", "0"));
    }

    public static String changeDateFormat(String dateTime) {
        // The input must match yyyy-MM-dd HH:mm:ss; otherwise changeFormat returns it unchanged.
        return changeFormat(dateTime, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy | hh:mm a");
    }

    public static String changeDateFormatNew(String dateTime) {
        return changeFormat(dateTime, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");
    }

    public static String changeTimeFormatNew(String time) {
        return changeFormat(time, "HH:mm:ss", "hh:mm a");
    }

    private static String changeFormat(String value, String from, String to) {
        try {
            // Both formats use Locale.US, so month names and AM/PM markers come out in English
            // whatever the device language; any parse or format failure returns the original
            // value.
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(value));
        } catch (Exception e) {
            return value;
        }
    }
}
