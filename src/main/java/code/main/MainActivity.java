/*
 * Hosts the five bottom-navigation screens in one container and loads the settings used across the
 * app. onCreate wires the navigation listener, starts the settings request and then shows the
 * first screen. Both the tab taps and that first call go through displayView, which swaps the
 * fragment and marks the matching menu item as checked. The settings reply is copied into
 * AppSettings and GlobalData.
 */
package code.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import code.main.fragment.HomeFragment;
import code.main.fragment.MarketFragment;
import code.main.fragment.PortfolioFragment;
import code.main.fragment.ProfileFragment;
import code.main.fragment.ReferFragment;
import code.utils.AppSettings;
import code.utils.GlobalData;
import code.utils.WebServices;
import code.utils.WebServicesCallback;
import code.view.BaseActivity;

import com.alvizo.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    BottomNavigationView bottomNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bottomNavigation = findViewById(R.id.bottomNavigation);
        // Returning true marks the tap as handled. The item's order, not its menu index, decides
        // which screen is shown.
        bottomNavigation.setOnItemSelectedListener(item -> {
            GlobalData.pageFromFavorite = "1";
            displayView(item.getOrder());
            return true;
        });

        hitSettingsApi();
        displayView(1);
    }

    /**
     * Position is 1-based. Values 2 to 5 select Portfolio, Market, Refer and Profile, and any
     * other value builds HomeFragment. The checked menu item is position - 1, so displayView(1)
     * checks the first item.
     */
    public void displayView(int position) {
        Fragment fragment;
        switch (position) {
            case 2:
                fragment = new PortfolioFragment();
                break;
            case 3:
                fragment = new MarketFragment();
                break;
            case 4:
                fragment = new ReferFragment();
                break;
            case 5:
                fragment = new ProfileFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }
        // replace removes whatever fragment was in flContainer, so only one screen lives there at
        // a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commit();
        bottomNavigation.getMenu().getItem(position - 1).setChecked(true);
    }

    private void hitSettingsApi() {
        WebServices.getApi(mActivity, "https://service.example/api/GetRequest/Settings", false, false, new WebServicesCallback() {
            @Override
            public void OnJsonSuccess(JSONObject response) {
                parseSettingsJson(response);
            }

            @Override
            public void OnFail(String message) {
            }
        });
    }

    private void parseSettingsJson(JSONObject response) {
        try {
            JSONObject jsonObject = response.getJSONObject("coinlord");
            if (jsonObject.getString("resCode").equals("1")) {
                // Each key is stored as a string under the same name. getString throws on the
                // first missing key, so the keys listed before it are already saved, and the rest,
                // along with buySellCharges, are skipped.
                String[] keys = {"coinDeposit", "coinWithdrawal", "depositAccountHolderName", "depositBankName", "depositBankAccountNumber",
                        "depositBankIfscCode", "minWithdrawalAmount", "maxWithdrawalAmount", "withdrawalOnHold", "versionCode"};
                for (String key : keys) {
                    AppSettings.putString(key, jsonObject.getString(key));
                }
                // buySellCharges is kept in GlobalData as a number instead of going into
                // AppSettings.
                GlobalData.buySellCharges = Double.parseDouble(jsonObject.getString("buySellCharges"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
