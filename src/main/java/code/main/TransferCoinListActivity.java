/*
 * Lists the coins returned by a GET request, each with its available quantity and deposit and
 * withdraw buttons, plus a button that opens TransferCoinHistoryActivity. parseJson refills the
 * shared arrayList, which the Adapter reads by reference, so notifyDataSetChanged redraws the
 * rows. Deposit opens ReceiveCoinActivity and withdraw opens SendCoinActivity, and both pass
 * coinMasterId as the coinId extra. Whether each button shows is read from AppSettings when a view
 * holder is created.
 */
package code.main;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.utils.AppSettings;
import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.ActivityTransferCoinListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferCoinListActivity extends BaseActivity implements View.OnClickListener {

    ActivityTransferCoinListBinding binding;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, never reassigned.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransferCoinListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        inits();
    }

    /**
     * The adapter is set up before the fetch so parseJson can notify it.
     */
    private void inits() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.btnHistory.setOnClickListener(this);
        binding.rvList.setLayoutManager(new GridLayoutManager(mActivity, 1));
        adapter = new Adapter(arrayList);
        binding.rvList.setAdapter(adapter);
        hitGetTransferCoinListApi();
    }

    private void hitGetTransferCoinListApi() {
        // The request sends no body. On failure nothing is changed, so the list and the empty
        // message keep their previous state.
        WebServices.getApi(mActivity, "https://exchange.example/api/GetRequest/VirtualCoinList", true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseJson(jsonObject);
            }

            @Override
            public void OnFail(String error) {

            }
        });
    }

    /**
     * Only resCode "1" under "coinlord" fills the list. Other codes show resMsg in a dialog and
     * leave the list empty, since it is cleared first.
     */
    private void parseJson(JSONObject object) {
        arrayList.clear();
        try {
            JSONObject dataObject = object.getJSONObject("coinlord");

            if (dataObject.getString("resCode").equals("1")) {
                JSONArray jsonArray = dataObject.getJSONArray("data");
                // Every element must carry all eleven keys; a missing one throws, and parsing
                // stops at that element with the earlier rows kept.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("coinMasterId", jsonObject.getString("coinMasterId"));
                    map.put("coinSymbol", jsonObject.getString("coinSymbol"));
                    map.put("coinName", jsonObject.getString("coinName"));
                    map.put("coinId", jsonObject.getString("coinId"));
                    map.put("price", jsonObject.getString("price"));
                    map.put("investedQuantity", jsonObject.getString("investedQuantity"));
                    map.put("coinIcon", jsonObject.getString("coinIcon"));
                    // sendFees goes through AppUtils.ifEmptyReturn0 before it is stored, and it is
                    // passed on unchanged to SendCoinActivity.
                    map.put("sendFees", AppUtils.ifEmptyReturn0(jsonObject.getString("sendFees")));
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
        // Runs even after a parse error, so the list and the empty message match the rows actually
        // added.
        adapter.notifyDataSetChanged();
        if (arrayList.size() == 0) {
            binding.tvNoDataFound.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoDataFound.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the history button is registered with this listener.
        if (view.getId() == R.id.btnHistory) {
            startActivity(new Intent(mActivity, TransferCoinHistoryActivity.class));
        }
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
            // Same conversion as the history screen: the raw touch is shifted into the parent's
            // space and counts as outside when x leaves left..right or y leaves top..bottom.
            float x = event.getRawX() + v.getLeft() - sourceCoordinates[0];
            float y = event.getRawY() + v.getTop() - sourceCoordinates[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        // The touch is always passed on, whether or not the keyboard was hidden.
        return super.dispatchTouchEvent(event);
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {

        ArrayList<HashMap<String, String>> data;

        public Adapter(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView ivIcon;
            TextView tvDeposit, tvWithdraw, tvAvailableCoin, tvCoinSymbol, tvCoinName;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.ivIcon);
                tvDeposit = itemView.findViewById(R.id.tvDeposit);
                tvWithdraw = itemView.findViewById(R.id.tvWithdraw);
                tvAvailableCoin = itemView.findViewById(R.id.tvAvailableCoin);
                tvCoinSymbol = itemView.findViewById(R.id.tvCoinSymbol);
                tvCoinName = itemView.findViewById(R.id.tvCoinName);
                // Evaluated once per holder, not on each bind, so a changed setting only affects
                // newly created holders. A value of "0" shows the button; any other value hides
                // it.
                tvDeposit.setVisibility(AppSettings.getString("coinDeposit").equals("0") ? View.VISIBLE : View.GONE
                );
                tvWithdraw.setVisibility(AppSettings.getString("coinWithdrawal").equals("0") ? View.VISIBLE :
                        View.GONE);
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_transfer_coin, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.tvCoinName.setText(data.get(position).get("coinName"));
            holder.tvCoinSymbol.setText(data.get(position).get("coinSymbol"));
            // investedQuantity is shown as the available amount, exactly as received.
            holder.tvAvailableCoin.setText(data.get(position).get("investedQuantity"));

            AppUtils.loadPicassoImage(data.get(position).get("coinIcon"), holder.ivIcon);

            // Passes coinMasterId, not coinId, under the "coinId" extra.
            holder.tvDeposit.setOnClickListener(view -> {
                Intent intent = new Intent(mActivity, ReceiveCoinActivity.class);
                intent.putExtra("coinId", data.get(position).get("coinMasterId"));
                intent.putExtra("coinName", data.get(position).get("coinName"));
                intent.putExtra("coinIcon", data.get(position).get("coinIcon"));
                intent.putExtra("coinType", data.get(position).get("coinType"));
                intent.putExtra("ganderWalletAddress", data.get(position).get("ganderWalletAddress"));
                intent.putExtra("ganderWalletAddressQr", data.get(position).get("ganderWalletAddressQr"));
                startActivity(intent);
            });

            // Sends fewer extras than deposit: only the coin id, the fee and the coin type.
            holder.tvWithdraw.setOnClickListener(view -> {
                Intent intent = new Intent(mActivity, SendCoinActivity.class);
                intent.putExtra("coinId", data.get(position).get("coinMasterId"));
                intent.putExtra("sendFees", data.get(position).get("sendFees"));
                intent.putExtra("coinType", data.get(position).get("coinType"));
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
