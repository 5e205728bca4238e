/*
 * Shows the top-gaining coins from their own endpoint in a single-column list. It uses the same
 * row layout and binding as the all-coins and favourites lists. onResume requests the data once
 * with isDialog false, and nothing polls again or reacts to a failed request. parseJson rebuilds
 * the shared arrayList, then shows the RecyclerView when it has rows and a no-data message when it
 * is empty. Tapping a row opens the coin's detail screen.
 */
package code.main.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.main.CoinDetailActivity;
import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseFragment;

import com.alvizo.android.R;
import com.alvizo.android.databinding.FragmentTopGainersBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopGainersFragment extends BaseFragment implements View.OnClickListener {

    FragmentTopGainersBinding binding;
    private Adapter adapter;
    /**
     * The Adapter holds this same list, so parseJson's refill followed by notifyDataSetChanged
     * updates the visible rows.
     */
    private final ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();

    public TopGainersFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTopGainersBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        inits();
        return view;
    }

    private void inits() {
        // A grid with one span behaves as a vertical list.
        binding.rvList.setLayoutManager(new GridLayoutManager(mActivity, 1));
        adapter = new Adapter(arrayList);
        binding.rvList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh request on every resume; no timer follows it, so the data changes only on the
        // next resume.
        getTopGainerCoinsApi();
    }

    private void getTopGainerCoinsApi() {
        String url = "https://api.backend.example/api/GetRequest/TopGainerCoins";
        // isDialog is false here, just as in the favourites request.
        WebServices.getApi(mActivity, url, false, true, new WebServicesCallback() {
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
        // Clearing before the try means that a non-"1" resCode or a malformed response leaves the
        // list empty, which shows the no-data message.
        arrayList.clear();
        try {
            JSONObject coinLord = object.getJSONObject("coinlord");
            // Other resCodes display nothing extra; the empty-state branch below handles them.
            if (coinLord.getString("resCode").equals("1")) {
                JSONArray data = coinLord.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject record = data.getJSONObject(i);
                    HashMap<String, String> hashMap = new HashMap<>();
                    // A record missing any of these keys throws JSONException, which stops the
                    // loop but keeps the records already added.
                    hashMap.put("coinMasterId", record.getString("coinMasterId"));
                    hashMap.put("coinSymbol", record.getString("coinSymbol"));
                    hashMap.put("coinName", record.getString("coinName"));
                    hashMap.put("coinId", record.getString("coinId"));
                    hashMap.put("coinRank", record.getString("coinRank"));
                    hashMap.put("coinIcon", record.getString("coinIcon"));
                    hashMap.put("price", record.getString("price"));
                    hashMap.put("percentChange24h", record.getString("percentChange24h"));
                    arrayList.add(hashMap);
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        // For example, five parsed gainers show rvList and refresh the adapter, while none show
        // tvNoDataFound in place of the list.
        if (arrayList.size() > 0) {
            binding.tvNoDataFound.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            binding.tvNoDataFound.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

    }

    private class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {
        ArrayList<HashMap<String, String>> data;

        public Adapter(ArrayList<HashMap<String, String>> arrayList) {
            this.data = arrayList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inflate_coins, viewGroup, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Clearing the icon keeps a recycled row from showing another coin's image when this
            // coin's coinIcon is empty.
            holder.ivIcon.setImageDrawable(null);
            if (!data.get(position).get("coinIcon").isEmpty()) {
                AppUtils.loadPicassoImage(data.get(position).get("coinIcon"), holder.ivIcon);
            }
            // The price text is the rupeeSymbol string plus the value from
            // AppUtils.roundOff6Digit.
            holder.tvCoinPrice.setText(mActivity.getString(R.string.rupeeSymbol) + AppUtils.roundOff6Digit(data.get(position).get("price")));
            holder.tvCoinSymbol.setText(data.get(position).get("coinSymbol"));
            holder.tvName.setText(data.get(position).get("coinName"));

            // Direction comes from the text alone: "-4.5" shows a red arrow rotated 180 degrees
            // and "4.5%", and "7.25" shows an upright green arrow and "7.25%".
            if (data.get(position).get("percentChange24h").contains("-")) {
                holder.ivUpLow.setImageResource(R.drawable.ic_up);
                // Setting rotation, tint, graph and text colour in both branches resets whatever a
                // recycled view showed before.
                holder.ivUpLow.setRotation(180f);
                holder.ivUpLow.setColorFilter(ContextCompat.getColor(mActivity, R.color.red));
                holder.ivGraph.setImageResource(R.mipmap.red);
                holder.tvPercentage.setText(data.get(position).get("percentChange24h").replace("-", "") + "%");
                holder.tvPercentage.setTextColor(getResources().getColor(R.color.red));
            } else {
                holder.ivUpLow.setImageResource(R.drawable.ic_up);
                holder.ivUpLow.setRotation(0f);
                holder.ivUpLow.setColorFilter(ContextCompat.getColor(mActivity, R.color.green));
                holder.ivGraph.setImageResource(R.mipmap.green);
                String percent = data.get(position).get("percentChange24h") + "%";
                holder.tvPercentage.setText(percent);
                holder.tvPercentage.setTextColor(getResources().getColor(R.color.green));
            }

            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, CoinDetailActivity.class);
                    // The coin's coinMasterId is passed to CoinDetailActivity under the extra key
                    // "id".
                    intent.putExtra("id", data.get(position).get("coinMasterId"));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Fetches each child view once per inflated row so that binding only assigns values.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvName, tvCoinPrice, tvCoinSymbol, tvPercentage;
            RelativeLayout rlMain;
            ImageView ivIcon, ivUpLow, ivGraph;

            public MyViewHolder(View view) {
                super(view);
                tvName = view.findViewById(R.id.tvCoinName);
                tvCoinPrice = view.findViewById(R.id.tvCoinPrice);
                tvCoinSymbol = view.findViewById(R.id.tvCoinSymbol);
                tvPercentage = view.findViewById(R.id.tvPercentage);
                rlMain = view.findViewById(R.id.rlMain);
                ivIcon = view.findViewById(R.id.ivIcon);
                ivUpLow = view.findViewById(R.id.ivUpLow);
                ivGraph = view.findViewById(R.id.ivGraph);
            }
        }
    }
}
