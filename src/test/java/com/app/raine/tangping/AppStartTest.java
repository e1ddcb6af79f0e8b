/*
 * Robolectric tests of startup through the launcher activity, with cloud data supplied by helpers
 * inherited from AppTestCase. One test checks the startup flag, the first page's post titles and
 * that the bottom navigation and the pager follow each other. Another checks that the pages still
 * open, and that menu taps start nothing, when startup data is missing. The third inflates every
 * listed view binding.
 */
package com.app.raine.tangping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.widget.ListView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.raine.tangping.activity.PostActivity;
import com.app.raine.tangping.bean.CommonData;
import com.app.raine.tangping.fragment.JingDongFragment;
import com.app.raine.tangping.fragment.LatestPostsFragment;
import com.app.raine.tangping.fragment.MenuFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class AppStartTest extends AppTestCase {

    /**
     * Binding class names without the Binding suffix. Each must exist with a static
     * inflate(LayoutInflater), or the last test fails.
     */
    private static final String[] BINDINGS = {
            "ActivityLogin", "ActivityMain", "ActivityPersonalInfo", "ActivityPost", "ActivitySearchPosts",
            "ActivityView", "ActivityViewNative", "CardviewJingdongItem", "FragmentBanner", "FragmentJingdong",
            "FragmentMenu", "FragmentPosts", "FragmentPostsLatest", "FragmentPostsSearch", "FragmentTools",
            "ItemComment", "ItemSetting", "LayoutCustomActionbar", "LayoutCustomCardCategory", "LayoutCustomCardHot",
            "LayoutDeepSeekBanner", "LayoutVideoConvertBanner", "MonitorSetting", "PostItemList", "RedPacketBanner",
            "ViewpagerViewItem1"};

    @Test
    public void launcherShowsThreePagesAndLatestPosts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        // The cast checks that the manifest's launcher is PostActivity; any other launcher fails
        // here with ClassCastException.
        PostActivity activity = (PostActivity) Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class)).setup().get();
        // After idle(), the asserts below expect the startup reply to be handled and the pages
        // built.
        idle();

        assertTrue(CommonData.isReInitialized());
        // Shows that the reply was parsed and stored in CommonData.
        assertEquals("1.0.14", CommonData.getAppInitData().getLatestVersionName());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Rows are compared in order, so the list must show the reply's posts in the order the
        // reply gives them.
        assertEquals(Arrays.asList("招商银行信用卡 周五刷卡满100减20", "京东 0元购 数据线 手慢无", "美团外卖 无门槛红包 5元",
                "支付宝 消费券 每天可领", "拼多多 手机壳 1元包邮", "肯德基 周二会员日 半价桶", "淘宝 签到 领现金 大水"),
                rowTexts(list, R.id.tvTitle));
        // The first fragment attached is the page at position 0.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof LatestPostsFragment);

        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        showPage(activity, R.id.navigation_goods);
        assertEquals(1, pager.getCurrentItem());
        // FragmentStateAdapter tags its fragments "f" plus the item id, which by default is the
        // position, so f1 is page 1.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f1") instanceof JingDongFragment);
        showPage(activity, R.id.navigation_menu);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f2") instanceof MenuFragment);

        // Moving the pager directly, not through the menu, checks the other direction:
        // onPageSelected must check the home item.
        pager.setCurrentItem(0, false);
        idle();
        assertEquals(R.id.navigation_home, ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getSelectedItemId());
    }

    @Test
    public void pagesOpenWhenInitFails() throws Exception {
        // Without the init entry the startup call does not succeed, as the assert on the flag
        // below confirms.
        JsonObject data = cloudData("没有启动数据|1|2026-12-01 10:00:00|0");
        data.remove("init");
        useCloudData(data);
        PostActivity activity = startApp();

        assertFalse(CommonData.isReInitialized());
        // When startup failed, the first page's list must be empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        showPage(activity, R.id.navigation_menu);
        ListView menu = activity.findViewById(R.id.listview);
        // The menu still shows the version line at item 3 without startup data.
        assertEquals("当前版本：1.0.13", menu.getAdapter().getItem(3));
        menu.performItemClick(null, 0, 0);
        menu.performItemClick(null, 1, 1);
        // Tapping the first two menu items without startup data must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        // Bindings inflate with the app theme so layouts that refer to theme attributes resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (String name : BINDINGS) {
            Class<?> binding = Class.forName("com.app.raine.tangping.databinding." + name + "Binding");
            // The one-argument inflate is static, so invoke takes null as its target; the root is
            // then checked to be non-null under the binding's name.
            ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, bound.getRoot());
        }
    }
}
