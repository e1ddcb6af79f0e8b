/*
 * Asks the cloud endpoint get_init_data for startup data and builds the pages only after the reply
 * arrives, whether or not the call succeeded. Because the pages are created inside the callback,
 * any fragment that reads CommonData.isReInitialized() when it is created sees this run's result.
 * The ViewPager2 and the bottom navigation keep each other in step. Swiping checks the menu item
 * at the same index, and tapping an item moves the pager to that id's index in NAV_ITEM_IDS.
 */
package com.app.raine.tangping.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.app.raine.tangping.R;
import com.app.raine.tangping.bean.AppInitData;
import com.app.raine.tangping.bean.CommonData;
import com.app.raine.tangping.databinding.ActivityPostBinding;
import com.app.raine.tangping.fragment.JingDongFragment;
import com.app.raine.tangping.fragment.LatestPostsFragment;
import com.app.raine.tangping.fragment.MenuFragment;
import com.google.gson.Gson;

/**
 * 启动页：先取云端启动数据，再显示线报、热销、菜单三页，与底部导航互相联动。
 */
public class PostActivity extends AppCompatActivity {
    private static final String TAG = "PostActivity";
    /**
     * Index i of the pager matches NAV_ITEM_IDS[i], and getItemCount returns this array's length.
     * Adding a page therefore means adding its id here and a case in createFragment.
     */
    private static final int[] NAV_ITEM_IDS = {R.id.navigation_home, R.id.navigation_goods, R.id.navigation_menu};

    private ActivityPostBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        new AsyncCustomEndpoints().callEndpoint("get_init_data", new CloudCodeListener() {
            @Override
            public void done(Object result, BmobException e) {
                if (e == null) {
                    // The reply is parsed from JSON into AppInitData. The flag is set only after
                    // the data is stored, so code that sees the flag true also finds the data
                    // present.
                    CommonData.setAppInitData(new Gson().fromJson(result.toString(), AppInitData.class));
                    CommonData.setReInitialized(true);
                } else {
                    // 初始化失败也打开页面
                    Log.e(TAG, " " + e.getMessage());
                }
                // Reached on success and on failure, so the pages open either way. On failure,
                // CommonData keeps whatever it held before.
                initPages();
            }
        });
    }

    private void initPages() {
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new LatestPostsFragment();
                    case 1:
                        return new JingDongFragment();
                    // Any position other than 0 and 1 lands here; with three ids that is only
                    // position 2.
                    default:
                        return new MenuFragment();
                }
            }

            @Override
            public int getItemCount() {
                return NAV_ITEM_IDS.length;
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Picks the menu item by position, so the menu's item order must match
                // NAV_ITEM_IDS.
                binding.navView.getMenu().getItem(position).setChecked(true);
            }
        });
        binding.navView.setOnItemSelectedListener(item -> {
            // Finds the tapped id's index. An id that is not in NAV_ITEM_IDS leaves the page
            // unchanged.
            for (int i = 0; i < NAV_ITEM_IDS.length; i++) {
                if (NAV_ITEM_IDS[i] == item.getItemId()) {
                    binding.viewPager.setCurrentItem(i);
                }
            }
            // Returning true lets the tapped item show as selected.
            return true;
        });
    }
}
