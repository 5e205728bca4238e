/*
 * Builds the home screen: a banner carousel, an airdrop button, a horizontal list of popular coins
 * with the user's total worth, and a short horizontal list of favourite coins, all filled from
 * backend GET requests made through WebServices. onCreateView inflates the binding and runs inits.
 * inits wires the two lists to adapters that hold the fragment's list fields by reference, then
 * requests banners and the airdrop flag once per view; onResume requests popular coins and
 * favourites again each time the screen returns. Each callback reads the "coinlord" envelope, acts
 * only when resCode is "1", refills a list in place and refreshes its adapter or pager. The banner
 * pager's auto-scroll Timer is replaced on every rebuild and cancelled in onDestroyView, while
 * totals from the popular-coins reply are cached for the info tooltip.
 */
package code.main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import code.main.CoinDetailActivity;
import code.main.CreditActivity;
import code.main.DepositWithdrawActivity;
import code.main.MainActivity;
import code.main.NoticeActivity;
import code.main.TransferCoinListActivity;
import code.utils.AppSettings;
import code.utils.AppUtils;
import code.utils.GlobalData;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseFragment;

import com.alvizo.android.R;
import com.alvizo.android.databinding.FragmentHomeBinding;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mActivity, used as the Context throughout, is not declared here and so comes from BaseFragment;
 * the fragment is its own click listener for the header and action views.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private AdapterFavorite adapterFavorite;
    private AdapterPopular adapterPopular;
    /**
     * The three lists are final and handed to adapters by reference, so every parse must clear and
     * refill them in place; assigning a new list would detach the adapters from the data.
     */
    private final ArrayList<HashMap<String, String>> arrayListFavorite = new ArrayList<>();
    private final ArrayList<HashMap<String, String>> arrayListPopular = new ArrayList<>();
    /**
     * Banner entries, each a map with "bannerImage" and "url"; its size sets both the pager page
     * count and NUM_PAGES.
     */
    private final ArrayList<HashMap<String, String>> arrayListBanner = new ArrayList<>();
    /**
     * One indicator per banner page, rebuilt by setupViewPager; dotsCount is the length used by
     * the page listener.
     */
    private ImageView[] dots;
    private int dotsCount;
    /**
     * currentPage is the next page the auto-scroll will show and is never reset when the pager is
     * rebuilt; NUM_PAGES is the banner count taken when the timer starts.
     */
    private int currentPage = 0, NUM_PAGES = 0;
    /**
     * At most one live timer: scrollViewPager cancels the previous one before creating the next.
     */
    private Timer swipeTimer;
    /**
     * Set in onCreateView before inits runs; every view access in this class goes through it.
     */
    FragmentHomeBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        NestedScrollView view = binding.getRoot();

        // Must follow the binding assignment, since inits reads binding views at once.
        inits();
        return view;
    }

    private void inits() {
        binding.rvFavorite.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Both adapters keep the list field itself, so later clears and adds are visible after
        // notifyDataSetChanged.
        adapterFavorite = new AdapterFavorite(arrayListFavorite);
        binding.rvFavorite.setAdapter(adapterFavorite);

        binding.rvPopular.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapterPopular = new AdapterPopular(arrayListPopular);
        binding.rvPopular.setAdapter(adapterPopular);

        binding.ivNotice.setOnClickListener(this);
        binding.ivInfo.setOnClickListener(this);
        binding.llGetLoan.setOnClickListener(this);
        binding.llDeposit.setOnClickListener(this);
        binding.llBuyBitcoin.setOnClickListener(this);
        binding.llDepositWithdrawal.setOnClickListener(this);
        binding.llGanderCoin.setOnClickListener(this);
        binding.tvSeeAllFav.setOnClickListener(this);
        binding.tvSeeAllPop.setOnClickListener(this);

        // Banners and the airdrop flag load once per view creation, unlike the coin lists, which
        // reload in onResume.
        hitGetBannerApi();
        hitShouldShowAirdropApi();
    }

    private void hitShouldShowAirdropApi() {
        WebServices.getApi(mActivity, "https://backend.example/api/GetRequest/ShowAirDrop", false, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject json) {
                parseShowAirdrop(json);
            }

            // Failure is ignored, so llGanderCoin keeps the visibility set in the layout.
            @Override
            public void OnFail(String msg) {
            }
        });
    }

    private void parseShowAirdrop(JSONObject json) {
        try {
            // A missing "coinlord", "resCode", "data" or "airDrop" key throws JSONException, which
            // is only logged and leaves the visibility as it was.
            JSONObject jsonObject = json.getJSONObject("coinlord");
            if (jsonObject.getString("resCode").equals("1")) {
                JSONObject data = jsonObject.getJSONObject("data");
                // Only the exact string "1" shows the button; any other value, such as "0" or
                // "true", hides it.
                if (data.getString("airDrop").equals("1")) {
                    binding.llGanderCoin.setVisibility(View.VISIBLE);
                } else {
                    binding.llGanderCoin.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivNotice:
                startActivity(new Intent(mActivity, NoticeActivity.class));
                break;

            case R.id.llDepositWithdrawal:
                startActivity(new Intent(mActivity, TransferCoinListActivity.class));
                break;

            case R.id.ivInfo:
                // Shows the three values cached by the last successful parsePopularJson; before
                // one arrives they are all "0".
                showWorthTooltip(currentValue, wallet, totalWorth);
                break;

            case R.id.llGetLoan:
                startActivity(new Intent(mActivity, CreditActivity.class));
                break;

            case R.id.llDeposit:
                startActivity(new Intent(mActivity, DepositWithdrawActivity.class));
                break;

            case R.id.llBuyBitcoin:
                Intent intent = new Intent(mActivity, CoinDetailActivity.class);
                // The coin detail screen gets the fixed id "1" under the same "id" extra the list
                // rows fill with coinMasterId.
                intent.putExtra("id", "1");
                startActivity(intent);
                break;

            case R.id.llGanderCoin:
                hitGetAirdropApi();
                break;

            case R.id.tvSeeAllPop:
                // Sets a shared flag before switching MainActivity to view index 3: "1" here for
                // the popular list, "2" below for the favourites list.
                GlobalData.pageFromFavorite = "1";
                ((MainActivity) getActivity()).displayView(3);
                break;

            case R.id.tvSeeAllFav:
                GlobalData.pageFromFavorite = "2";
                ((MainActivity) getActivity()).displayView(3);
                break;
        }
    }

    private void hitGetAirdropApi() {
        // Claims the airdrop; a failed request is ignored and leaves the button visible.
        WebServices.getApi(mActivity, "https://backend.example/api/GetRequest/GetGanderCoin", true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject json) {
                parseGetAirdropJson(json);
            }

            @Override
            public void OnFail(String msg) {
            }
        });
    }

    private void parseGetAirdropJson(JSONObject json) {
        try {
            JSONObject jsonObject = json.getJSONObject("coinlord");
            // On success the button is hidden so it cannot be claimed again from this view, and
            // the returned quantity picks the dialog image.
            if (jsonObject.getString("resCode").equals("1")) {
                binding.llGanderCoin.setVisibility(View.GONE);
                showAirdropDialog(jsonObject.getString("quantity"));
            } else {
                // Any other resCode shows the server's resMsg in a message dialog titled with the
                // airdrop string.
                AppUtils.showMessageDialog(mActivity, mActivity.getString(R.string.airdrop), jsonObject.getString("resMsg"), 2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The banner pager is rebuilt after every claim reply, even after a JSONException, which
        // also restarts the auto-scroll timer.
        setupViewPager();
    }

    private void showAirdropDialog(String quantity) {
        Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.dialog_airdrop);
        // Not cancelable, so back presses and outside taps do not close it; only tvOk does.
        dialog.setCancelable(false);
        // A transparent window background lets only the shape drawn by dialog_airdrop show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        ImageView ivCount = dialog.findViewById(R.id.ivCount);
        // Quantities "5" to "20" each map to one image; any other value leaves ivCount with
        // whatever image the layout sets.
        switch (quantity) {
            case "5":
                ivCount.setImageResource(R.mipmap.airdrop_five);
                break;
            case "6":
                ivCount.setImageResource(R.mipmap.airdrop_six);
                break;
            case "7":
                ivCount.setImageResource(R.mipmap.airdrop_seven);
                break;
            case "8":
                ivCount.setImageResource(R.mipmap.airdrop_eight);
                break;
            case "9":
                ivCount.setImageResource(R.mipmap.airdrop_nine);
                break;
            case "10":
                ivCount.setImageResource(R.mipmap.airdrop_ten);
                break;
            case "11":
                ivCount.setImageResource(R.mipmap.airdrop_eleven);
                break;
            case "12":
                ivCount.setImageResource(R.mipmap.airdrop_tweleve);
                break;
            case "13":
                ivCount.setImageResource(R.mipmap.airdrop_thirteen);
                break;
            case "14":
                ivCount.setImageResource(R.mipmap.airdrop_fourteen);
                break;
            case "15":
                ivCount.setImageResource(R.mipmap.airdrop_fifteen);
                break;
            case "16":
                ivCount.setImageResource(R.mipmap.airdrop_sixteen);
                break;
            case "17":
                ivCount.setImageResource(R.mipmap.airdrop_seventeen);
                break;
            case "18":
                ivCount.setImageResource(R.mipmap.airdrop_eighteen);
                break;
            case "19":
                ivCount.setImageResource(R.mipmap.airdrop_nineteen);
                break;
            case "20":
                ivCount.setImageResource(R.mipmap.airdrop_twenty);
                break;
        }

        dialog.findViewById(R.id.tvOk).setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Banner list request; a failure is ignored and leaves the pager as it was.
     */
    private void hitGetBannerApi() {
        WebServices.getApi(mActivity, "https://backend.example/api/GetRequest/BannerMaster", false, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject json) {
                parseBannerJson(json);
            }

            @Override
            public void OnFail(String msg) {
            }
        });
    }

    private void parseBannerJson(JSONObject json) {
        // Cleared before parsing, so a failed or non-"1" reply leaves no banners and the pager is
        // rebuilt empty.
        arrayListBanner.clear();
        try {
            JSONObject jsonObject = json.getJSONObject("coinlord");
            if (jsonObject.getString("resCode").equals("1")) {
                JSONArray data = jsonObject.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject object = data.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    // Both keys are required: if, say, the third item lacks "url", getString
                    // throws and the loop stops with the first two banners kept.
                    map.put("bannerImage", object.getString("bannerImage"));
                    map.put("url", object.getString("url"));
                    arrayListBanner.add(map);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs whether or not parsing succeeded, so the pager always matches arrayListBanner.
        setupViewPager();
    }

    private void setupViewPager() {
        // A new adapter on each call resets the pager to its first page.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(mActivity, arrayListBanner);
        binding.viewPager.setAdapter(viewPagerAdapter);

        // dotsCount equals the number of banners, zero when none arrived.
        dotsCount = viewPagerAdapter.getCount();
        dots = new ImageView[dotsCount];
        // Old dots are removed first so repeated rebuilds do not stack indicators.
        binding.llSliderDots.removeAllViews();

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(mActivity);
            dots[i].setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_swipe_grey_icon));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, not dp, so the gap between dots changes with screen density.
            params.setMargins(8, 0, 8, 0);
            binding.llSliderDots.addView(dots[i], params);
        }

        // Guards dots[0], which does not exist when there are no banners.
        if (arrayListBanner.size() > 0) {
            dots[0].setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_swipe_colored_icon));
        }

        // Listeners from earlier rebuilds are dropped, else each would recolour the dots again.
        binding.viewPager.clearOnPageChangeListeners();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset to grey, then only the selected page's dot is coloured.
                for (int i = 0; i < dotsCount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_swipe_grey_icon));
                }
                dots[position].setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_swipe_colored_icon));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        scrollViewPager();
    }

    // Auto-advances the banner pager: first after 10 s, then every 6 s, wrapping at the end.
    private void scrollViewPager() {
        // With 3 banners and currentPage at 0, the ticks show pages 0, 1 and 2; on the next tick
        // currentPage equals 3, resets to 0, and page 0 shows again.
        NUM_PAGES = arrayListBanner.size();
        // The Handler binds to the looper of the thread running this method, so Update runs there
        // and not on the Timer's own background thread.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                // Post-increment shows currentPage, then points it at the following page.
                binding.viewPager.setCurrentItem(currentPage++, true);
            }
        };

        // Without cancelling, every rebuild would add another timer and the pager would advance
        // several times per period.
        cancelTimer();
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread only posts; the page change itself runs through the handler.
                handler.post(Update);
            }
        }, 10000, 6000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further ticks once the view is gone, since Update reaches the pager through
        // binding.
        cancelTimer();
    }

    private void cancelTimer() {
        if (swipeTimer != null) {
            // Timer.cancel may be called more than once; a cancelled Timer cannot be scheduled
            // again, which is why scrollViewPager always creates a new one.
            swipeTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both lists reload on every resume, so returning from another screen shows fresh prices
        // and favourites.
        hitCoinsApi();
        hitGetFavouriteApi();

        // The greeting reads "fullName" from AppSettings on each resume, so a changed name shows
        // without recreating the view.
        binding.tvName.setText(mActivity.getString(R.string.hi) + " " + AppSettings.getString("fullName") + "!");
    }

    private void hitGetFavouriteApi() {
        WebServices.getApi(mActivity, "https://backend.example/api/GetRequest/FavouriteList", false, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject json) {
                parseJson(json);
            }

            @Override
            public void OnFail(String msg) {
            }
        });
    }

    private void parseJson(JSONObject json) {
        // Cleared before parsing, so a failed or non-"1" reply counts as an empty favourites list.
        arrayListFavorite.clear();
        try {
            JSONObject jsonObject = json.getJSONObject("coinlord");
            if (jsonObject.getString("resCode").equals("1")) {
                JSONArray data = jsonObject.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject object = data.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();

                    map.put("coinMasterId", object.getString("coinMasterId"));
                    map.put("coinSymbol", object.getString("coinSymbol"));
                    map.put("coinName", object.getString("coinName"));
                    map.put("coinId", object.getString("coinId"));
                    map.put("coinRank", object.getString("coinRank"));
                    map.put("coinIcon", object.getString("coinIcon"));
                    map.put("price", object.getString("price"));
                    map.put("percentChange24h", object.getString("percentChange24h"));

                    arrayListFavorite.add(map);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With at least one favourite the list is shown and refreshed; otherwise tvNoDataFound
        // replaces it.
        if (arrayListFavorite.size() > 0) {
            binding.tvNoDataFound.setVisibility(View.GONE);
            binding.rvFavorite.setVisibility(View.VISIBLE);
            adapterFavorite.notifyDataSetChanged();
        } else {
            binding.tvNoDataFound.setVisibility(View.VISIBLE);
            binding.rvFavorite.setVisibility(View.GONE);
        }
    }

    private void hitCoinsApi() {
        // Popular coins and the worth totals come from this single request.
        WebServices.getApi(mActivity, "https://backend.example/api/GetRequest/PopularCoins", true, true, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject json) {
                parsePopularJson(json);
            }

            @Override
            public void OnFail(String msg) {
            }
        });
    }

    /**
     * Tooltip values cached by parsePopularJson; they start as "0" and change only after a fully
     * parsed reply.
     */
    String wallet = "0";
    String currentValue = "0";
    String totalWorth = "0";

    private void parsePopularJson(JSONObject json) {
        // Cleared first and notified at the end whatever happens, so a failed reply shows an empty
        // popular list.
        arrayListPopular.clear();
        try {
            JSONObject jsonObject = json.getJSONObject("coinlord");
            if (jsonObject.getString("resCode").equals("1")) {

                // The wallet balance is computed from this reply by AppUtils, stored in
                // AppSettings, and read back below from there.
                AppSettings.putString("walletBalance", AppUtils.calculateWalletBalance(jsonObject));

                BigDecimal worthValue = BigDecimal.valueOf(AppUtils.returnDouble(jsonObject.getString("totalWorth")));
                BigDecimal walletValue = BigDecimal.valueOf(AppUtils.returnDouble(AppSettings.getString("walletBalance")));
                BigDecimal portfolioValue = BigDecimal.valueOf(AppUtils.returnDouble(jsonObject.getString("totalCurrentValue")));

                // The total is the sum of three parts: for example, 100.5 worth, 20 wallet and
                // 0.1234567 current value give 120.6234567.
                BigDecimal total = worthValue.add(walletValue.add(portfolioValue));

                // The pattern keeps at most six fraction digits with no grouping, and US symbols
                // force a '.' decimal point on any device locale, so 120.6234567 formats as
                // "120.623457" under DecimalFormat's default HALF_EVEN rounding.
                DecimalFormat decimalFormat = new DecimalFormat("##.######", DecimalFormatSymbols.getInstance(Locale.US));
                String formatString = decimalFormat.format(total);
                // The formatted string is parsed back into a number so that the amount shown is
                // the rounded value.
                BigDecimal returnTotal = BigDecimal.valueOf(AppUtils.returnDouble(formatString));
                binding.tvTotalWorth.setText(mActivity.getString(R.string.rupeeSymbol) + returnTotal);

                // Coins are read only after the totals, so a missing total key throws before any
                // coin is added.
                JSONArray data = jsonObject.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject object = data.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();

                    map.put("coinMasterId", object.getString("coinMasterId"));
                    map.put("coinSymbol", object.getString("coinSymbol"));
                    map.put("coinName", object.getString("coinName"));
                    map.put("coinId", object.getString("coinId"));
                    map.put("coinRank", object.getString("coinRank"));
                    map.put("coinIcon", object.getString("coinIcon"));
                    map.put("price", object.getString("price"));
                    map.put("percentChange24h", object.getString("percentChange24h"));

                    arrayListPopular.add(map);
                }

                // Set only after the whole list parsed; if any coin item throws, the tooltip keeps
                // its previous values.
                totalWorth = returnTotal.toPlainString();
                wallet = AppSettings.getString("walletBalance");
                currentValue = jsonObject.getString("totalCurrentValue");
            } else {
                // A non-"1" resCode shows the server message as a toast, and the list stays empty.
                AppUtils.showResMsgToastSort(mActivity, jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapterPopular.notifyDataSetChanged();
    }

    /**
     * Favourites use the same row layout and binding as the popular list but cap the number of
     * rows.
     */
    private class AdapterFavorite extends RecyclerView.Adapter<AdapterFavorite.MyViewHolder> {
        ArrayList<HashMap<String, String>> data;

        public AdapterFavorite(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_home_coins, parent, false);
            return new MyViewHolder(v);
        }

        // Home screen shows at most five favourites.
        @Override
        public int getItemCount() {
            // Eight favourites give five rows; three give three.
            if (data.size() > 5)
                return 5;
            else
                return data.size();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Holders are recycled, so the icon is cleared first; otherwise a row with an empty
            // coinIcon would keep the previous coin's image.
            holder.ivIcon.setImageDrawable(null);
            if (!data.get(position).get("coinIcon").isEmpty())
                AppUtils.loadPicassoImage(data.get(position).get("coinIcon"), holder.ivIcon);

            holder.tvCoinPrice.setText(mActivity.getString(R.string.rupeeSymbol) + AppUtils.roundOff6Digit(data.get(position).get("price")));
            holder.tvCoinName.setText(data.get(position).get("coinName"));

            // A '-' anywhere counts as a fall: "-2.5" shows a red arrow turned 180 degrees and
            // "2.5%", while "3.1" shows a green upright arrow and "3.1%".
            if (data.get(position).get("percentChange24h").contains("-")) {
                holder.ivUpLow.setImageResource(R.drawable.ic_up);
                holder.ivUpLow.setRotation(180);
                holder.ivUpLow.setColorFilter(ContextCompat.getColor(mActivity, R.color.red));
                holder.ivGraph.setImageResource(R.mipmap.red);
                holder.tvPercentage.setText(data.get(position).get("percentChange24h").replace("-", "") + "%");
                holder.tvPercentage.setTextColor(mActivity.getResources().getColor(R.color.red));

            } else {
                holder.ivUpLow.setImageResource(R.drawable.ic_up);
                // Rotation is set back to 0 because a recycled holder may still carry the 180
                // degrees from a falling coin.
                holder.ivUpLow.setRotation(0);
                holder.ivUpLow.setColorFilter(ContextCompat.getColor(mActivity, R.color.green));
                holder.ivGraph.setImageResource(R.mipmap.green);
                holder.tvPercentage.setText(data.get(position).get("percentChange24h") + "%");
                holder.tvPercentage.setTextColor(mActivity.getResources().getColor(R.color.green));

            }
            // The listener keeps the position from bind time and opens the coin detail screen with
            // that row's coinMasterId as "id".
            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, CoinDetailActivity.class);
                    intent.putExtra("id", data.get(position).get("coinMasterId"));
                    startActivity(intent);
                }
            });
        }

        /**
         * Looks up the row views once per holder so binding does not search the layout again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvCoinName, tvCoinPrice, tvPercentage;
            LinearLayout llMain;
            ImageView ivIcon, ivUpLow, ivGraph;

            public MyViewHolder(View v) {
                super(v);

                tvCoinName = v.findViewById(R.id.tvCoinName);
                tvCoinPrice = v.findViewById(R.id.tvCoinPrice);
                tvPercentage = v.findViewById(R.id.tvPercentage);
                llMain = v.findViewById(R.id.llMain);
                ivIcon = v.findViewById(R.id.ivIcon);
                ivUpLow = v.findViewById(R.id.ivUpLow);
                ivGraph = v.findViewById(R.id.ivGraph);
            }
        }
    }

    /**
     * Popular coins use the same row layout and binding as AdapterFavorite, with no cap on rows.
     */
    private class AdapterPopular extends RecyclerView.Adapter<AdapterPopular.MyViewHolder> {
        ArrayList<HashMap<String, String>> data;

        public AdapterPopular(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_home_coins, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public int getItemCount() {
            // Every popular coin in the reply gets a row.
            return data.size();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Cleared before loading for the same recycling reason as in AdapterFavorite.
            holder.ivIcon.setImageDrawable(null);
            if (!data.get(position).get("coinIcon").isEmpty())
                AppUtils.loadPicassoImage(data.get(position).get("coinIcon"), holder.ivIcon);

            holder.tvCoinPrice.setText(mActivity.getString(R.string.rupeeSymbol) + AppUtils.roundOff6Digit(data.get(position).get("price")));
            holder.tvCoinName.setText(data.get(position).get("coinName"));

            // Same sign test as the favourites list: a '-' anywhere marks a fall, shown in red
            // with the sign stripped.
            if (data.get(position).get("percentChange24h").contains("-")) {
                holder.ivUpLow.setImageResource(R.drawable.ic_up);
                holder.ivUpLow.setRotation(180);
                holder.ivUpLow.setColorFilter(ContextCompat.getColor(mActivity, R.color.red));
                holder.ivGraph.setImageResource(R.mipmap.red);
                holder.tvPercentage.setText(data.get(position).get("percentChange24h").replace("-", "") + "%");
                holder.tvPercentage.setTextColor(mActivity.getResources().getColor(R.color.red));

            } else {
                holder.ivUpLow.setImageResource(R.drawable.ic_up);
                holder.ivUpLow.setRotation(0);
                holder.ivUpLow.setColorFilter(ContextCompat.getColor(mActivity, R.color.green));
                holder.ivGraph.setImageResource(R.mipmap.green);
                holder.tvPercentage.setText(data.get(position).get("percentChange24h") + "%");
                holder.tvPercentage.setTextColor(mActivity.getResources().getColor(R.color.green));
            }
            // Opens the coin detail screen with this row's coinMasterId as "id".
            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, CoinDetailActivity.class);
                    intent.putExtra("id", data.get(position).get("coinMasterId"));
                    startActivity(intent);
                }
            });
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvCoinName, tvCoinPrice, tvPercentage;
            LinearLayout llMain;
            ImageView ivIcon, ivUpLow, ivGraph;

            public MyViewHolder(View v) {
                super(v);

                tvCoinName = v.findViewById(R.id.tvCoinName);
                tvCoinPrice = v.findViewById(R.id.tvCoinPrice);
                tvPercentage = v.findViewById(R.id.tvPercentage);
                llMain = v.findViewById(R.id.llMain);
                ivIcon = v.findViewById(R.id.ivIcon);
                ivUpLow = v.findViewById(R.id.ivUpLow);
                ivGraph = v.findViewById(R.id.ivGraph);
            }
        }
    }

    /**
     * Creates one page per banner, inflated from custom_layout, and uses the page view itself as
     * the key object the pager tracks.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private final Context context;
        private final ArrayList<HashMap<String, String>> data;

        public ViewPagerAdapter(Context context, ArrayList<HashMap<String, String>> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Identity compare works because instantiateItem returns the inflated view as its key.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_layout, container, false);

            ImageView imageView = view.findViewById(R.id.ivImage);

            // requireNonNull throws NullPointerException when a banner map has no "bannerImage"
            // entry.
            AppUtils.loadPicassoImage(Objects.requireNonNull(data.get(position).get("bannerImage")), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A banner with an empty url does nothing when tapped.
                    if (!data.get(position).get("url").isEmpty()) {
                        // Prefer Chrome; fall back to any browser if it is not installed.
                        try {
                            // The explicit component with ACTION_MAIN, the launcher category and
                            // the banner url as data makes startActivity throw
                            // ActivityNotFoundException when that component is absent, which moves
                            // to the catch branch.
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.setData(Uri.parse(data.get(position).get("url")));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // ACTION_VIEW with the url lets the system choose any app that can
                            // open it.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.get(position).get("url")));
                            startActivity(intent);
                        }
                    }
                }
            });
            // The page is added to the container and returned as the key that isViewFromObject and
            // destroyItem receive.
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key is the page view, so removing it from the container releases that page.
            container.removeView((View) object);
        }
    }

    // Shows the worth tooltip under the info icon with the values of this tap.
    private void showWorthTooltip(final String currentValue, final String wallet, final String total) {
        // The tooltip hangs below ivInfo, shows dialog_worth without animation, and uses a
        // non-transparent overlay.
        SimpleTooltip tooltip = new SimpleTooltip.Builder(getContext())
                .anchorView(binding.ivInfo)
                .gravity(Gravity.BOTTOM)
                .animated(false)
                .contentView(R.layout.dialog_worth)
                .transparentOverlay(false)
                .build();

        // The value views come from the tooltip's content after build and before show, so the text
        // is set before anything appears.
        TextView tvPortfolioCurrentValue = (TextView) tooltip.findViewById(R.id.tvPortfolioCurrentValue);
        TextView tvBalance = (TextView) tooltip.findViewById(R.id.tvBalance);
        TextView tvTotalWorth = (TextView) tooltip.findViewById(R.id.tvTotalWorth);

        // Each value gets the rupee symbol prefix and AppUtils.getFormattedNumber formatting; the
        // three lines show current value, wallet balance and total worth.
        tvPortfolioCurrentValue.setText(mActivity.getString(R.string.rupeeSymbol) + AppUtils.getFormattedNumber(mActivity, currentValue));
        tvBalance.setText(mActivity.getString(R.string.rupeeSymbol) + AppUtils.getFormattedNumber(mActivity, wallet));
        tvTotalWorth.setText(mActivity.getString(R.string.rupeeSymbol) + AppUtils.getFormattedNumber(mActivity, total));

        tooltip.show();
    }

}
