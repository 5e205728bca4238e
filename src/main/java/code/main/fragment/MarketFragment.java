/*
 * Builds a market screen with a search bar above tabs that sit on a four-page pager of
 * AllFragment, FavouriteFragment, TopGainersFragment and TopLosersFragment. onCreateView inflates
 * the binding and calls inits. inits attaches the adapter, links the tabs to the pager, may open
 * on the second page because of a shared flag, and makes the search bar open SearchActivity.
 */
package code.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import code.main.SearchActivity;
import code.main.market.AllFragment;
import code.main.market.FavouriteFragment;
import code.main.market.TopGainersFragment;
import code.main.market.TopLosersFragment;
import code.utils.GlobalData;
import code.view.BaseFragment;

import com.alvizo.android.R;
import com.alvizo.android.databinding.FragmentMarketBinding;

public class MarketFragment extends BaseFragment implements View.OnClickListener {
    FragmentMarketBinding binding;
    ViewPagerAdapter viewPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMarketBinding.inflate(inflater, container, false);
        inits();
        return binding.getRoot();
    }

    private void inits(){
        // The pages use the child fragment manager, so they belong to this fragment and share its
        // lifecycle rather than the host activity's.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager makes one tab per adapter page, titled from getPageTitle, and keeps
        // tab taps and swipes in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // When the shared flag equals "2", the pager opens on index 1, the Favourites page,
        // instead of index 0.
        if (GlobalData.pageFromFavorite.equals("2")) {
            binding.viewPager.setCurrentItem(1);
        }

        binding.llSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
        }
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            // Only the page on screen reaches RESUMED; pages beside it stay STARTED, so a page's
            // onResume work runs when it is shown.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Positions run from 0 to getCount() - 1, and getPageTitle uses the same order; any
            // index of 3 or more falls to the last branch.
            if (position == 0)
                fragment = new AllFragment();
            else if (position == 1)
                fragment = new FavouriteFragment();
            else if (position == 2)
                fragment = new TopGainersFragment();
            else
                fragment = new TopLosersFragment();
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            String result = null;
            if (position == 0)
                result = getString(R.string.all);
            else if (position == 1)
                result = getString(R.string.favourites);
            else if (position == 2)
                result = getString(R.string.topGainers);
            else
                result = getString(R.string.topLosers);
            return result;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }
}
