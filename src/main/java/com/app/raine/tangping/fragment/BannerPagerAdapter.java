/*
 * Feeds a ViewPager one BannerFragment per entry of the given list, building each page on demand
 * from its position. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the
 * resumed state.
 */
package com.app.raine.tangping.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.raine.tangping.bean.Banner;

import java.util.List;

public class BannerPagerAdapter extends FragmentPagerAdapter {

    private List<Banner> banners;

    public BannerPagerAdapter(FragmentManager fm, List<Banner> banners) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.banners = banners;
    }

    @Override
    public Fragment getItem(int position) {
        Banner banner = banners.get(position);
        return BannerFragment.newInstance(banner);
    }

    @Override
    public int getCount() {
        return banners.size();
    }
}
