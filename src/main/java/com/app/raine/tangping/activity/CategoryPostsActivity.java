/*
 * Shows post categories as tabs over a swipeable pager. onCreate builds one tab per PostTab from
 * the app's start-up data and copies the same objects into postTabs, which the pager adapter
 * receives to create the pages. Two listeners keep the tab strip and the pager in step: picking a
 * tab moves the pager, and swiping the pager selects the matching tab.
 */
package com.app.raine.tangping.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.app.raine.tangping.R;
import com.app.raine.tangping.adapter.DemoCollectionPagerAdapter;
import com.app.raine.tangping.bean.CommonData;
import com.app.raine.tangping.bean.PostTab;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类线报Activity
 */
public class CategoryPostsActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Same order as the tabs, so tab index i and page index i refer to the same PostTab.
     */
    private List<PostTab> postTabs = new ArrayList<>();
    private DemoCollectionPagerAdapter demoCollectionPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_posts);

        initNav();

        // 初始化ViewPager
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout.setupWithViewPager(viewPager);// 绑定

        // 添加Tab
        List<PostTab> tabs = CommonData.getAppInitData().getPostTabs();
        // An empty list from the start-up data leaves both the tab strip and the pager with
        // nothing to show.
        for (PostTab postTab : tabs) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(postTab.getTabName());
            tabLayout.addTab(tab);
            postTabs.add(postTab);
        }
        tabLayout.setOnTabSelectedListener(this);// 设置tab选中监听事件

        // 设置Adapter
        this.demoCollectionPagerAdapter = new DemoCollectionPagerAdapter(getSupportFragmentManager(), postTabs);
        viewPager.setAdapter(this.demoCollectionPagerAdapter);
        viewPager.addOnPageChangeListener(this);// 注册回调接口
    }

    /**
     * 初始化导航
     */
    private void initNav() {
        ImageButton btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(view -> finish());

        ((TextView) findViewById(R.id.tv_title)).setText("线报分类");
    }


    @Override// 选中
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab to pager; the pager then fires onPageSelected, which selects this tab again, and
        // that lands in the empty onTabReselected, so the two listeners do not loop.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override// 页面切换
    public void onPageSelected(int position) {
        // Page to tab: position 2 selects the third tab, because tabs and pages are built from the
        // same list in the same order.
        tabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
