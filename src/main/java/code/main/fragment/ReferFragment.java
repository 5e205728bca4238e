/*
 * Shows the user's referral screen: a greeting, their stored referral code with share and copy
 * actions, and a two-column grid of up to four scratch cards loaded from a rewards endpoint.
 * Creating the view wires the click handlers and immediately requests the card list. The parser
 * fills a list that the inner adapter shares by reference, then refreshes the totals and the "view
 * more" link. Tapping an unscratched card opens a full-screen scratch dialog, and fully revealing
 * it posts a use request. A successful reply marks the card claimed and reloads the list, so the
 * grid and totals follow the server.
 */
package code.main.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.main.ReferredActivity;
import code.main.RewardsActivity;
import code.utils.AppSettings;
import code.utils.AppUtils;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseFragment;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.alvizo.android.R;
import com.alvizo.android.databinding.FragmentReferBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferFragment extends BaseFragment implements View.OnClickListener {
    FragmentReferBinding binding;
    /**
     * Card rows parsed from the server, each map keyed by scratchCardId, type, date, quantity,
     * amount and status. The adapter holds this same list object, so parseScratchListJson must
     * change it in place rather than replace it.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    Adapter adapter;

    /**
     * The binding is inflated before inits runs, because inits reads binding views and starts the
     * network call whose callback writes into them.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentReferBinding.inflate(inflater, container, false);
        View root = this.binding.getRoot();
        inits();
        return root;
    }

    private void inits() {
        this.binding.llShareWhatsApp.setOnClickListener(this);
        this.binding.llShareContact.setOnClickListener(this);
        this.binding.tvCopy.setOnClickListener(this);
        this.binding.tvViewMore.setOnClickListener(this);
        this.binding.tvTotalReferred.setOnClickListener(this);
        // The same stored referral code is read again by the share and copy actions in onClick.
        this.binding.tvReferralCode.setText(AppSettings.getString("userReferralCode"));
        binding.tvReferEarnMessage.setText(mActivity.getString(R.string.earnByInviting));
        this.binding.rvList.setLayoutManager(new GridLayoutManager(this.mActivity, 2));
        adapter = new Adapter(arrayList);
        this.binding.rvList.setAdapter(adapter);
        this.binding.tvName.setText(mActivity.getString(R.string.hi) + " " + AppSettings.getString("fullName") + "!");
        // Loading starts as soon as the view is built, so the grid is empty until the reply
        // arrives.
        hitGetScratchCardApi();
    }

    private void hitGetScratchCardApi() {
        // A failed request is ignored, so the grid keeps whatever it last showed.
        WebServices.getApi(mActivity, "https://rewards.example/api/GetRequest/ScratchCardList", false ,true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseScratchListJson(jsonObject);

            }

            @Override
            public void OnFail(String msg) {

            }
        });
    }

    private void parseScratchListJson(JSONObject jsonObject) {
        // Cleared first, so a reply whose resCode is not "1" leaves an empty grid. A parse error
        // partway through keeps only the cards read before it.
        arrayList.clear();
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("coinlord");
            if (jsonObject1.getString("resCode").equals("1")) {
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                // Entries are added for i = 0 through 4 and then the loop stops, so at most five
                // maps are stored. For example, an array of 9 cards yields 5 entries.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                    HashMap<String, String> map = new HashMap<>();
                    // getString throws if a key is missing, which ends the loop and skips the
                    // totals, jumping to the catch.
                    map.put("scratchCardId", jsonObject2.getString("scratchCardId"));
                    map.put("type", jsonObject2.getString("type"));
                    map.put("date", jsonObject2.getString("date"));
                    map.put("quantity", jsonObject2.getString("quantity"));
                    map.put("amount", jsonObject2.getString("amount"));
                    map.put("status", jsonObject2.getString("status"));
                    arrayList.add(map);
                    // the list shows four cards; a fifth one only turns on "view more"
                    if(i==4){
                        break;
                    }
                }
                // The totals are updated only when resCode is "1"; otherwise the labels keep their
                // previous text.
                binding.tvTotalWorth.setText(AppUtils.roundOff6Digit(jsonObject1.getString("totalQuantity")) + " " + mActivity.getString(R.string.usdt));
                binding.tvWorthInr.setText("(" + mActivity.getString(R.string.worth) + " " + mActivity.getString(R.string.rupeeSymbol) + " " + AppUtils.roundOff2Digit(jsonObject1.getString("totalAmount")) + ")");
            }
            // Checked even when resCode is not "1". An empty value or "0" leaves the label as it
            // was; otherwise a count of 3 gives the label text followed by " - 3".
            if (!jsonObject1.getString("usedReferralCode").isEmpty() && !jsonObject1.getString("usedReferralCode").equals("0")) {
                binding.tvTotalReferred.setText(mActivity.getString(R.string.totalReferred) + " - " + jsonObject1.getString("usedReferralCode"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placed after the try, so the grid and the link are refreshed even when parsing failed
        // partway.
        adapter.notifyDataSetChanged();
        // Because of the five-entry cap, only a fifth card makes this true. Five entries show the
        // link; four or fewer hide it.
        if (arrayList.size() > 4) {
            binding.tvViewMore.setVisibility(View.VISIBLE);
        } else {
            binding.tvViewMore.setVisibility(View.GONE);
        }
    }

    public void onClick(View view) {
        // Built on every click, including copy and navigation, from the stored referral code and
        // string resources.
        String shareMessage = "Earn 2 Scratch card everyday " + mActivity.getString(R.string.usingMyReferral) + " " + AppSettings.getString("userReferralCode") + "\n"
                + mActivity.getString(R.string.downloadAppNow) + " https://play.google.com/store/apps/details?id=com.alvizo.android\n"
                + mActivity.getString(R.string.iosAppUrl) + "\n"
                + getString(R.string.website);
        Intent intent;
        switch (view.getId()) {
            case R.id.llShareContact:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // The chooser lets the user pick any app that handles plain-text sends.
                startActivity(Intent.createChooser(intent, mActivity.getString(R.string.shareUsing)));

                break;
            case R.id.llShareWhatsApp:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Limiting the intent to one package makes startActivity throw
                // ActivityNotFoundException when that app is absent, and the catch below turns
                // that into a toast.
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);

                try {
                    mActivity.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(mActivity, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvCopy:
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the code itself, not the share message.
                ClipData clip = ClipData.newPlainText(mActivity.getString(R.string.referralCode), AppSettings.getString("userReferralCode"));
                clipboard.setPrimaryClip(clip);
                AppUtils.showToastSort(mActivity, mActivity.getString(R.string.referralCodeCopied));
                break;
            case R.id.tvViewMore:
                startActivity(new Intent(mActivity, RewardsActivity.class));
                break;
            case R.id.tvTotalReferred:
                startActivity(new Intent(mActivity, ReferredActivity.class));
                break;
        }
    }

    /**
     * Renders the shared card list. Because it keeps the list reference passed in, it sees every
     * clear and add made in parseScratchListJson once notifyDataSetChanged is called.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {

        ArrayList<HashMap<String, String>> data;

        public Adapter(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.inflate_rewards, viewGroup, false);
            MyViewHolder viewHolder = new MyViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // status "2" marks a card that has already been scratched
            if (data.get(position).get("status").equals("2")){
                holder.ivImage.setVisibility(View.GONE);
                holder.rlMain.setVisibility(View.VISIBLE);
                holder.tvType.setVisibility(View.VISIBLE);
                holder.tvWorth.setVisibility(View.VISIBLE);
                holder.tv1.setVisibility(View.VISIBLE);
                holder.tvAmount.setText(data.get(position).get("quantity") + " " + mActivity.getString(R.string.usdt));
                holder.tvWorth.setText("(" + mActivity.getString(R.string.worth) + " " + mActivity.getString(R.string.rupeeSymbol) + " " + AppUtils.roundOff2Digit(data.get(position).get("amount")) + ")");
                // Type "1" gets the unlocked-on-buy label; every other value, including unexpected
                // ones, gets the sell label.
                if (data.get(position).get("type").equals("1")) {
                    holder.tvType.setText(getString(R.string.unlockedOnBuy));
                } else {
                    holder.tvType.setText(getString(R.string.unlockedOnSell));
                }
            }else{
                // Any other status shows only the cover image. The click handler below sits on
                // that image, so only these cards can open the scratch dialog.
                holder.ivImage.setVisibility(View.VISIBLE);
                holder.rlMain.setVisibility(View.GONE);
                holder.tvType.setVisibility(View.GONE);
                holder.tvWorth.setVisibility(View.GONE);
                holder.tv1.setVisibility(View.GONE);
            }
            // The listener is set again on every bind and captures this position's map, so a
            // recycled row opens the card it currently shows.
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showScratchDialog(data.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Display is capped at four even though up to five entries are stored. For example, 5
            // entries still show 4 cards; the fifth serves only the view-more check.
            return Math.min(4, data.size());
        }

        /**
         * Looks up the row's views once per inflated row, so binding only sets text and
         * visibility.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvAmount, tvType, tvWorth, tv1;
            ImageView ivImage;
            RelativeLayout rlMain;

            public MyViewHolder(View view) {
                super(view);
                ivImage = view.findViewById(R.id.ivImage);
                tvAmount = view.findViewById(R.id.tvAmount);
                tvType = view.findViewById(R.id.tvType);
                tvWorth = view.findViewById(R.id.tvWorth);
                tv1 = view.findViewById(R.id.tv1);
                rlMain = view.findViewById(R.id.rlMain);
            }
        }
    }

    private void showScratchDialog(HashMap<String, String> dataMap) {
        // The full-screen theme plus a transparent window background lets the layout's own root
        // cover the screen. FLAG_NOT_FOCUSABLE is passed as both value and mask, so the window
        // does not take input focus.
        Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_rewards);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shown before the lookups below, which search the content view set above.
        dialog.show();

        RelativeLayout llMain = dialog.findViewById(R.id.llMain);
        ScratchView scratchView = dialog.findViewById(R.id.scratchView);
        TextView tvAmount = dialog.findViewById(R.id.tvAmount);
        TextView tvType = dialog.findViewById(R.id.tvType);
        TextView tvClaimed = dialog.findViewById(R.id.tvClaimed);
        TextView tvWorth = dialog.findViewById(R.id.tvWorth);
        // The hidden prize is filled in before scratching, using the same formatting as a
        // scratched card in the grid.
        tvAmount.setText(dataMap.get("quantity") + " " + mActivity.getString(R.string.usdt));
        tvWorth.setText("(" + mActivity.getString(R.string.worth) + " " + mActivity.getString(R.string.rupeeSymbol) + " " + AppUtils.roundOff2Digit(dataMap.get("amount")) + ")");
        if (dataMap.get("type").equals("1")) {
            tvType.setText(getString(R.string.unlockedOnBuy));
        } else {
            tvType.setText(getString(R.string.unlockedOnSell));
        }
        // When the library reports the card revealed, reveal() clears the rest of the cover and
        // the use request is sent with this card's id. tvClaimed is passed along so the reply can
        // update this dialog.
        scratchView.setRevealListener(new ScratchView.IRevealListener() {
            @Override
            public void onRevealed(ScratchView scratchView) {
                scratchView.reveal();
                hitUseScratchApi(dataMap.get("scratchCardId"), tvClaimed);
            }

            @Override
            public void onRevealPercentChangedListener(ScratchView scratchView, float v) {

            }
        });

        // Tapping the root or the claimed text closes the dialog. Any scratching already done has
        // already triggered its request.
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvClaimed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the body {"coinlord": {"scratchCardId": id}}, using the same wrapper key the replies
     * are read from, and posts it. A failed request is ignored, so the dialog never shows the
     * claimed label.
     */
    private void hitUseScratchApi(String scratchCardId, TextView tvClaimed) {
        JSONObject rootJson = new JSONObject();
        JSONObject mainJson = new JSONObject();
        try {
            mainJson.put("scratchCardId", scratchCardId);
            rootJson.put("coinlord", mainJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebServices.postApi(mActivity, "https://rewards.example/api/GetRequest/UseScratchCard", rootJson, true ,true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject jsonObject) {
                parseUseScratchJson(jsonObject, tvClaimed);
            }

            @Override
            public void OnFail(String msg) {

            }
        });
    }


    /**
     * A resCode of "1" shows the claimed label and reloads the card list, so the grid shows the
     * card as scratched and the totals update. Any other code shows the server's resMsg in a
     * message dialog.
     */
    private void parseUseScratchJson(JSONObject jsonObject, TextView tvClaimed) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("coinlord");
            if (jsonObject1.getString("resCode").equals("1")) {
                tvClaimed.setVisibility(View.VISIBLE);
                tvClaimed.setText(mActivity.getString(R.string.usdtClaimed));
                hitGetScratchCardApi();
            } else {
                AppUtils.showMessageDialog(mActivity, mActivity.getString(R.string.rewards), jsonObject1.getString("resMsg"), 2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
