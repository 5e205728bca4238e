/*
 * Lists coin transfer records fetched with a POST request and filtered by a tab for all, deposit
 * or withdraw. Clicking a tab stores the filter in the shared action field, resets every tab
 * through setDefault, highlights the chosen one and fetches again, so the request always carries
 * the current filter. parseJson and the failure callback refill or empty the same arrayList that
 * the Adapter reads by reference, so notifyDataSetChanged alone redraws the rows. Each row shows
 * coin details and a status, can copy its transaction id, and has a button that opens
 * ReceiveCoinActivity or SendCoinActivity depending on the row's action value.
 */
package code.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityTransferCoinHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferCoinHistoryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate before anything else runs; every view access in this class goes through it.
     */
    ActivityTransferCoinHistoryBinding binding;
    /**
     * Single backing list shared with the adapter. It is cleared and refilled in place and never
     * reassigned, because the adapter keeps this exact instance.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    Adapter adapter;
    /**
     * Filter sent with each request: empty for all, "1" for deposit and "2" for withdraw, as set
     * in onClick. It starts empty so the first load matches the All tab.
     */
    String action = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransferCoinHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // inits touches binding, so it must run after the binding is inflated and set as content.
        inits();
    }

    /**
     * The adapter is created before the first fetch so the response callback never finds it null.
     */
    private void inits() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.rvList.setLayoutManager(new GridLayoutManager(mActivity, 1));
        adapter = new Adapter(arrayList);
        binding.rvList.setAdapter(adapter);
        binding.llAll.setOnClickListener(this);
        binding.llDeposit.setOnClickListener(this);
        binding.llWithdraw.setOnClickListener(this);
        // The first load uses the empty action, which is the All filter.
        hitGetTransferCoinHistoryApi();
    }

    /**
     * Builds a body of the form {"coinlord": {"action": action}}, for example
     * {"coinlord":{"action":"2"}} on the Withdraw tab. The two boolean flags are handed to
     * WebServices.postApi unchanged.
     */
    private void hitGetTransferCoinHistoryApi() {

        JSONObject apiParams2 = new JSONObject();
        JSONObject apiParams = new JSONObject();

        try {
            apiParams2.put("action", action);
            apiParams.put("coinlord", apiParams2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebServices.postApi(mActivity, "https://exchange.example/api/GetRequest/VirtualCoinTransactionList", apiParams, true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseJson(jsonObject);
            }

            @Override
            public void OnFail(String error) {
                // Clears the rows loaded for the previous tab so they are not shown under the new
                // filter, then shows the empty message.
                arrayList.clear();
                adapter.notifyDataSetChanged();
                binding.tvNoDataFound.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Expects the payload under "coinlord" with a resCode. Only resCode "1" fills the list from
     * the data array. Any other code shows resMsg in a dialog, and the list stays empty because it
     * was cleared first.
     */
    private void parseJson(JSONObject object) {
        // Clearing first means a non-success code or a parse error ends with no stale rows from an
        // earlier tab.
        arrayList.clear();
        try {
            JSONObject dataObject = object.getJSONObject("coinlord");

            if (dataObject.getString("resCode").equals("1")) {
                JSONArray jsonArray = dataObject.getJSONArray("data");
                // Every element must carry all eighteen keys, because getString throws on a
                // missing one. That jumps to the catch, so only the rows added before the bad
                // element are kept.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", jsonObject.getString("id"));
                    map.put("coinId", jsonObject.getString("coinId"));
                    map.put("coinSymbol", jsonObject.getString("coinSymbol"));
                    map.put("transactionId", jsonObject.getString("transactionId"));
                    map.put("virtualAddress", jsonObject.getString("virtualAddress"));
                    map.put("referenceName", jsonObject.getString("referenceName"));
                    map.put("quantity", jsonObject.getString("quantity"));
                    map.put("sendQuantity", jsonObject.getString("sendQuantity"));
                    map.put("currentPrice", jsonObject.getString("currentPrice"));
                    map.put("status", jsonObject.getString("status"));
                    map.put("action", jsonObject.getString("action"));
                    map.put("addDate", jsonObject.getString("addDate"));
                    map.put("coinName", jsonObject.getString("coinName"));
                    map.put("coinIcon", jsonObject.getString("coinIcon"));
                    map.put("sendFees", jsonObject.getString("sendFees"));
                    map.put("coinType", jsonObject.getString("coinType"));
                    map.put("ganderWalletAddress", jsonObject.getString("ganderWalletAddress"));
                    map.put("ganderWalletAddressQr", jsonObject.getString("ganderWalletAddressQr"));
                    arrayList.add(map);
                }
            } else
                AppUtils.showMessageDialog(mActivity, getString(R.string.app_name), dataObject
                        .getString("resMsg"), 2);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after a JSONException as well, so the list and the empty message always match
        // whatever rows were added.
        adapter.notifyDataSetChanged();
        if (arrayList.size() == 0) {
            binding.tvNoDataFound.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoDataFound.setVisibility(View.GONE);
        }
    }

    /**
     * Each tab does the same steps: store the filter, reset all tabs, highlight this one, refetch.
     * setDefault has to come before the highlight or it would undo it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llAll) {
            action = "";
            setDefault();
            binding.tvAll.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.viewAll.setVisibility(View.VISIBLE);
            hitGetTransferCoinHistoryApi();
        } else if (id == R.id.llDeposit) {
            action = "1";
            setDefault();
            binding.tvDeposit.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.viewDeposit.setVisibility(View.VISIBLE);
            hitGetTransferCoinHistoryApi();
        } else if (id == R.id.llWithdraw) {
            action = "2";
            setDefault();
            binding.tvWithdraw.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.viewWithdraw.setVisibility(View.VISIBLE);
            hitGetTransferCoinHistoryApi();
        }
    }

    /**
     * Returns all three tabs to white text and hides their underlines. INVISIBLE keeps each
     * underline's space, so the tab row does not shift when one becomes visible.
     */
    private void setDefault() {
        binding.tvAll.setTextColor(getResources().getColor(R.color.white));
        binding.tvDeposit.setTextColor(getResources().getColor(R.color.white));
        binding.tvWithdraw.setTextColor(getResources().getColor(R.color.white));
        binding.viewAll.setVisibility(View.INVISIBLE);
        binding.viewDeposit.setVisibility(View.INVISIBLE);
        binding.viewWithdraw.setVisibility(View.INVISIBLE);
    }

    // Hides the keyboard when a touch lands outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        if (v != null &&
                (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int[] sourceCoordinates = new int[2];
            v.getLocationOnScreen(sourceCoordinates);
            // Converts the screen touch into the parent's coordinate space so it can be compared
            // with getLeft and getRight. Example: a field with left 20 drawn at screen x 100,
            // touched at raw x 90, gives 90 + 20 - 100 = 10, which is less than 20, so it counts
            // as outside.
            float x = event.getRawX() + v.getLeft() - sourceCoordinates[0];
            float y = event.getRawY() + v.getTop() - sourceCoordinates[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        // Always forwards the event, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Reads the activity's arrayList directly. As an inner class it uses the activity's mActivity,
     * getString and startActivity.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {

        ArrayList<HashMap<String, String>> data;

        public Adapter(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView ivIcon, ivAction;
            TextView btnResend;
            TextView tvCoinName, tvDate, tvCoinSymbol, tvTransactionId, tvVirtualAddress, tvRefName, tvQuantity, tvStatus, tvAction, tvResend;

            /**
             * Each row view is looked up once per holder, so binding does not search the view tree
             * again.
             */
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.ivIcon);
                ivAction = itemView.findViewById(R.id.ivAction);
                btnResend = itemView.findViewById(R.id.btnResend);
                tvCoinName = itemView.findViewById(R.id.tvCoinName);
                tvDate = itemView.findViewById(R.id.tvDate);
                tvCoinSymbol = itemView.findViewById(R.id.tvCoinSymbol);
                tvTransactionId = itemView.findViewById(R.id.tvTransactionId);
                tvVirtualAddress = itemView.findViewById(R.id.tvVirtualAddress);
                tvRefName = itemView.findViewById(R.id.tvRefName);
                tvQuantity = itemView.findViewById(R.id.tvQuantity);
                tvStatus = itemView.findViewById(R.id.tvStatus);
                tvAction = itemView.findViewById(R.id.tvAction);
                tvResend = itemView.findViewById(R.id.tvResend);
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_transfer_history, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.tvCoinName.setText(data.get(position).get("coinName"));
            holder.tvCoinSymbol.setText(data.get(position).get("coinSymbol"));
            // The transaction id and the address go through AppUtils.ifEmptyReturnNa before
            // display. The reference name and quantity are shown as received after the same " : "
            // prefix.
            holder.tvTransactionId.setText(" : " + AppUtils.ifEmptyReturnNa(data.get(position).get("transactionId")));
            holder.tvVirtualAddress.setText(" : " + AppUtils.ifEmptyReturnNa(data.get(position).get("virtualAddress")));
            holder.tvRefName.setText(" : " + data.get(position).get("referenceName"));
            holder.tvQuantity.setText(" : " + data.get(position).get("quantity"));
            holder.tvDate.setText(AppUtils.changeDateFormat(data.get(position).get("addDate")));

            // The copy icon appears only for a non-empty transaction id, matching the click
            // handler below. Both branches set the drawable because recycled holders keep the
            // previous row's icon.
            if (!data.get(position).get("transactionId").isEmpty()) {
                holder.tvTransactionId.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_copy, 0);
            } else {
                holder.tvTransactionId.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            AppUtils.loadPicassoImage(data.get(position).get("coinIcon"), holder.ivIcon);

            // An action of "1" gets the green icon; any other value gets the red one. The resend
            // button below branches on the same value.
            if (data.get(position).get("action").equals("1")) {
                holder.ivAction.setImageResource(R.drawable.ic_withdrawal_wallet);
                holder.ivAction.setColorFilter(ContextCompat.getColor(mActivity, R.color.green));
            } else {
                holder.ivAction.setImageResource(R.drawable.ic_deposit_wallet);
                holder.ivAction.setColorFilter(ContextCompat.getColor(mActivity, R.color.red));
            }

            // Only statuses "1", "2" and "3" set the text, colour and button visibility, and only
            // "1" shows the resend button. Any other status leaves these views as the recycled
            // holder last had them.
            switch (data.get(position).get("status")) {
                case "1":
                    holder.tvStatus.setText(getString(R.string.success));
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.green));
                    holder.btnResend.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    holder.tvStatus.setText(getString(R.string.rejected));
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.red));
                    holder.btnResend.setVisibility(View.INVISIBLE);
                    break;
                case "3":
                    holder.tvStatus.setText(getString(R.string.pending));
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.magenta));
                    holder.btnResend.setVisibility(View.INVISIBLE);
                    break;
            }

            // A row with action "1" opens ReceiveCoinActivity with the coin and wallet address
            // extras. Any other action opens SendCoinActivity with the fee, virtual address and
            // coin type.
            holder.btnResend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.get(position).get("action").equals("1")) {
                        Intent intent = new Intent(mActivity, ReceiveCoinActivity.class);
                        intent.putExtra("coinId", data.get(position).get("coinId"));
                        intent.putExtra("coinName", data.get(position).get("coinName"));
                        intent.putExtra("coinIcon", data.get(position).get("coinIcon"));
                        intent.putExtra("ganderWalletAddress", data.get(position).get("ganderWalletAddress"));
                        intent.putExtra("ganderWalletAddressQr", data.get(position).get("ganderWalletAddressQr"));
                        intent.putExtra("coinType", data.get(position).get("coinType"));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, SendCoinActivity.class);
                        intent.putExtra("coinId", data.get(position).get("coinId"));
                        intent.putExtra("sendFees", data.get(position).get("sendFees"));
                        intent.putExtra("virtualAddress", data.get(position).get("virtualAddress"));
                        intent.putExtra("coinType", data.get(position).get("coinType"));
                        startActivity(intent);
                    }
                }
            });

            // Copies the raw transaction id, not the displayed text with its prefix. The clip
            // label comes from the virtualAddress string resource. Nothing happens when the id is
            // empty.
            holder.tvTransactionId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!data.get(position).get("transactionId").isEmpty()) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(getString(R.string.virtualAddress), data.get(position).get("transactionId"));
                        clipboard.setPrimaryClip(clip);
                        AppUtils.showToastSort(mActivity, getString(R.string.txnIdCopied));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
