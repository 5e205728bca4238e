/*
 * Loads every scratch card and shows them two per row, each either as its revealed amount or as a
 * cover image. Each card is a map of five string fields taken from the reply. The list rows and
 * the dialog both format those fields through showCard. Tapping a cover opens a full-screen
 * scratch dialog. Once the scratch is revealed, the card is claimed with a second request, and its
 * success reloads the whole list so the card redraws as scratched.
 */
package code.main;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvizo.android.R;
import com.alvizo.android.databinding.InflateRewardsBinding;
import com.anupkumarpanwar.scratchview.ScratchView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

/** Every scratch card (Refer → View more), two to a row; an unscratched card opens the scratch dialog. */
public class RewardsActivity extends BaseActivity {
    /**
     * Filled by parseJson and read by the adapter by position. It is cleared and refilled in
     * place, never replaced.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    /**
     * Created with the activity, so it exists before onCreate attaches it and before any reply
     * arrives.
     */
    Adapter adapter = new Adapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvList.setAdapter(adapter);
        hitGetScratchCardApi();
    }

    private void hitGetScratchCardApi() {
        WebServices.getApi(mActivity, "https://rewards.example/api/GetRequest/ScratchCardList", true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseJson(jsonObject);
            }

            @Override
            public void OnFail(String msg) {
            }
        });
    }

    private void parseJson(JSONObject jsonObject) {
        arrayList.clear();
        try {
            JSONObject coinlord = jsonObject.getJSONObject("coinlord");
            if (coinlord.getString("resCode").equals("1")) {
                JSONArray data = coinlord.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    // Each card map gets exactly these five keys. getString throws on a missing
                    // key, which stops the loop and keeps only the cards added so far.
                    for (String key : new String[]{"scratchCardId", "type", "quantity", "amount", "status"}) {
                        map.put(key, data.getJSONObject(i).getString(key));
                    }
                    arrayList.add(map);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    /** Amount, worth and unlock type of a card, as the rows and the dialog show them. */
    private void showCard(HashMap<String, String> map, TextView tvAmount, TextView tvWorth, TextView tvType) {
        // Example: quantity "5" gives "5" followed by the usdt string. The worth line shows the
        // amount after AppUtils.roundOff2Digit.
        tvAmount.setText(map.get("quantity") + " " + getString(R.string.usdt));
        tvWorth.setText("(" + getString(R.string.worth) + " " + getString(R.string.rupeeSymbol) + " " + AppUtils.roundOff2Digit(map.get("amount")) + ")");
        // Type "1" shows unlockedOnBuy. Every other value shows unlockedOnSell.
        tvType.setText(getString(map.get("type").equals("1") ? R.string.unlockedOnBuy : R.string.unlockedOnSell));
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(InflateRewardsBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            HashMap<String, String> map = arrayList.get(position);
            // Status "2" shows the amount, worth and type and hides the cover image, and any other
            // status does the reverse. All four views are set on every bind, because a recycled
            // holder keeps the visibility from the card it showed before.
            int scratched = map.get("status").equals("2") ? View.VISIBLE : View.GONE;
            holder.b.rlMain.setVisibility(scratched);
            holder.b.tvWorth.setVisibility(scratched);
            holder.b.tvType.setVisibility(scratched);
            holder.b.ivImage.setVisibility(scratched == View.VISIBLE ? View.GONE : View.VISIBLE);
            showCard(map, holder.b.tvAmount, holder.b.tvWorth, holder.b.tvType);
            // Every row gets this listener. The cover is GONE for scratched cards, so only
            // unscratched cards can open the dialog.
            holder.b.ivImage.setOnClickListener(v -> showScratchDialog(map));
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            InflateRewardsBinding b;
            Holder(InflateRewardsBinding b) {
                super(b.getRoot());
                this.b = b;
            }
        }
    }

    /** The scratch dialog of ReferFragment (private there): a reveal claims the card. */
    private void showScratchDialog(HashMap<String, String> map) {
        Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_rewards);
        // Clears the window's default background behind the dialog layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        TextView tvClaimed = dialog.findViewById(R.id.tvClaimed);
        showCard(map, dialog.findViewById(R.id.tvAmount), dialog.findViewById(R.id.tvWorth), dialog.findViewById(R.id.tvType));
        ((ScratchView) dialog.findViewById(R.id.scratchView)).setRevealListener(new ScratchView.IRevealListener() {
            @Override
            public void onRevealed(ScratchView scratchView) {
                // Once the library reports the card as revealed, reveal() uncovers the rest of it.
                // The claim request is sent from this same callback.
                scratchView.reveal();
                hitUseScratchApi(map.get("scratchCardId"), tvClaimed);
            }

            @Override
            public void onRevealPercentChangedListener(ScratchView scratchView, float percent) {
            }
        });
        // Tapping llMain or tvClaimed closes the dialog. tvClaimed only becomes visible after a
        // successful claim.
        dialog.findViewById(R.id.llMain).setOnClickListener(v -> dialog.dismiss());
        tvClaimed.setOnClickListener(v -> dialog.dismiss());
    }

    private void hitUseScratchApi(String scratchCardId, TextView tvClaimed) {
        JSONObject rootJson = new JSONObject();
        try {
            rootJson.put("coinlord", new JSONObject().put("scratchCardId", scratchCardId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebServices.postApi(mActivity, "https://rewards.example/api/GetRequest/UseScratchCard", rootJson, true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                JSONObject coinlord = jsonObject.optJSONObject("coinlord");
                // The opt calls avoid exceptions here. A reply without "coinlord" does nothing. A
                // resCode of "1" shows tvClaimed and reloads the list. Any other code shows resMsg
                // with dialog type 2.
                if (coinlord != null && coinlord.optString("resCode").equals("1")) {
                    tvClaimed.setVisibility(View.VISIBLE);
                    hitGetScratchCardApi();
                } else if (coinlord != null) {
                    AppUtils.showMessageDialog(mActivity, getString(R.string.rewards), coinlord.optString("resMsg"), 2);
                }
            }

            @Override
            public void OnFail(String msg) {
            }
        });
    }
}
