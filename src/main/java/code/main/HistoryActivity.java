package code.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.InflateHistoryNewBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists wallet deposits and withdrawals fetched from WalletHistory.
 */
public class HistoryActivity extends BaseActivity {

    ImageView ivBack;
    RecyclerView rvList;
    TextView tvNoDataFound;
    AdapterHistory adapterHistory;
    /**
     * The adapter holds this same list instance, so refilling it and calling notifyDataSetChanged
     * updates the view.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        inits();
    }

    private void inits() {

        ivBack = findViewById(R.id.ivBack);
        rvList = findViewById(R.id.rvList);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);

        ivBack.setOnClickListener(v -> onBackPressed());

        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapterHistory = new AdapterHistory(arrayList);
        rvList.setAdapter(adapterHistory);

        hitWalletHistoryApi();
    }

    private void hitWalletHistoryApi() {

        WebServices.getApi(mActivity, "https://backend.example/api/GetRequest/WalletHistory", true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseJson(jsonObject);
            }

            @Override
            public void OnFail(String message) {
            }
        });
    }

    private void parseJson(JSONObject jsonObject) {

        // Cleared first, so a failed or non-"1" reply shows the empty state instead of stale rows.
        arrayList.clear();

        try {
            JSONObject object = jsonObject.getJSONObject("coinlord");

            if (object.getString("resCode").equals("1")) {
                JSONArray jsonArray = object.getJSONArray("data");

                // getString throws on a missing required field. Rows parsed before that stay,
                // later ones are dropped, and the empty view reflects what remained.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject data = jsonArray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", data.getString("id"));
                    map.put("action", data.getString("action"));
                    map.put("amount", data.getString("amount"));
                    map.put("addDate", data.getString("addDate"));
                    map.put("status", data.getString("status"));
                    // remark is optional; optString stores "" so the row can hide the field.
                    map.put("remark", data.optString("remark"));
                    arrayList.add(map);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after the catch too, so the list and empty view refresh even when parsing stopped
        // early.
        adapterHistory.notifyDataSetChanged();
        tvNoDataFound.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class AdapterHistory extends RecyclerView.Adapter<AdapterHistory.MyViewHolder> {
        ArrayList<HashMap<String, String>> data;

        AdapterHistory(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(InflateHistoryNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            HashMap<String, String> map = data.get(position);

            // Action "1" is shown as a deposit; every other value is shown as a withdrawal.
            if (map.get("action").equals("1")) {
                holder.b.ivIcon.setImageResource(R.drawable.ic_deposit_wallet);
                holder.b.tvAction.setText(getString(R.string.deposit));
            } else {
                holder.b.ivIcon.setImageResource(R.drawable.ic_withdrawal_wallet);
                holder.b.tvAction.setText(getString(R.string.withdraw));
            }

            holder.b.tvAmount.setText(getString(R.string.rupeeSymbol) + " " + AppUtils.roundOff2DigitString(map.get("amount")));
            holder.b.tvDate.setText(AppUtils.changeDateFormat(map.get("addDate")));
            holder.b.tvStatusDesc.setText(map.get("remark"));
            // Visibility is set on every bind because row views are recycled.
            holder.b.tvStatusDesc.setVisibility(map.get("remark").isEmpty() ? View.GONE : View.VISIBLE);

            // Only "1", "2" and "3" set the text and colour; any other value leaves tvStatus as it
            // was in the recycled view.
            switch (map.get("status")) {
                case "1":
                    holder.b.tvStatus.setText(getString(R.string.success));
                    holder.b.tvStatus.setTextColor(getResources().getColor(R.color.green));
                    break;
                case "2":
                    holder.b.tvStatus.setText(getString(R.string.rejected));
                    holder.b.tvStatus.setTextColor(getResources().getColor(R.color.red));
                    break;
                case "3":
                    holder.b.tvStatus.setText(getString(R.string.pending));
                    holder.b.tvStatus.setTextColor(getResources().getColor(R.color.magenta));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            InflateHistoryNewBinding b;

            MyViewHolder(InflateHistoryNewBinding b) {
                super(b.getRoot());
                this.b = b;
            }
        }
    }
}
