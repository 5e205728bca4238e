/*
 * Shows one coin's transactions in a list, filtered by tabs for all, buy and sell. onCreate
 * inflates the view binding and calls inits, which wires the tabs, attaches the adapter and makes
 * the first request. Each tab click sets the shared type filter, restyles the tabs and posts a new
 * request. parseTransactionsJson refills the list that the activity and its adapter share, then
 * toggles the empty-state label. The adapter reads type at bind time and shows a per-row action
 * badge only when no filter is set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityTransactionBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionActivity extends BaseActivity implements View.OnClickListener {


    ActivityTransactionBinding binding;
    Adapter adapter;
    /**
     * The adapter holds this same list object, so clearing and filling it here changes what the
     * adapter shows once it is notified.
     */
    ArrayList<HashMap<String,String>> arrayList=new ArrayList<>();
    /**
     * type is sent as the request's action filter: "" for all, "1" for buy, "2" for sell; the All
     * tab is the starting state.
     */
    String type="",coinId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityTransactionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        inits();
    }

    /**
     * The adapter must be set before hitTransactionApi runs, because parseTransactionsJson calls
     * notifyDataSetChanged on it.
     */
    private void inits() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());

        binding.llAll.setOnClickListener(this);
        binding.llBuy.setOnClickListener(this);
        binding.llSell.setOnClickListener(this);

        // A GridLayoutManager with a span count of 1 lays the rows out as a single vertical
        // column.
        binding.rvList.setLayoutManager(new GridLayoutManager(mActivity,1));
        adapter=new Adapter(arrayList);
        binding.rvList.setAdapter(adapter);

        hitTransactionApi();
    }

    /**
     * Builds the body {"coinlord":{"coinId":<intent extra>,"action":type}}; the coin id is read
     * from the launching intent on each call, and the filter comes from the current value of type.
     */
    private void hitTransactionApi() {
        JSONObject jsonObjectReqData=new JSONObject();
        JSONObject jsonObjectSend=new JSONObject();
        try {
            jsonObjectReqData.put("coinId",getIntent().getStringExtra("coinId"));
            jsonObjectReqData.put("action",type);

            jsonObjectSend.put("coinlord",jsonObjectReqData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A successful JSON response is handed to parseTransactionsJson, which rebuilds the list.
        WebServices.postApi(mActivity, "https://exchange.example/api/GetRequest/CoinTransaction", jsonObjectSend, true, true, new WebServicesCallback() {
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
     * The list is cleared first, so every response replaces the rows and never appends to them.
     */
    private void parseTransactionsJson(JSONObject response) {
        arrayList.clear();
        try {
            JSONObject jsonObjectResp=response.getJSONObject("coinlord");
            // Only resCode "1" counts as success; any other code shows resMsg in a dialog, and the
            // list stays empty.
            if (jsonObjectResp.getString("resCode").equals("1")) {
                JSONArray jsonArrayData=jsonObjectResp.getJSONArray("data");
                for (int i = 0; i < jsonArrayData.length(); i++) {
                    JSONObject jsonObject=jsonArrayData.getJSONObject(i);
                    HashMap<String,String> hashMap=new HashMap<>();
                    hashMap.put("transactionId",jsonObject.getString("transactionId"));
                    hashMap.put("coinId",jsonObject.getString("coinId"));
                    hashMap.put("quantity",jsonObject.getString("quantity"));
                    hashMap.put("amount",jsonObject.getString("amount"));
                    hashMap.put("currentPrice",jsonObject.getString("currentPrice"));
                    hashMap.put("action",jsonObject.getString("action"));
                    hashMap.put("addDate",jsonObject.getString("addDate"));

                    // If a later entry lacks a key, getString throws and the loop stops, but the
                    // rows already added stay in the list.
                    arrayList.add(hashMap);
                }

            } else {
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), jsonObjectResp.getString("resMsg"), 2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs after both success and failure, so the view always matches the list, even when
        // the list is empty.
        adapter.notifyDataSetChanged();

        if (arrayList.size()==0) {
            binding.tvNoDataFound.setVisibility(View.VISIBLE);
        }else {
            binding.tvNoDataFound.setVisibility(View.GONE);
        }
    }

    /**
     * Each tab runs the same steps: reset all tabs, highlight the chosen one, set the filter, then
     * request again.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llAll) {
            setDefaultActionTab();
            binding.tvAll.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.viewAll.setVisibility(View.VISIBLE);

            type = "";
            hitTransactionApi();
        } else if (v.getId() == R.id.llBuy) {
            // The Buy tab highlights the views named deposit, and the Sell tab below highlights
            // the views named withdraw.
            setDefaultActionTab();
            binding.tvDeposit.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.viewDeposit.setVisibility(View.VISIBLE);

            type = "1";
            hitTransactionApi();
        } else if (v.getId() == R.id.llSell) {
            setDefaultActionTab();
            binding.tvWithdraw.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.viewWithdraw.setVisibility(View.VISIBLE);

            type = "2";
            hitTransactionApi();
        }
    }

    /**
     * Sets every tab label to white and hides every underline, so that only the tab the caller
     * styles next is marked.
     */
    private void setDefaultActionTab(){
        binding.tvAll.setTextColor(getResources().getColor(R.color.white));
        binding.tvDeposit.setTextColor(getResources().getColor(R.color.white));
        binding.tvWithdraw.setTextColor(getResources().getColor(R.color.white));

        binding.viewAll.setVisibility(View.INVISIBLE);
        binding.viewDeposit.setVisibility(View.INVISIBLE);
        binding.viewWithdraw.setVisibility(View.INVISIBLE);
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
            // getTop. For example, a view at screen x 100 with left 20 and right 220, touched at
            // raw x 50, gives 50 + 20 - 100 = -30, which is below 20, so it counts as outside.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];

            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        // The event is always passed on to super, so the touch still reaches its views whether or
        // not the keyboard was hidden.
        return super.dispatchTouchEvent(ev);
    }



    /**
     * Binds each map in the shared list to an inflate_transaction row.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder>{
        ArrayList<HashMap<String, String>> arrayList;

        public Adapter(ArrayList<HashMap<String, String>> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_transaction, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TransactionActivity.Adapter.MyViewHolder holder, int position) {
            // Amount and rate are prefixed with the rupee symbol and passed through
            // AppUtils.roundOff2DigitString.
            holder.tvAmount.setText(getString(R.string.rupeeSymbol)+" "+ AppUtils.roundOff2DigitString(arrayList.get(position).get("amount")));
            holder.tvQuantity.setText(arrayList.get(position).get("quantity"));
            // addDate must contain a space, because dt[1] is read as the time part after the first
            // space; the full string goes to the date formatter.
            String[] dt=arrayList.get(position).get("addDate").split(" ");
            holder.tvDate.setText(AppUtils.changeDateFormatNew(arrayList.get(position).get("addDate"))+" | "+AppUtils.changeTimeFormatNew(dt[1]));
            holder.tvRate.setText(getString(R.string.rupeeSymbol)+" "+ AppUtils.roundOff2DigitString(arrayList.get(position).get("currentPrice")));

            // The badge is shown only under the All filter, since a Buy or Sell filter already
            // makes every row's action the same.
            if (type.equals("")) {
                holder.rlBuySell.setVisibility(View.VISIBLE);

                // Action codes 1 to 8 map to a label and a color, green or red. Any other code
                // sets nothing, so a reused holder keeps the text and color from its last bind.
                switch (arrayList.get(position).get("action")){
                    case "1": {
                        holder.tvBuySell.setText(getString(R.string.buy));
                        holder.tvBuySell.setTextColor(getResources().getColor(R.color.green));
                    }break;
                    case "2": {
                        holder.tvBuySell.setText(getString(R.string.sell));
                        holder.tvBuySell.setTextColor(getResources().getColor(R.color.red));
                    }break;
                    case "3": {
                        holder.tvBuySell.setText(getString(R.string.deposit));
                        holder.tvBuySell.setTextColor(getResources().getColor(R.color.green));
                    }break;
                    case "4": {
                        holder.tvBuySell.setText(getString(R.string.withdraw));
                        holder.tvBuySell.setTextColor(getResources().getColor(R.color.red));
                    }break;
                    case "5": {
                        holder.tvBuySell.setText(getString(R.string.scanPaid));
                        holder.tvBuySell.setTextColor(getResources().getColor(R.color.red));
                    }break;
                    case "6": {
                        holder.tvBuySell.setText(getString(R.string.shareEarn));
                        holder.tvBuySell.setTextColor(getResources().getColor(R.color.green));
                    }break;
                    case "7": {
                        holder.tvBuySell.setText(getString(R.string.creditAdded));
                        holder.tvBuySell.setTextColor(getResources().getColor(R.color.green));
                    }break;
                    case "8": {
                        holder.tvBuySell.setText(getString(R.string.creditRepaid));
                        holder.tvBuySell.setTextColor(getResources().getColor(R.color.red));
                    }break;
                }

            }else {
                // Under a Buy or Sell filter, GONE removes the badge's space from the row layout.
                holder.rlBuySell.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Caches the row's views once per holder, so binding does not search the view tree again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tvBuySell,tvQuantity,tvAmount,tvDate,tvRate;
            private ImageView ivBuySell;
            private RelativeLayout rlBuySell;

            public MyViewHolder(View view) {
                super(view);
                ivBuySell = view.findViewById(R.id.ivBuySell);
                tvBuySell = view.findViewById(R.id.tvBuySell);
                tvQuantity = view.findViewById(R.id.tvQuantity);
                tvAmount = view.findViewById(R.id.tvAmount);
                tvRate = view.findViewById(R.id.tvRate);
                tvDate = view.findViewById(R.id.tvDate);
                rlBuySell = view.findViewById(R.id.rlBuySell);
            }
        }
    }



}
