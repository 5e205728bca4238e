/*
 * Keeps two lists. allCoins holds every coin parsed from the single CoinMaster fetch, and
 * arrayList holds the subset that matches the search box; the adapter reads arrayList by
 * reference. filter rebuilds arrayList from allCoins on each text change and again after parsing,
 * then notifies the adapter and switches between the list and the empty-result message. Tapping a
 * row opens CoinDetailActivity with the coin's coinMasterId as the "id" extra.
 */
package code.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.alvizo.android.databinding.InflateCoinsBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

// Market search: loads the coin list once and filters it by name or symbol as the user types.
public class SearchActivity extends BaseActivity {

    ImageView ivBack;
    EditText etSearch;
    RecyclerView rvList;
    TextView tvNoDataFound;
    Adapter adapter;
    /**
     * Master list, replaced on each parse and never given to the adapter, so narrowing the query
     * never loses entries.
     */
    private final ArrayList<HashMap<String, String>> allCoins = new ArrayList<>();
    /**
     * The adapter holds this same instance, so filter must clear and refill it in place; assigning
     * a new list here would leave the adapter showing the old rows.
     */
    private final ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        inits();
    }

    private void inits() {
        ivBack = findViewById(R.id.ivBack);
        etSearch = findViewById(R.id.etSearch);
        rvList = findViewById(R.id.rvList);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);

        ivBack.setOnClickListener(v -> onBackPressed());

        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new Adapter(arrayList);
        rvList.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. Before the fetch returns, allCoins is empty, so the
                // no-data text shows until parseJson calls filter again.
                filter();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Started after the watcher and the adapter exist, because parseJson ends in filter, which
        // uses both of them and the views.
        hitGetCoinApi();
    }

    private void hitGetCoinApi() {
        WebServices.getApi(mActivity, "https://api.backend.example/api/GetRequest/CoinMaster", true, false, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseJson(jsonObject);
            }

            @Override
            public void OnFail(String failMsg) {
            }
        });
    }

    private void parseJson(JSONObject object) {
        // Cleared first, so a non-success reply leaves an empty list rather than stale entries; a
        // JSONException partway through keeps the records parsed before it.
        allCoins.clear();
        try {
            JSONObject coinLord = object.getJSONObject("coinlord");
            // Only resCode "1" counts as success; any other code shows the server's resMsg as a
            // toast and leaves the list empty.
            if (coinLord.getString("resCode").equals("1")) {
                JSONArray data = coinLord.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject record = data.getJSONObject(i);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("coinMasterId", record.getString("coinMasterId"));
                    hashMap.put("coinSymbol", record.getString("coinSymbol"));
                    hashMap.put("coinName", record.getString("coinName"));
                    hashMap.put("coinIcon", record.getString("coinIcon"));
                    hashMap.put("price", record.getString("price"));
                    hashMap.put("percentChange24h", record.getString("percentChange24h"));
                    allCoins.add(hashMap);
                }
            } else {
                AppUtils.showResMsgToastSort(mActivity, coinLord);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try, so the views refresh even when parsing fails, and any text typed while
        // the request was pending is applied at once.
        filter();
    }

    private void filter() {
        // Lowercasing with Locale.US keeps matching independent of the device language. An empty
        // query matches every coin, since every string contains the empty string. Example: typing
        // " ab " becomes "ab", which matches a symbol "ABC".
        String query = etSearch.getText().toString().trim().toLowerCase(Locale.US);
        arrayList.clear();
        for (HashMap<String, String> coin : allCoins) {
            if (coin.get("coinName").toLowerCase(Locale.US).contains(query)
                    || coin.get("coinSymbol").toLowerCase(Locale.US).contains(query)) {
                arrayList.add(coin);
            }
        }
        adapter.notifyDataSetChanged();
        tvNoDataFound.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        rvList.setVisibility(arrayList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {
        ArrayList<HashMap<String, String>> data;

        Adapter(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(InflateCoinsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            HashMap<String, String> coin = data.get(position);
            InflateCoinsBinding row = holder.row;
            // Clears the recycled row's previous icon first, so an empty coinIcon, which
            // loadPicassoImage skips, does not leave another coin's image.
            row.ivIcon.setImageDrawable(null);
            AppUtils.loadPicassoImage(coin.get("coinIcon"), row.ivIcon);
            // The price is shown as the rupee symbol plus the value rounded to six decimals with
            // trailing zeros stripped, e.g. "12.3400000" shows as 12.34.
            row.tvCoinPrice.setText(getString(R.string.rupeeSymbol) + AppUtils.roundOff6Digit(coin.get("price")));
            row.tvCoinSymbol.setText(coin.get("coinSymbol"));
            row.tvCoinName.setText(coin.get("coinName"));

            // A minus sign anywhere in the 24h change marks a fall: red colour, the up arrow
            // turned 180 degrees, the red graph. The sign is stripped from the text, so "-2.5"
            // shows as 2.5% in red.
            boolean down = coin.get("percentChange24h").contains("-");
            int color = ContextCompat.getColor(mActivity, down ? R.color.red : R.color.green);
            // Image and rotation are set on every bind because a recycled row may last have shown
            // a coin moving the other way.
            row.ivUpLow.setImageResource(R.drawable.ic_up);
            row.ivUpLow.setRotation(down ? 180f : 0f);
            row.ivUpLow.setColorFilter(color);
            row.ivGraph.setImageResource(down ? R.mipmap.red : R.mipmap.green);
            row.tvPercentage.setText(coin.get("percentChange24h").replace("-", "") + "%");
            row.tvPercentage.setTextColor(color);

            row.rlMain.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, CoinDetailActivity.class);
                intent.putExtra("id", coin.get("coinMasterId"));
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            InflateCoinsBinding row;

            MyViewHolder(InflateCoinsBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }
}
