/*
 * Shows the user's holdings, with invested and current totals, an overall gain or loss indicator,
 * a wallet balance and one row per coin, and refreshes them every five seconds while the screen is
 * started. onResume calls hitGetPortfolioApi with a loader, and its callback passes the JSON to
 * parseJson. parseJson fills arrayList, which is the same list the inner Adapter reads, and then
 * calls setUpApiTimer to schedule the next request without a loader. A failed request shows a
 * toast and also reschedules. onStop cancels the pending timer.
 */
package code.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.main.CoinDetailActivity;
import code.main.DepositWithdrawActivity;
import code.utils.AppSettings;
import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseFragment;

import com.alvizo.android.R;
import com.alvizo.android.databinding.FragmentPortfolioBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortfolioFragment extends BaseFragment implements View.OnClickListener {
    FragmentPortfolioBinding binding;
    /**
     * This one list object is shared with the Adapter, so parseJson changes it in place and must
     * call notifyDataSetChanged; replacing the object would leave the adapter on the old list.
     */
    private ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    private Adapter adapter;
    /**
     * This holds only the latest timer; setUpApiTimer cancels it before making a new one.
     */
    CountDownTimer countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPortfolioBinding.inflate(inflater, container, false);
        inits();
        return binding.getRoot();
    }

    private void inits(){
        binding.tvAddFund.setOnClickListener(this);
        binding.tvWalletBalance.setOnClickListener(this);

        // setSelected(true) starts marquee scrolling on a TextView set to marquee ellipsizing, so
        // long amounts can scroll instead of being cut off.
        binding.tvCurrentValue.setSelected(true);
        binding.tvInvestedValue.setSelected(true);
        binding.tvPercentage.setSelected(true);
        // This placeholder stays until the first good response replaces it.
        binding.tvInvestedValue.setText(mActivity.getString(R.string.rupeeSymbol) + "0.00");

        binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));
        adapter = new Adapter(arrayList);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume with the loader shown; it starts the polling chain
        // again, which onStop ended.
        hitGetPortfolioApi(true);
    }

    /**
     * showLoader is true only for the call from onResume; calls from the timer refresh without a
     * loader.
     */
    private void hitGetPortfolioApi(boolean showLoader) {
        WebServices.getApi(mActivity, "https://backend.example/api/GetRequest/UserPortfolio", showLoader, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseJson(jsonObject);
            }

            @Override
            public void OnFail(String msg) {
                AppUtils.showToastSort(mActivity, mActivity.getString(R.string.somethingErrorTryAgain));
                // A failure still reschedules, so polling keeps retrying every five seconds while
                // the fragment is started.
                setUpApiTimer();
            }
        });
    }

    private void parseJson(JSONObject object) {
        try {
            JSONObject jsonObject = object.getJSONObject("coinlord");
            if (jsonObject.getString("resCode").equals("1")) {
                AppSettings.putString("walletBalance", AppUtils.calculateWalletBalance(jsonObject));
                binding.tvInvestedValue.setText(mActivity.getString(R.string.rupeeSymbol) + AppUtils.getFormattedNumber(mActivity, AppUtils.roundOff6Digit(jsonObject.getString("totalInvested"))));
                binding.tvCurrentValue.setText(mActivity.getString(R.string.rupeeSymbol) + AppUtils.getFormattedNumber(mActivity, AppUtils.roundOff6Digit(jsonObject.getString("totalCurrentValue"))));
                // The check matches any value that contains the character 0. "0" gives a red arrow
                // turned 180 degrees (pointing down), and "1" gives a green arrow pointing up.
                if (jsonObject.getString("isTotalProfit").contains("0")) {
                    binding.ivUpLow.setImageResource(R.drawable.ic_up);
                    binding.ivUpLow.setRotation(180);
                    binding.ivUpLow.setColorFilter(ContextCompat.getColor(mActivity, R.color.red));
                    binding.tvPercentage.setText(jsonObject.getString("totalGainOrLossPer") + "%");
                    binding.tvPercentage.setTextColor(mActivity.getResources().getColor(R.color.red));
                } else {
                    binding.ivUpLow.setImageResource(R.drawable.ic_up);
                    binding.ivUpLow.setRotation(0);
                    binding.ivUpLow.setColorFilter(ContextCompat.getColor(mActivity, R.color.green));
                    binding.tvPercentage.setText(jsonObject.getString("totalGainOrLossPer") + "%");
                    binding.tvPercentage.setTextColor(mActivity.getResources().getColor(R.color.green));
                }
                // The list is cleared only after a "1" result, so any other resCode keeps the
                // previous rows. If a JSONException occurs partway through the loop, the rows
                // added before it stay in the list.
                arrayList.clear();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jObj = jsonArray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("coinMasterId", jObj.getString("coinMasterId"));
                    map.put("coinId", jObj.getString("coinId"));
                    map.put("coinSymbol", jObj.getString("coinSymbol"));
                    map.put("coinName", jObj.getString("coinName"));
                    map.put("quantity", jObj.getString("quantity"));
                    map.put("coinIcon", jObj.getString("coinIcon"));
                    map.put("invested", jObj.getString("invested"));
                    map.put("currentPrice", jObj.getString("currentPrice"));
                    map.put("gainOrLossPer", jObj.getString("gainOrLossPer"));
                    map.put("isProfit", jObj.getString("isProfit"));
                    arrayList.add(map);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These steps run after the try block, whether parsing worked or not, so the list, the
        // wallet text and the empty-state view are always refreshed and the next poll is always
        // scheduled.
        adapter.notifyDataSetChanged();
        binding.tvWalletBalance.setText(mActivity.getString(R.string.rupeeSymbol) + AppUtils.getFormattedNumber(mActivity, AppSettings.getString("walletBalance")));
        // tvNoDataFound is visible exactly when the shared list has no rows, for example after an
        // empty "data" array.
        if (arrayList.size() == 0) {
            binding.tvNoDataFound.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoDataFound.setVisibility(View.GONE);
        }
        setUpApiTimer();
    }

    private void setUpApiTimer() {
        cancelTimer();
        // The lifecycle check also covers the timer's own onFinish, so a chain that starts while
        // the fragment is stopping does not continue.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // an answer that came after onStop starts no polling
        }
        // The timer runs for 5000 ms in total; its 1000 ms ticks do nothing, so only onFinish
        // matters.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // onFinish sends a request and schedules again right away. The response's own call
                // to setUpApiTimer then cancels that timer and starts a fresh five-second wait, so
                // the field ends up holding one live timer.
                hitGetPortfolioApi(false);
                setUpApiTimer();
            }
        }.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here stops the polling loop. The lifecycle check in setUpApiTimer stops a
        // response that arrives late from starting a new one.
        cancelTimer();
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddFund:
                startActivity(new Intent(mActivity, DepositWithdrawActivity.class));
                break;
        }
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {
        ArrayList<HashMap<String, String>> data;

        public Adapter(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_portfolio, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // The amounts go through roundOff6Digit and then getFormattedNumber, the same steps
            // parseJson uses for the totals, so row values and header values look alike.
            holder.tvCoinInvested.setText(mActivity.getString(R.string.rupeeSymbol) + AppUtils.getFormattedNumber(mActivity, AppUtils.roundOff6Digit(data.get(position).get("invested"))));
            holder.tvCurrentValue.setText(mActivity.getString(R.string.rupeeSymbol) + AppUtils.getFormattedNumber(mActivity, AppUtils.roundOff6Digit(data.get(position).get("currentPrice"))));
            holder.tvCoinName.setText(data.get(position).get("coinName"));
            holder.tvTotalCoin.setText(data.get(position).get("quantity") + " " + data.get(position).get("coinSymbol"));
            AppUtils.loadPicassoImage(data.get(position).get("coinIcon"), holder.ivIcon);
            // This uses the same rule as the header: an isProfit value containing 0 gives a red
            // downward arrow and the red graph image, and anything else gives green.
            if (data.get(position).get("isProfit").contains("0")) {
                holder.ivUpLow.setImageResource(R.drawable.ic_up);
                holder.ivUpLow.setRotation(180);
                holder.ivUpLow.setColorFilter(ContextCompat.getColor(mActivity, R.color.red));
                holder.ivGraph.setImageResource(R.mipmap.red);
                holder.tvPercentage.setText(data.get(position).get("gainOrLossPer") + "%");
                holder.tvPercentage.setTextColor(mActivity.getResources().getColor(R.color.red));
            } else {
                holder.ivUpLow.setImageResource(R.drawable.ic_up);
                holder.ivUpLow.setRotation(0);
                holder.ivUpLow.setColorFilter(ContextCompat.getColor(mActivity, R.color.green));
                holder.ivGraph.setImageResource(R.mipmap.green);
                holder.tvPercentage.setText(data.get(position).get("gainOrLossPer") + "%");
                holder.tvPercentage.setTextColor(mActivity.getResources().getColor(R.color.green));
            }
            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, CoinDetailActivity.class);
                    // The listener reads the row through its bound position, so the extra "id" is
                    // the coinMasterId of the row that was bound there.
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
         * The views are looked up once per inflated inflate_portfolio row and reused each time a
         * recycled row is bound.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvCoinName, tvCoinInvested, tvTotalCoin, tvCurrentValue, tvPercentage;
            LinearLayout llMain;
            ImageView ivUpLow, ivIcon, ivGraph;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tvCoinName = itemView.findViewById(R.id.tvCoinName);
                tvCoinInvested = itemView.findViewById(R.id.tvCoinInvested);
                tvPercentage = itemView.findViewById(R.id.tvPercentage);
                tvTotalCoin = itemView.findViewById(R.id.tvTotalCoin);
                tvCurrentValue = itemView.findViewById(R.id.tvCurrentValue);
                llMain = itemView.findViewById(R.id.llMain);
                ivUpLow = itemView.findViewById(R.id.ivUpLow);
                ivIcon = itemView.findViewById(R.id.ivIcon);
                ivGraph = itemView.findViewById(R.id.ivGraph);
            }
        }
    }
}
