/*
 * Shows the full transaction history for one coin in a list, with no filter. onCreate inflates the
 * binding and calls inits, which attaches the adapter and makes the one request.
 * parseTransactionsJson refills the list that the activity and adapter share, then toggles the
 * empty-state label. Each row shows its amount, quantity, rate and date, plus an icon, label and
 * color chosen from the row's action code.
 */
package code.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityTransactionHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionHistoryActivity extends BaseActivity implements View.OnClickListener {

    ActivityTransactionHistoryBinding binding;
    AdapterTransactions adapterTransactions;
    /**
     * The adapter holds this same list object, so changes made here are shown after
     * notifyDataSetChanged.
     */
    ArrayList<HashMap<String,String>> arrayList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityTransactionHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        inits();
    }

    private void inits() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());

        binding.rvList.setLayoutManager(new GridLayoutManager(mActivity,1));
        adapterTransactions=new AdapterTransactions(arrayList);
        binding.rvList.setAdapter(adapterTransactions);

        // The request is sent once, from inits, after the adapter is attached; nothing else in
        // this class sends it again.
        hitGetCoinTransactionApi();
    }

    /**
     * Builds the body {"coinlord":{"coinId":<intent extra>}}; unlike TransactionActivity it sends
     * no action key, so no filter is applied.
     */
    private void hitGetCoinTransactionApi() {
        JSONObject jsonObjectReqData=new JSONObject();
        JSONObject jsonObjectSend=new JSONObject();
        try {
            jsonObjectReqData.put("coinId",getIntent().getStringExtra("coinId"));
            jsonObjectSend.put("coinlord",jsonObjectReqData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts to the same endpoint as TransactionActivity, but passes false for both boolean
        // flags where that class passes true.
        WebServices.postApi(mActivity, "https://exchange.example/api/GetRequest/CoinTransaction", jsonObjectSend, false, false, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject response) {
                parseTransactionsJson(response);
            }

            @Override
            public void OnFail(String msg_en) {

            }
        });

    }

    /**
     * Clears the list and then refills it, so each response replaces the rows. A resCode other
     * than "1" leaves the list empty with no message, and only the no-data label appears.
     */
    private void parseTransactionsJson(JSONObject response) {
        arrayList.clear();
        try {
            JSONObject jsonObjectResp=response.getJSONObject("coinlord");
            if (jsonObjectResp.getString("resCode").equals("1")) {
                JSONArray jsonArrayData=jsonObjectResp.getJSONArray("data");
                for (int i = 0; i < jsonArrayData.length(); i++) {
                    JSONObject jsonObject=jsonArrayData.getJSONObject(i);
                    HashMap<String,String> hashMap=new HashMap<>();
                    hashMap.put("quantity",jsonObject.getString("quantity"));
                    hashMap.put("amount",jsonObject.getString("amount"));
                    hashMap.put("currentPrice",jsonObject.getString("currentPrice"));
                    hashMap.put("action",jsonObject.getString("action"));
                    hashMap.put("addDate",jsonObject.getString("addDate"));

                    // If a later entry lacks a key, getString throws and the loop stops, but the
                    // rows already added stay in the list.
                    arrayList.add(hashMap);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs after both success and failure, so the view and the no-data label always match
        // the list.
        adapterTransactions.notifyDataSetChanged();

        if (arrayList.size()==0) {
            binding.tvNoDataFound.setVisibility(View.VISIBLE);
        }else {
            binding.tvNoDataFound.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Hides the soft keyboard when a touch ends or moves outside the EditText that has focus;
     * focused views from android.webkit are skipped.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();

        if (v != null &&
                (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen touch into the parent coordinates used by getLeft and
            // getTop. For example, screen y 300, top 40 and raw y 500 give 500 + 40 - 300 = 240,
            // which is compared against top and bottom.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];

            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        // The event is always passed on to super, so normal touch handling still runs.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Binds each map in the shared list to an inflate_transaction row. It reads the list held by
     * the activity, so no copy has to be kept in sync.
     */
    private class AdapterTransactions extends RecyclerView.Adapter<AdapterTransactions.MyViewHolder>{
        ArrayList<HashMap<String, String>> arrayList;

        public AdapterTransactions(ArrayList<HashMap<String, String>> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_transaction, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AdapterTransactions.MyViewHolder holder, int position) {
            holder.tvAmount.setText(getString(R.string.rupeeSymbol)+" "+ AppUtils.roundOff2DigitString(arrayList.get(position).get("amount")));
            holder.tvQuantity.setText(arrayList.get(position).get("quantity"));
            // addDate must contain a space, because dt[1] is read as the time part; the whole
            // string is passed to the date formatter.
            String[] dt=arrayList.get(position).get("addDate").split(" ");
            holder.tvDate.setText(AppUtils.changeDateFormatNew(arrayList.get(position).get("addDate"))+" | "+AppUtils.changeTimeFormatNew(dt[1]));
            holder.tvRate.setText(getString(R.string.rupeeSymbol)+" "+ AppUtils.roundOff2DigitString(arrayList.get(position).get("currentPrice")));

            // Codes 1, 3, 6 and 7 get the deposit icon in green, and 2, 4, 5 and 8 get the
            // withdraw icon in red. Any other code sets nothing, so a reused holder keeps the icon
            // and label from its last bind.
            if (arrayList.get(position).get("action").equals("1")) {
                holder.ivBuySell.setImageResource(R.drawable.ic_deposit);
                holder.tvBuySell.setText(getString(R.string.buy));
                holder.tvBuySell.setTextColor(getResources().getColor(R.color.green));
            }else if (arrayList.get(position).get("action").equals("2")) {
                holder.ivBuySell.setImageResource(R.drawable.ic_withdraw);
                holder.tvBuySell.setText(getString(R.string.sell));
                holder.tvBuySell.setTextColor(getResources().getColor(R.color.red));
            }else if (arrayList.get(position).get("action").equals("3")) {      //deposit
                holder.ivBuySell.setImageResource(R.drawable.ic_deposit);
                holder.tvBuySell.setText(getString(R.string.deposit));
                holder.tvBuySell.setTextColor(getResources().getColor(R.color.green));
            }else if (arrayList.get(position).get("action").equals("4")) {      //withdraw
                holder.ivBuySell.setImageResource(R.drawable.ic_withdraw);
                holder.tvBuySell.setText(getString(R.string.withdraw));
                holder.tvBuySell.setTextColor(getResources().getColor(R.color.red));
            }else if (arrayList.get(position).get("action").equals("5")) {      //scan & pay
                holder.ivBuySell.setImageResource(R.drawable.ic_withdraw);
                holder.tvBuySell.setText(getString(R.string.scanPaid));
                holder.tvBuySell.setTextColor(getResources().getColor(R.color.red));
            }else if (arrayList.get(position).get("action").equals("6")) {      //share & earn
                holder.ivBuySell.setImageResource(R.drawable.ic_deposit);
                holder.tvBuySell.setText(getString(R.string.shareEarn));
                holder.tvBuySell.setTextColor(getResources().getColor(R.color.green));
            }else if (arrayList.get(position).get("action").equals("7")) {      //credit added
                holder.ivBuySell.setImageResource(R.drawable.ic_deposit);
                holder.tvBuySell.setText(getString(R.string.creditAdded));
                holder.tvBuySell.setTextColor(getResources().getColor(R.color.green));
            }else if (arrayList.get(position).get("action").equals("8")) {      //credit repaid
                holder.ivBuySell.setImageResource(R.drawable.ic_withdraw);
                holder.tvBuySell.setText(getString(R.string.creditRepaid));
                holder.tvBuySell.setTextColor(getResources().getColor(R.color.red));
            }

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Caches the row's views once per holder; this layout's badge has no container to hide,
         * because every row shows its action.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tvBuySell,tvQuantity,tvAmount,tvDate,tvRate;
            private ImageView ivBuySell;

            public MyViewHolder(View view) {
                super(view);
                tvAmount = view.findViewById(R.id.tvAmount);
                tvQuantity = view.findViewById(R.id.tvQuantity);
                tvBuySell = view.findViewById(R.id.tvBuySell);
                tvRate = view.findViewById(R.id.tvRate);
                tvDate = view.findViewById(R.id.tvDate);
                ivBuySell = view.findViewById(R.id.ivBuySell);
            }
        }
    }

}
