/*
 * Shows a filterable list of order records fetched from the server, and lets the user cancel
 * eligible ones. inits wires the tabs, attaches an adapter over the shared arrayList, reads an
 * optional coinId and fetches the first page. Each tab click changes either the type or the status
 * filter and fetches again. parseOrderJson refills arrayList in place and notifies the adapter.
 * The adapter reads the activity's type and coinId fields while binding, so those fields decide
 * both the request and how each row looks. A cancel goes from a row button to a confirmation
 * sheet, then to hitCancelOrderApi and parseJson, which fetches the list again.
 */
package code.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityOrderHistoryBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderHistoryActivity extends BaseActivity implements View.OnClickListener {


    ActivityOrderHistoryBinding b;
    /**
     * Created once in inits over arrayList; it is never replaced, so data changes must go through
     * arrayList followed by a notify call.
     */
    Adapter adapter;
    /**
     * Shared by reference with the adapter; parseOrderJson clears and refills this same object, so
     * assigning a new list here would leave the adapter showing the old one.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();


    /**
     * Action filter: "" for all, "1" or "2" from the side tabs. The adapter also reads it to
     * decide whether to show the buy/sell badge.
     */
    String type = "";
    /**
     * The status filter starts at "0", the same value the all-status chip sets in onClick.
     */
    String status = "0";
    /**
     * Empty means every coin: this selects the all-history endpoint and makes the adapter show
     * each row's coin name and icon.
     */
    String coinId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityOrderHistoryBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        inits();
    }

    private void inits() {
        b.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });

        b.llAll.setOnClickListener(this);
        b.llBuy.setOnClickListener(this);
        b.llSell.setOnClickListener(this);
        b.tvAll2.setOnClickListener(this);
        b.tvSuccess.setOnClickListener(this);
        b.tvPending.setOnClickListener(this);
        b.tvCancelled.setOnClickListener(this);


        // A grid with one span lays the rows out as a single column.
        b.rvList.setLayoutManager(new GridLayoutManager(mActivity, 1));
        adapter = new Adapter(arrayList);
        b.rvList.setAdapter(adapter);

        // Without the extra, coinId stays "" and the screen lists every coin.
        if (getIntent().hasExtra("coinId")) {
            coinId = getIntent().getStringExtra("coinId");
        }

        // The first fetch uses the default filters: type "" and status "0".
        hitGetOrderHistoryApi();

    }

    private void hitGetOrderHistoryApi() {

        JSONObject innerObject = new JSONObject();
        JSONObject mainObject = new JSONObject();

        try {
            // When no coin is chosen, the coinId key is left out of the request rather than sent
            // blank.
            if (!coinId.isEmpty()) {
                innerObject.put("coinId", coinId);
            }
            innerObject.put("type", type);
            innerObject.put("status", status);

            mainObject.put("coinlord", innerObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = coinId.isEmpty() ? "https://api.example/api/GetRequest/AllAutomaticCoinHistory" :
                "https://api.example/api/GetRequest/AutomaticCoinHistory";

        WebServices.postApi(mActivity, url, mainObject, true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseOrderJson(jsonObject);
            }

            @Override
            public void OnFail(String failMsg) {

            }
        });
    }

    private void parseOrderJson(JSONObject jsonObject) {
        // Cleared before parsing, so a resCode other than "1" or a parse error leaves the list
        // empty and shows the no-data label.
        arrayList.clear();

        try {
            JSONObject mainObject = jsonObject.getJSONObject("coinlord");

            if (mainObject.getString("resCode").equals("1")) {

                JSONArray jsonArray = mainObject.getJSONArray("data");

                // Each field is read with getString, so a row missing any key throws, ends the
                // loop and keeps only the rows added before it.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject innerObject = jsonArray.getJSONObject(i);

                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("id", innerObject.getString("id"));
                    hashMap.put("coinId", innerObject.getString("coinId"));
                    hashMap.put("coinSymbol", innerObject.getString("coinSymbol"));
                    hashMap.put("coinName", innerObject.getString("coinName"));
                    hashMap.put("setLimit", innerObject.getString("setLimit"));
                    hashMap.put("amount", innerObject.getString("amount"));
                    hashMap.put("quantity", innerObject.getString("quantity"));
                    hashMap.put("validTill", innerObject.getString("validTill"));
                    hashMap.put("addDate", innerObject.getString("addDate"));
                    hashMap.put("type", innerObject.getString("type"));
                    hashMap.put("status", innerObject.getString("status"));
                    hashMap.put("coinIcon", innerObject.getString("coinIcon"));
                    hashMap.put("coinType", innerObject.getString("coinType"));

                    arrayList.add(hashMap);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even after a caught exception, so the list on screen always matches arrayList.
        adapter.notifyDataSetChanged();

        if (arrayList.size() == 0) {
            b.tvNoDataFound.setVisibility(View.VISIBLE);
        } else {
            b.tvNoDataFound.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The two filter groups are independent: each click changes only its own field. For
        // example, tapping Sell and then Pending sends type "2" with status "1".
        switch (v.getId()) {

            case R.id.llAll:
                setDefaultActionTab();
                b.tvAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                b.viewAll.setVisibility(View.VISIBLE);

                type = "";
                hitGetOrderHistoryApi();
                break;

            case R.id.llBuy:
                setDefaultActionTab();
                b.tvDeposit.setTextColor(getResources().getColor(R.color.colorPrimary));
                b.viewDeposit.setVisibility(View.VISIBLE);

                type = "1";
                hitGetOrderHistoryApi();
                break;

            case R.id.llSell:
                setDefaultActionTab();
                b.tvWithdraw.setTextColor(getResources().getColor(R.color.colorPrimary));
                b.viewWithdraw.setVisibility(View.VISIBLE);

                type = "2";
                hitGetOrderHistoryApi();
                break;

            case R.id.tvAll2:
                setDefaultStatusTab();
                b.tvAll2.setBackgroundResource(R.drawable.btn_rectangular);

                status = "0";
                hitGetOrderHistoryApi();
                break;

            case R.id.tvSuccess:
                setDefaultStatusTab();
                b.tvSuccess.setBackgroundResource(R.drawable.btn_rectangular);

                status = "2";
                hitGetOrderHistoryApi();
                break;

            case R.id.tvPending:
                setDefaultStatusTab();
                b.tvPending.setBackgroundResource(R.drawable.btn_rectangular);

                status = "1";
                hitGetOrderHistoryApi();
                break;

            case R.id.tvCancelled:
                setDefaultStatusTab();
                b.tvCancelled.setBackgroundResource(R.drawable.btn_rectangular);

                status = "3";
                hitGetOrderHistoryApi();
                break;

        }
    }

    /**
     * Greys all four status chips so that only the chip highlighted after this call stands out.
     */
    private void setDefaultStatusTab() {
        b.tvSuccess.setBackgroundResource(R.drawable.rectangular_grey_dark);
        b.tvPending.setBackgroundResource(R.drawable.rectangular_grey_dark);
        b.tvCancelled.setBackgroundResource(R.drawable.rectangular_grey_dark);
        b.tvAll2.setBackgroundResource(R.drawable.rectangular_grey_dark);
    }

    /**
     * Resets every action tab to white text with its underline hidden, before the chosen tab is
     * highlighted.
     */
    private void setDefaultActionTab() {
        b.tvAll.setTextColor(getResources().getColor(R.color.white));
        b.tvDeposit.setTextColor(getResources().getColor(R.color.white));
        b.tvWithdraw.setTextColor(getResources().getColor(R.color.white));

        b.viewAll.setVisibility(View.INVISIBLE);
        b.viewDeposit.setVisibility(View.INVISIBLE);
        b.viewWithdraw.setVisibility(View.INVISIBLE);

    }


    private class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {

        /**
         * This is the activity's arrayList object itself, so a refill plus notifyDataSetChanged is
         * enough to update the rows.
         */
        ArrayList<HashMap<String, String>> data;

        public Adapter(ArrayList<HashMap<String, String>> arrayList) {
            this.data = arrayList;
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_history, parent, false);
            return new MyViewHolder(v);
        }


        /**
         * Looks up each row's views once when the holder is created, so binding does not search
         * the view tree again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvBuySell, tvQuantity, tvAmount, tvRate, tvDate, tvCoinName;
            RelativeLayout rlBuySell, rlDelete;
            Button btnCancel;
            ImageView ivBuySell, ivIcon;

            public MyViewHolder(View itemView) {
                super(itemView);

                ivBuySell = itemView.findViewById(R.id.ivBuySell);
                ivIcon = itemView.findViewById(R.id.ivIcon);
                tvBuySell = itemView.findViewById(R.id.tvBuySell);
                tvQuantity = itemView.findViewById(R.id.tvQuantity);
                tvAmount = itemView.findViewById(R.id.tvAmount);
                tvRate = itemView.findViewById(R.id.tvRate);
                tvDate = itemView.findViewById(R.id.tvDate);
                tvCoinName = itemView.findViewById(R.id.tvCoinName);
                rlBuySell = itemView.findViewById(R.id.rlBuySell);
                rlDelete = itemView.findViewById(R.id.rlDelete);
                btnCancel = itemView.findViewById(R.id.btnCancel);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


            // Coin name and icon appear only in all-coins mode; with a coinId set they are hidden.
            if (coinId.isEmpty()) {
                AppUtils.loadPicassoImage(data.get(position).get("coinIcon"), holder.ivIcon);
                holder.tvCoinName.setText(data.get(position).get("coinName"));
                holder.tvCoinName.setVisibility(View.VISIBLE);
                holder.ivIcon.setVisibility(View.VISIBLE);
            } else {
                holder.tvCoinName.setVisibility(View.GONE);
                holder.ivIcon.setVisibility(View.GONE);
            }

            // validTill codes "1", "2" and "3" choose the validity label; any other value leaves
            // tvRate's text untouched.
            switch (data.get(position).get("validTill")) {
                case "1":
                    holder.tvRate.setText(getString(R.string.validTill) + ": " + getString(R.string.nintyDays));
                    break;

                case "2":
                    holder.tvRate.setText(getString(R.string.validTill) + ": " + getString(R.string.sevenDays));
                    break;

                case "3":
                    holder.tvRate.setText(getString(R.string.validTill) + ": " + getString(R.string.hours24));
                    break;
            }


            // addDate is split on spaces, and the second part is formatted as the time while the
            // whole string goes to the date formatter. For example, "X Y" shows the formatted X,
            // then " | ", then the formatted Y.
            String[] array = data.get(position).get("addDate").split(" ");
            holder.tvDate.setText(
                    AppUtils.changeDateFormatNew(data.get(position).get("addDate")) + " | "
                            + AppUtils.changeTimeFormatNew(array[1])
            );

            // The limit is shown with the rupee symbol and rounded to two digits by
            // roundOff2DigitString.
            holder.tvQuantity.setText(getString(R.string.limit) + ": " +
                    getString(R.string.rupeeSymbol) + AppUtils.roundOff2DigitString(data.get(position).get("setLimit")));


            // The badge is shown only when the type filter is "all". Types "1" and "3" get a green
            // buy label with the deposit icon, types "2" and "4" get a red sell label with the
            // withdraw icon, and any other type leaves the badge as it was last set.
            if (type.isEmpty()) {
                holder.rlBuySell.setVisibility(View.VISIBLE);
                holder.ivBuySell.setVisibility(View.VISIBLE);
                holder.tvBuySell.setVisibility(View.VISIBLE);
                if (data.get(position).get("type").equals("1") ||
                        data.get(position).get("type").equals("3")) {
                    holder.tvBuySell.setTextColor(getResources().getColor(R.color.green));
                    holder.tvBuySell.setText(getString(R.string.buy));
                    holder.ivBuySell.setImageResource(R.drawable.ic_deposit);
                } else if (data.get(position).get("type").equals("2") || data.get(position).get("type").equals("4")) {
                    holder.tvBuySell.setTextColor(getResources().getColor(R.color.red));
                    holder.tvBuySell.setText(getString(R.string.sell));
                    holder.ivBuySell.setImageResource(R.drawable.ic_withdraw);
                }
            } else {
                holder.ivBuySell.setVisibility(View.GONE);
                holder.tvBuySell.setVisibility(View.GONE);
            }
            // Types "1" and "3" show the rupee amount; every other type shows the raw quantity.
            // For example, type "2" with quantity "0.5" shows "0.5".
            holder.tvAmount.setText(data.get(position).get("type").equals("1") || data.get(position).get("type").equals("3") ?
                    getString(R.string.rupeeSymbol) + data.get(position).get("amount") : data.get(position).get("quantity"));

            // The cancel area is shown for status "1", or for status "4" when coinType is "2"; it
            // is hidden in every other case.
            if (data.get(position).get("status").equals("1")) {
                holder.rlDelete.setVisibility(View.VISIBLE);
            } else if (data.get(position).get("status").equals("4") && data.get(position).get("coinType").equals("2")) {
                holder.rlDelete.setVisibility(View.VISIBLE);
            } else {
                holder.rlDelete.setVisibility(View.GONE);
            }

            //cancel order
            holder.btnCancel.setOnClickListener(view -> {
                // A tap only opens the confirmation when this row's cancel area is visible.
                if (holder.rlDelete.getVisibility() == View.VISIBLE) {
                    showBottomYesNoDialog(data.get(position).get("id"));
                }
            });

        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Reuses the logout sheet layout and relabels its heading, message and confirm button for a
     * cancellation. The chosen row id is passed on to hitCancelOrderApi.
     */
    private void showBottomYesNoDialog(String id) {
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_logout);
        // Makes the sheet's container background transparent, so only the inflated layout's own
        // background is drawn.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        dialog.show();

        TextView tvHeading = dialog.findViewById(R.id.tvHeading);
        TextView tvSure = dialog.findViewById(R.id.tvSure);
        TextView tvLogout = dialog.findViewById(R.id.tvLogout);

        tvHeading.setText(getString(R.string.cancelRequest));
        tvSure.setText(getString(R.string.sureCancelRequest));
        tvLogout.setText(getString(R.string.proceed));

        dialog.findViewById(R.id.tvLogout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the request starts, and only the confirm button
                // sends the cancellation.
                dialog.dismiss();
                hitCancelOrderApi(id);
            }
        });

        dialog.findViewById(R.id.tvCancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }


    //hitCancelOrderApi
    private void hitCancelOrderApi(String id) {

        JSONObject innerObject = new JSONObject();
        JSONObject mainObject = new JSONObject();

        try {
            // The row's "id" value is sent as the transactionId.
            innerObject.put("transactionId", id);
            mainObject.put("coinlord", innerObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebServices.postApi(mActivity, "https://api.example/api/GetRequest/CancelAutomaticCoin", mainObject, true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseJson(jsonObject);
            }

            @Override
            public void OnFail(String failMsg) {

            }
        });

    }


    /**
     * Handles the cancel response. A failure code shows the server message; a success shows
     * nothing. In both cases the list is fetched again with the current filters, unless the
     * response cannot be parsed.
     */
    private void parseJson(JSONObject jsonObject) {

        try {
            JSONObject mainData = jsonObject.getJSONObject("coinlord");

            if (!mainData.getString("resCode").equals("1")) {
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), mainData.getString("resMsg"), 2);
            }

            hitGetOrderHistoryApi();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Same keyboard-hiding check as in the deposit screen: a touch outside the focused
        // EditText, on finger-up or move, closes the soft keyboard, and the event is always passed
        // on.
        View v = getCurrentFocus();
        if (v instanceof EditText && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

}
