/*
 * Robolectric tests of the app's post lists: the latest posts on the start screen, search, the
 * category tabs, the hot list and the list opened for one category id. Each test drives real views
 * by clicking, scrolling, selecting tabs and pulling to refresh, then checks the rows, the started
 * intent, the spinner or the latest toast. Cloud replies are posted to the main looper, so every
 * action that loads data is followed by idle() before anything is asserted. Data and app start-up
 * come from AppTestCase helpers.
 */
package com.app.raine.tangping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.raine.tangping.activity.CategoryPostsActivity;
import com.app.raine.tangping.activity.HotPostsActivity;
import com.app.raine.tangping.activity.NativeViewActivity;
import com.app.raine.tangping.activity.PostActivity;
import com.app.raine.tangping.activity.PostListActivity;
import com.app.raine.tangping.activity.SearchPostsActivity;
import com.app.raine.tangping.bean.Post;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class PostListsTest extends AppTestCase {

    /** Shows the spinner and calls the refresh listener, as a pull does. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // The spinner is switched on first, as a real pull would do, so that the assertions can
        // later check that the reply switched it off again.
        layout.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in the private field mListener and has no getter
        // for it. If the library renames the field, getDeclaredField throws NoSuchFieldException
        // and every refresh test fails.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // The refresh reply is only posted to the main looper, so the list and spinner change only
        // after idle() runs it.
        idle();
    }

    private static PostListActivity openPostList(String cateid) {
        // The category id travels under this extra key. setup() runs the activity through create,
        // start and resume, and idle() then delivers the list reply.
        Intent intent = new Intent().putExtra("INTENT_EXTRA_NAME_CATEID", cateid);
        PostListActivity activity = Robolectric.buildActivity(PostListActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void latestPostsOpenTheTappedPost() {
        PostActivity activity = startApp();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Row index 1 is the second row. It is bound through the adapter, so its texts can be read
        // even if it is not laid out on screen.
        View row = bindRow(list, 1);
        assertEquals("京东 0元购 数据线 手慢无", text(row, R.id.tvTitle));
        assertEquals("2026-12-17 08:15:00", text(row, R.id.tvTime));
        assertEquals("1", text(row, R.id.tvCommentCount));

        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Tapping a row must open NativeViewActivity with the whole Post passed as a serializable
        // extra, identified here by its objectId.
        assertEquals(NativeViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("p2", ((Post) intent.getSerializableExtra("INTENT_EXTRA_NAME_POST")).getObjectId());
    }

    @Test
    public void latestPostsAppendTheNextPageAndRefreshStartsAgainAtPageOne() throws Exception {
        String[] posts = new String[12];
        for (int i = 0; i < posts.length; i++) {
            // The minutes run from 10 to 21 and always have two digits, so sorting the createdAt
            // strings puts them in time order. Post 11 is the newest and post 0 the oldest.
            posts[i] = "线报 " + i + "|1|2026-12-01 10:" + (10 + i) + ":00|0";
        }
        useCloudData(cloudData(posts));
        PostActivity activity = startApp();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Only the first page is loaded at start: 10 of the 12 posts.
        assertEquals(10, list.getAdapter().getItemCount());

        // Scrolling far past the end reaches the last row, which loads page 2. Its 2 remaining
        // posts are appended after the first 10, giving all 12 newest first.
        list.scrollBy(0, 100000);
        idle();
        assertEquals(Arrays.asList("线报 11", "线报 10", "线报 9", "线报 8", "线报 7", "线报 6", "线报 5", "线报 4",
                "线报 3", "线报 2", "线报 1", "线报 0"), rowTexts(list, R.id.tvTitle));
        View top = activity.findViewById(R.id.fab_top);
        assertEquals(View.VISIBLE, top.getVisibility());
        top.performClick();
        // Clicking the top button starts a scroll back to the top. Idling for 3 seconds of looper
        // time lets that scroll finish before the check.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(list.canScrollVertically(-1));

        pullToRefresh(activity.findViewById(R.id.swipe_refresh_layout));
        // A refresh asks for page 1 again and replaces the list, so it shrinks from 12 back to 10
        // rows and starts at the newest post.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("线报 11", rowTexts(list, R.id.tvTitle).get(0));
    }

    @Test
    public void searchShowsMatchingPostsAndANewSearchReplacesThem() {
        PostActivity app = startApp();
        app.findViewById(R.id.search_box).performClick();
        SearchPostsActivity search = startNext(app, SearchPostsActivity.class);
        EditText keyword = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.recyclerview);

        keyword.setText("京东");
        search.findViewById(R.id.btn_search).performClick();
        idle();
        // The keyword is matched as a substring of each title.
        assertEquals(Collections.singletonList("京东 0元购 数据线 手慢无"), rowTexts(list, R.id.tvTitle));

        keyword.setText("红包");
        search.findViewById(R.id.btn_search).performClick();
        idle();
        // The second search's rows replace the first search's rows rather than being added after
        // them.
        assertEquals(Collections.singletonList("美团外卖 无门槛红包 5元"), rowTexts(list, R.id.tvTitle));
    }

    @Test
    public void emptySearchKeywordSendsNothing() {
        // This activity is built on its own, with no app start and no keyword typed. The test only
        // checks that the list stays empty.
        SearchPostsActivity search = Robolectric.buildActivity(SearchPostsActivity.class).setup().get();
        search.findViewById(R.id.btn_search).performClick();
        idle();
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void categoryTabsAndPagesAgreeAndEachPageListsItsCategory() throws Exception {
        PostActivity app = startApp();
        app.findViewById(R.id.layoutCategoryBanner).performClick();
        CategoryPostsActivity activity = startNext(app, CategoryPostsActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.view_pager);

        assertEquals(3, tabs.getTabCount());
        assertEquals(3, pager.getAdapter().getCount());
        String[] names = {"薅羊毛", "数码", "美食"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
            // Tab titles and pager page titles must agree position by position.
            assertEquals(names[i], pager.getAdapter().getPageTitle(i).toString());
        }

        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, pager.getCurrentItem());
        // instantiateItem gives the fragment for page 1, whose view holds that page's list and
        // refresh layout.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("京东 0元购 数据线 手慢无", "拼多多 手机壳 1元包邮"), rowTexts(list, R.id.tvTitle));
        pullToRefresh(page.getView().findViewById(R.id.swipe_refresh_layout));
        // Refreshing the category page reloads its 2 posts rather than appending a copy of them.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void hotPostsListMostCommentedFirstAndRefresh() throws Exception {
        PostActivity app = startApp();
        app.findViewById(R.id.layoutHotBanner).performClick();
        HotPostsActivity activity = startNext(app, HotPostsActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("肯德基 周二会员日 半价桶", "招商银行信用卡 周五刷卡满100减20"),
                rowTexts(list, R.id.tvTitle).subList(0, 2));

        pullToRefresh(activity.findViewById(R.id.swipe_refresh_layout));
        // After a refresh the hot list holds the same 7 rows rather than growing.
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedRefreshStopsTheSpinnerAndKeepsTheList() throws Exception {
        PostActivity app = startApp();
        PostListActivity category = openPostList("3");
        // Both lists are loaded before going offline, so the refreshes below fail against lists
        // that already have rows.
        goOffline();

        SwipeRefreshLayout latest = app.findViewById(R.id.swipe_refresh_layout);
        pullToRefresh(latest);
        assertFalse(latest.isRefreshing());
        // A failed refresh must not clear the latest list.
        assertEquals(7, ((RecyclerView) app.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        SwipeRefreshLayout categoryRefresh = category.findViewById(R.id.swipe_refresh_layout);
        pullToRefresh(categoryRefresh);
        assertFalse(categoryRefresh.isRefreshing());
        // The expected text is the message format with an empty argument, so a prefix match
        // accepts whatever error text the app fills in, provided the argument comes at the end of
        // the format.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(category.getString(R.string.toast_load_fail, "")));
        assertEquals(2, ((RecyclerView) category.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void postListShowsTheCategoryOfItsExtra() {
        startApp();
        PostListActivity activity = openPostList("3");
        // Category "3" shows only its own posts, newest first.
        assertEquals(Arrays.asList("美团外卖 无门槛红包 5元", "肯德基 周二会员日 半价桶"),
                rowTexts(activity.findViewById(R.id.recyclerview), R.id.tvTitle));
    }
}
