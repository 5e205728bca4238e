/*
 * Collects a four-character withdrawal PIN from four separate input boxes and sends it to the
 * server as soon as the whole PIN is present. Text watchers on the boxes move focus forward when a
 * character is entered and back when one is deleted. Every change runs validate(), which joins the
 * boxes and posts the PIN only when the joined text is exactly four characters and a network is
 * available. The server reply is unwrapped from its outer object. On success a flag is saved in
 * AppSettings and a message sheet is shown whose button closes the screen; other codes show the
 * message and leave the screen open.
 */
package code.main;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import code.utils.AppSettings;
import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityCreateWithdrawalPinBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateWithdrawalPinActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding inflated in onCreate. Every box, button and the back icon is reached through
     * it, so it must be set before inits() runs.
     */
    ActivityCreateWithdrawalPinBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityCreateWithdrawalPinBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        inits();
    }

    private void inits() {

        b.ivBack.setOnClickListener(view -> onBackPressed());

        b.etPin1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // count is the number of characters just inserted, so zero means the edit was a
                // deletion. On a deletion focus stays on the first box; any insertion moves it to
                // the second. Example: typing 7 gives count 1, focus moves to etPin2, and
                // validate() sees a one-character PIN and sends nothing.
                if (count == 0)
                    b.etPin1.requestFocus();
                else
                    b.etPin2.requestFocus();

                validate();

            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        b.etPin2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // A deletion here steps back to the first box; an entered character moves on to
                // the third.
                if (count == 0)
                    b.etPin1.requestFocus();
                else
                    b.etPin3.requestFocus();

                validate();
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        b.etPin3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A deletion steps back to the second box; an entered character moves on to the
                // fourth.
                if (count == 0)
                    b.etPin2.requestFocus();
                else
                    b.etPin4.requestFocus();

                validate();
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        b.etPin4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // In the last box a deletion steps back to the third box. An insertion moves focus
                // nowhere because there is no later box; validate() then finds the full PIN.
                if (count == 0)
                    b.etPin3.requestFocus();

                validate();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The submit button reuses validate(), so tapping it with fewer than four characters does
        // nothing visible.
        b.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnSubmit:
                validate();
                break;
        }
    }

    private void validate() {

        // Trimmed texts are joined in box order, so 1, 2, 3, 4 gives "1234". The check below
        // counts total characters, not filled boxes.
        String pin = b.etPin1.getText().toString().trim() +
                b.etPin2.getText().toString().trim() +
                b.etPin3.getText().toString().trim() +
                b.etPin4.getText().toString().trim();

        // Every text change calls this method, so the request goes out the moment the fourth
        // character lands. It is sent once more for any later change or tap that still leaves four
        // characters.
        if (pin.length() == 4) {
            if (AppUtils.isNetworkAvailable(mActivity))
                hitCreatePinApi(pin);
            else
                AppUtils.showToastSort(mActivity, getString(R.string.noInternetConnection));
        }

    }

    private void hitCreatePinApi(String pin) {

        // The request body nests the PIN one level down, as {"coinlord":{"withdrawalPin":"1234"}}.
        // A JSONException is only printed, and the request below is still sent with whatever was
        // built.
        JSONObject jsonObject = new JSONObject();
        JSONObject finalObject = new JSONObject();

        try {
            jsonObject.put("withdrawalPin", pin);
            finalObject.put("coinlord", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebServices.postApi(mActivity, "https://exchange.example/api/GetRequest/CreateWithdrawalPin",
                finalObject, true, true, new WebServicesCallback() {
                    @Override
                    public void OnJsonSuccess(JSONObject jsonObject) {
                        parseJson(jsonObject);
                    }

                    @Override
                    public void OnFail(String error) {

                    }
                });
    }

    private void parseJson(JSONObject jsonObject) {

        try {

            // The reply carries its fields inside the same outer key. A missing key or field
            // throws JSONException, which is printed, and no dialog appears.
            JSONObject resObj = jsonObject.getJSONObject("coinlord");

            // Only resCode "1" counts as success. The flag is stored before the dialog opens, so
            // it is set even if the user never taps continue. Any other code shows the server
            // message with type "2", which keeps the screen open.
            if (resObj.getString("resCode").equals("1")) {
                AppSettings.putString("isWithdrawPinCreated", "1");
                showMessageDialog(getString(R.string.app_name), resObj.getString("resMsg"), "1");
            } else
                showMessageDialog(getString(R.string.app_name), resObj.getString("resMsg"), "2");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showMessageDialog(String title, String msg, final String type) {

        // The sheet is non-cancelable, so only its continue button closes it. The background of
        // the bottom-sheet container is made transparent so that only the layout's own background
        // shows.
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_message);
        dialog.setCancelable(false);
        View bottomSheetInternal = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheetInternal.setBackgroundResource(android.R.color.transparent);
        dialog.show();

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        TextView tvContinue = dialog.findViewById(R.id.tvContinue);

        tvTitle.setText(title);
        tvMessage.setText(msg);

        tvContinue.setOnClickListener(v -> {
            dialog.dismiss();

            // Type "1", a successful creation, also leaves the screen. Type "2" only dismisses the
            // sheet, so the user can enter the PIN again.
            if (type.equals("1")) {
                onBackPressed();
                finish();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        // Acts only on finger lift or move while a non-webkit EditText has focus; every other
        // touch passes straight through.
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !(v.getClass().getName().startsWith("android.webkit."))) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // Converts the raw screen touch into the focused view's parent coordinates by adding
            // its left edge and subtracting its screen x. Example: a view at screen x 100 with
            // left 20 and right 220. A touch at raw x 50 gives 50+20-100 = -30, below 20, so the
            // keyboard is hidden. Raw x 150 gives 70, which is inside, so the keyboard stays.
            float x = event.getRawX() + v.getLeft() - location[0];
            float y = event.getRawY() + v.getTop() - location[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        // The event is always passed on, so the touch still reaches its target after the keyboard
        // hides.
        return super.dispatchTouchEvent(event);
    }
}
