/*
 * Shows products in a two-column staggered grid and offers a red-packet link. On creation and on
 * each pull-to-refresh, updateGoods calls the "get_rexiao" cloud endpoint, but only once
 * CommonData reports that it has been reinitialized. getGoods parses the reply as a JSON array
 * with Gson and refills cardItems, the list the CardAdapter was built with. It then notifies the
 * adapter and stops the refresh spinner on the UI thread. Tapping the red-packet view opens the
 * configured URL in a browser.
 */
package com.app.raine.tangping.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.app.raine.tangping.R;
import com.app.raine.tangping.adapter.CardAdapter;
import com.app.raine.tangping.bean.AppInitData;
import com.app.raine.tangping.bean.Banner;
import com.app.raine.tangping.bean.CommonData;
import com.app.raine.tangping.bean.Redbag;
import com.app.raine.tangping.bean.RexiaoGood;
import com.app.raine.tangping.views.RedPacketView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class JingDongFragment extends Fragment {

    private static final String TAG = "JingDongFragment";

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Passed to CardAdapter at creation. getGoods refills this same list instance instead of
     * replacing it, so notifyDataSetChanged shows the new items.
     */
    private List<RexiaoGood> cardItems = new ArrayList<>();
    private CardAdapter cardAdapter;

    private List<Banner> banners;
    private ViewPager viewPager;
    private BannerPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_jingdong, container, false);

        mSwipeRefreshLayout = v.findViewById(R.id.swipe_refresh_layout_home);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updateGoods();
            }
        });

        mRecyclerView = v.findViewById(R.id.recyclerView_home);
        cardAdapter = new CardAdapter(cardItems);
        // Two spans laid out vertically. The staggered layout lets cards of different heights pack
        // into the two columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(cardAdapter);

        RedPacketView redPacketView = v.findViewById(R.id.redPacketView);
        redPacketView.setOnReceiveClickListener(new RedPacketView.OnReceiveClickListener() {
            @Override
            public void onReceiveClick() {
                openRedBag();
            }
        });

        initViewPager();
        updateGoods();

        return v;
    }

    private void openRedBag() {
        AppInitData appInitData = CommonData.getAppInitData();
        // Without loaded init data the tap does nothing.
        if(appInitData != null) {
            Redbag.LogoRedBag logoRedBag = appInitData.getRedBag().getLogoRedBag();
            //在浏览器打开红包链接
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(logoRedBag.getUrl()));
            startActivity(i);
        }
    }

    private void initViewPager() {

    }

    private void updateGoods() {
        // Before reinitialization no request is sent. The spinner started by a pull-to-refresh is
        // turned off at once so it does not keep spinning.
        if(CommonData.isReInitialized()) {
            AsyncCustomEndpoints aSyncCustomEndpoints = new AsyncCustomEndpoints();
            aSyncCustomEndpoints.callEndpoint("get_rexiao", new CloudCodeListener() {
                @Override
                public void done(Object object, BmobException e) {
                    if (e == null) {
                        String result = object.toString(); //获取云端逻辑返回的结果
                        getGoods(result);
                    } else {
                        Log.e(TAG, " "+e.getMessage());
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
            // The spinner stops with the reply: in getGoods on the UI thread, or above on error.
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void getGoods(String result) {
        Gson gson = new Gson();
        RexiaoGood[] goods = gson.fromJson(result, RexiaoGood[].class);
        // Clearing first makes each successful reply replace the list, so a refresh never
        // duplicates items. For example, a reply holding three goods leaves cardItems with exactly
        // those three.
        cardItems.clear();
        for (int i = 0; i < goods.length; i++) {
            cardItems.add(goods[i]);
            Log.d(TAG, "getpostlist() called with: result = [" + goods[i].getSkuName() + "]");
        }

        // If the fragment is detached when the reply arrives, the list is still refilled but the
        // adapter is not notified and the spinner is not stopped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cardAdapter.notifyDataSetChanged();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }
}
