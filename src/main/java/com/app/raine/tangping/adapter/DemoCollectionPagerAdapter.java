/*
 * Turns each PostTab into a PostsFragment for its cateid, with the tab's name as the page title.
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package com.app.raine.tangping.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.raine.tangping.bean.PostTab;
import com.app.raine.tangping.fragment.PostsFragment;

import java.util.List;

/**
 * 分类线报页：每个 Tab 一页，页标题即 Tab 名（setupWithViewPager 按标题重建 Tab）。
 */
public class DemoCollectionPagerAdapter extends FragmentStatePagerAdapter {

    private final List<PostTab> postTabs;

    public DemoCollectionPagerAdapter(FragmentManager fm, List<PostTab> postTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.postTabs = postTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made whenever the pager needs this page; the category goes in through
        // newInstance.
        return PostsFragment.newInstance(postTabs.get(position).getCateid());
    }

    @Override
    public int getCount() {
        return postTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return postTabs.get(position).getTabName();
    }
}
